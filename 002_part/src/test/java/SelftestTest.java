import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SelftestTest {

   // Start the Selftest as a user does, in its own JVM, and ask for full marks
   @Test
   public void selftestScoresTen() throws Exception {
      String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
      // The path target/classes resolves against the working directory.
      Process selftest = new ProcessBuilder(java, "-cp", "target/classes", "Selftest")
         .redirectErrorStream(true).start();
      // Read the output to its end before waitFor, or a child stuck on a full pipe never exits.
      String out = new String(selftest.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      selftest.waitFor();
      assertTrue(out, out.contains("<POINT>10</POINT>"));
   }
}
