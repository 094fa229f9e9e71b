import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.security.Permission;

public class Selftest {

  private static int score = 0;

  public static void main(String[] args){

      // Avoid system.exit in java programs to be tested...
      System.setSecurityManager(
          new SecurityManager(){
          public void checkExit(int statuscode){
              throw new SecurityException("exit() is prohibited"); 
          }
          // The empty check grants every other permission, including the stream swap each tester
          // performs.
          public void checkPermission(Permission permission){
          }
      });

      /* Test for program BMI */
      String[] zeroarg = new String[0];
      // Run the test ten times
      System.out.print(">>JLab:Testing -> BMI : ");
      // Each init blocks until testBMI returns, so runs are sequential and score reaches at most
      // 10.
      for (int i=0; i<10; i++){
          new JLabTester(
              "Selftest",           // class holding the test method
              "testBMI",            // test method in Selftest
              "BMI",                // program class whose main is run
              zeroarg               // arguments for the program's main
              ).init();
      }
      System.out.println();

      printScore();
   }

  private static void printScore(){
      System.out.print(">>JLab:OK      -> " + score);
      System.out.println("\n>>JLab:<POINT>" + score + "</POINT>");
  }


  /* factor out a single test case. */
  public static void testCase(InputStreamReader isr, PrintStream ps, PrintStream pOut, String[] input, String desiredResult, int maxScore){
      String s;
      boolean ok = false;
      char[] cBuf=new char[1024];     // buffer for the program's prompts and output
      try{
          // Input : 
          for (int i=0; i < input.length; i++){
               // Gives the program time to print its prompt; draining it here leaves only the
               // result for the final read.
               pause(300);
               if (isr.ready()) isr.read(cBuf, 0, cBuf.length);
               // A null entry sends nothing for that step.
               if (input[i] != null) ps.println(input[i]);
          }

          // Result :
          int readChars = isr.read(cBuf, 0, cBuf.length);
          s = new String(cBuf, 0, readChars);
          double myResult = Double.parseDouble((s.trim()));
          double refResult = Double.parseDouble(desiredResult);
          // Relative error must be below 0.1%: 22.0 against 22.01 gives 0.01/44.01 ≈ 0.0002,
          // passing. Two zeros give NaN, failing.
          ok = (Math.abs(myResult - refResult) / (Math.abs(myResult)+Math.abs(refResult)) < 0.001);
       } catch (Throwable t){
          JLabTester.printStackTrace(t, System.err);
       }

      score += ok ? maxScore : 0;
       
      if (ok){
          for (int i=0; i<maxScore; i++){
              pOut.print("ok ");    
          }
      } else {
          pOut.print("(WRONG)");
      }
  }
  
  /* Test for program BMI */
  public static void testBMI(InputStream in, PrintStream ps, InputStream originalIn, PrintStream pOut){
      double weight = randomInRange(10, 200);
      double height = randomInRange(10, 300);  
   
      // Weight is sent before height, so the program must read them in that order.
      testCase(
          // program output, program input, original System.out
          new InputStreamReader(in), ps, pOut, 
          // Input
          new String[]{Double.toString(weight), Double.toString(height)},
          // Reference result
          bmiFor(weight, height), 
          // Maximal score 
          1
      );
  }

   /*** Test utilities ***/

   private static int randomInRange(int from, int to){
       // Inclusive at both ends: 10..200 yields one of 191 values.
       return (from + (int)((to-from+1) * Math.random()));
   }

   private static void pause(long ms){
       try{
           Thread.sleep(ms);
       } catch (Exception x){}
   }

   private static String bmiFor(double weight, double height){
       // Height is in centimetres: 70 and 175 give 70/1.75² ≈ 22.86.
       height /= 100;
       return Double.toString(weight / (height * height));
   }
}
