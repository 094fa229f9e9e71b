/*
 * Runs two checks on the self-test. One starts Selftest in its own JVM with target/classes and
 * requires the full-mark tag in its output. The other calls Selftest.testCase on pipes to a thread
 * that reads two lines and answers without a prompt, then expects the marks "ok ".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SelftestTest {

    // Start the Selftest as a user does, in its own JVM, and ask for full marks
    @Test
    public void selftestScoresTen() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Merging error output puts any stack trace into the captured text and the assert message.
        Process selftest = new ProcessBuilder(java, "-cp", "target/classes", "Selftest")
            .redirectErrorStream(true).start();
        // Reading to the end before waitFor keeps the child from blocking on a full output pipe.
        String out = new String(selftest.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        selftest.waitFor();
        assertTrue(out, out.contains("<POINT>10</POINT>"));
    }

    // A program that prints no prompt before it reads still gets its inputs and its mark
    @Test(timeout = 10000)
    public void programWithoutPromptIsMarked() throws Exception {
        PipedInputStream programIn = new PipedInputStream();
        PipedOutputStream programOut = new PipedOutputStream();
        PrintStream toProgram = new PrintStream(new PipedOutputStream(programIn), true);
        InputStreamReader fromProgram = new InputStreamReader(new PipedInputStream(programOut));
        new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(programIn));
                in.readLine();
                in.readLine();
                // 70 kg at 1.75 m gives 70 / 3.0625 = 22.857142857142858, the expected output
                // passed below.
                programOut.write("22.857142857142858\n".getBytes(StandardCharsets.UTF_8));
                // Closing ends the stream that fromProgram reads.
                programOut.close();
            } catch (Exception x) { }
        }).start();
        ByteArrayOutputStream marks = new ByteArrayOutputStream();
        Selftest.testCase(fromProgram, toProgram, new PrintStream(marks, true),
            new String[]{"70", "175"}, "22.857142857142858", 1);
        assertEquals("ok ", marks.toString(StandardCharsets.UTF_8));
    }
}
