/*
 * Tests the main method of the class named ISBN by feeding it ISBN-10 candidates and comparing
 * what it prints with the verdict isbnCheck computes. main builds twenty strings, some malformed
 * and some with a computed check digit, and shuffles them. For each one, main stores it in the
 * static isbn field and runs JLabTester, which starts ISBN's main and calls testISBN back on the
 * same thread. testISBN writes the string to the program and adds to score through testCase.
 */
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Selftest  {
   /**
    * Accumulates points from testCase across all runs; printScore reports it.
    */
   private static int score = 0;
   /**
    * Hands each candidate from main to testISBN, which reads it while that run's init is still
    * blocking main.
    */
   private static String isbn = "x";
   private static String randomText = "alswierytoiywrerdkjfakajszmxcbmbchdflklsdjakdd";
   
   public static void main(String[] args) {
      
      // checkExit throws, so System.exit in the tested program raises SecurityException instead of
      // ending the harness; the empty checkPermission grants everything else.
      System.setSecurityManager(new SecurityManager() {
         public void checkExit(int status) {
            throw new SecurityException("exit() is prohibited");
         }
         public void checkPermission(Permission perm) {
         }
      });
      
      String[] cmdLineArgs = new String[0];

      System.out.print(">>JLab:Testing -> ISBN : ");
    
      String[] isbns = new String[20];
       
      //incorrect length
      isbns[0] = Long.toString(randomLong(100000, 100000000));
      // Ten digits followed by three to six more gives 13 to 16 characters.
      isbns[1] = Long.toString(randomLong(1000000000, 2000000000)) + Long.toString(randomLong(100, 100000));
      //X in the middle of digits length is 10
      isbns[2] = (Long.toString(randomLong(1000, 900000)) + 'X' + Long.toString(randomLong(10000000, 90000000))).substring(0,10);
      // Nine digits and X are CORRECT only when the weighted sum mod 11 is 10, otherwise INCORRECT
      // 3.
      isbns[3] = Long.toString(randomLong(100000000, 900000000)) + 'X';
      isbns[4] = Long.toString(randomLong(100000000, 900000000)) + 'X';
      // Ten digits with an unchosen last digit; the expected verdict still comes from isbnCheck.
      isbns[5] = Long.toString(randomLong(1000000000, 9000000000l));
      isbns[6] = Long.toString(randomLong(1000000000, 9000000000l));
      //correct 
      isbns[7] = "123456789X"; 
      // The range yields nine-digit strings, and checkDigit appends the matching tenth character.
      for (int i=8; i< 20; i++) {
         String s = Long.toString(randomLong(100000000, 900000000));
         isbns[i] = s + checkDigit(s);      //correct
      }
      shuffle(isbns);
               
      try {                  
         for (int i=0; i<isbns.length; i++) {
            isbn = isbns[i];
            // init blocks until testISBN returns, so isbn is not overwritten during a run.
            new JLabTester("Selftest","testISBN","ISBN",cmdLineArgs).init();
         }
         System.out.println();
      } catch (Throwable ee) {}

      printScore();
   }
   
   private static void printScore() {
      System.out.print(">>JLab:OK      -> " + score);
      // Integer division: 15 correct cases give 7 points.
      System.out.println("\n>>JLab:<POINT>" + score/2 + "</POINT>");
   }

   /**
    * For each input, waits, drains any ready output such as a prompt, and writes the line; a final
    * blocking read of up to 1024 chars is trimmed, upper-cased and compared with correctResult. If
    * the stream ends with nothing left, read returns -1, the String constructor throws, and the
    * case counts as wrong.
    */
   public static void testCase(InputStreamReader programOutReader, 
               PrintStream programInWriter, 
               PrintStream out,
               String[]  inputs, 
               String correctResult,
               int points) {
         
         boolean correctFlag = false;
         char[] buffer = new char[1024];
         
         int n;
         try {
             for (int i=0; i < inputs.length; i++) {
                  
                  n = 0;
                  // Gives the program time to print before ready() is checked.
                  pause(300);
                
                  if (programOutReader.ready()) {
                     n = programOutReader.read(buffer,0,buffer.length);
                 }
                  
                  if (inputs[i] != null) programInWriter.println(inputs[i]);                                                                                   
             }
            n = programOutReader.read(buffer,0,buffer.length);
            correctFlag = new String(buffer,0,n).trim().toUpperCase().equals(correctResult);
         } catch (Throwable ee) {
            JLabTester.printStackTrace(ee, System.err);
         }
         score += correctFlag? points : 0;
         if (correctFlag) {
            for (int i=0; i<points; i++)
               out.print("ok ");
         } else
               out.print("X  ");
      }
   
   public static void testISBN(InputStream programOutReader, 
            PrintStream programInWriter, 
            InputStream in,
            PrintStream out) {
      String[] inputs = {isbn};
      testCase(new InputStreamReader(programOutReader), programInWriter, out, inputs, isbnCheck(inputs[0]), 1);
   }
   
   private static String randomSubstring() {
      // The start is at most length-10 and the length at most 9, so the end stays inside the text.
      int n = randomInt(0, randomText.length() - 10);
      return randomText.substring(n,n + randomInt(1,9));
   }   
   
   private static int randomInt(int min, int max) {
      // Range is inclusive: randomInt(1,9) scales random() into [0,9), truncates to 0..8, then
      // adds 1.
      return min + (int) ((max - min + 1) * Math.random());
   }   
      
   private static long randomLong(long min, long max) {
      return min + (long) ((max - min + 1) * Math.random());
   }   
      
   private static void pause(long s) {
      try { Thread.sleep(s);
               } catch (Exception e) {}
   }
      
   private static void shuffleInts(int[] array) {
      // Performs length/2 random swaps; a and b may coincide.
      int half = array.length/2, a,b;
      for (int i=0; i < half; i++) {
         a = randomInt(0,array.length - 1);
         b = randomInt(0,array.length - 1);
         int t = array[a];
         array[a] = array[b];
         array[b] = t;
      }
   }
   
   private static void shuffle(Object[] array) {
      // Arrays.asList is a view backed by the array, so Collections.shuffle permutes the array
      // itself.
      List list = Arrays.asList(array);
      Collections.shuffle(list);
      list.toArray(array);
   }
   
   /**
    * Returns INCORRECT 1 for a length other than 10, INCORRECT 2 for a non-digit in the first nine
    * places or a last character that is neither digit nor X, INCORRECT 3 for a wrong check
    * character, otherwise CORRECT.
    */
   private static String isbnCheck(String isbn) {
      String s = "" ;
      if (isbn.length() != 10) {
         s =  "INCORRECT 1";
       } else {
         char c0, c1,c2,c3,c4,c5,c6,c7,c8,cc;
         c0 = isbn.charAt(0);
         c1 = isbn.charAt(1);
         c2 = isbn.charAt(2);
         c3 = isbn.charAt(3);
         c4 = isbn.charAt(4);
         c5 = isbn.charAt(5);
         c6 = isbn.charAt(6);
         c7 = isbn.charAt(7); 
         c8 = isbn.charAt(8);
         cc = isbn.charAt(9);
         if (!(Character.isDigit(c0) &&
               Character.isDigit(c1) &&
               Character.isDigit(c2) &&
               Character.isDigit(c3) &&
               Character.isDigit(c4) &&
               Character.isDigit(c5) &&
               Character.isDigit(c6) &&
               Character.isDigit(c7) &&
               Character.isDigit(c8) &&
               (Character.isDigit(cc) || cc == 'X'))) {
            s = "INCORRECT 2";         
         } else {
               // Weights run 1 to 9; for "123456789X" the sum is 285, and 285 mod 11 is 10, which
               // X matches.
               int checkSum =  Character.digit(c0,10) 
                  + 2 * Character.digit(c1,10)    
                  + 3 * Character.digit(c2,10)    
                  + 4 * Character.digit(c3,10)    
                  + 5 * Character.digit(c4,10)    
                  + 6 * Character.digit(c5,10)    
                  + 7 * Character.digit(c6,10)    
                  + 8 * Character.digit(c7,10)    
                  + 9 * Character.digit(c8,10);
               checkSum = checkSum % 11;
            // && binds tighter than ||; Character.digit('X',10) is -1, so X can only match through
            // the first clause.
            if (!(cc == 'X' && checkSum == 10 || Character.digit(cc,10) == checkSum)) {
               s = "INCORRECT 3";                  
            } else {
               s = "CORRECT";   
            }
         }
      }
      return s;
   }   
   
   /**
    * Computes the same weighted sum as isbnCheck over the first nine characters, giving the tenth
    * that isbnCheck accepts.
    */
   private static String checkDigit(String isbn) {
      char c0, c1,c2,c3,c4,c5,c6,c7,c8;
      c0 = isbn.charAt(0);
      c1 = isbn.charAt(1);
      c2 = isbn.charAt(2);
      c3 = isbn.charAt(3);
      c4 = isbn.charAt(4);
      c5 = isbn.charAt(5);
      c6 = isbn.charAt(6);
      c7 = isbn.charAt(7); 
      c8 = isbn.charAt(8);
      if (!(Character.isDigit(c0) &&
            Character.isDigit(c1) &&
            Character.isDigit(c2) &&
            Character.isDigit(c3) &&
            Character.isDigit(c4) &&
            Character.isDigit(c5) &&
            Character.isDigit(c6) &&
            Character.isDigit(c7) &&
            Character.isDigit(c8))) {
          // Any non-digit yields "0" without computing a sum.
          return "0";
      }
      int checkSum =  Character.digit(c0,10) 
             + 2 * Character.digit(c1,10)    
             + 3 * Character.digit(c2,10)    
             + 4 * Character.digit(c3,10)    
             + 5 * Character.digit(c4,10)    
             + 6 * Character.digit(c5,10)    
             + 7 * Character.digit(c6,10)    
             + 8 * Character.digit(c7,10)    
             + 9 * Character.digit(c8,10);
          checkSum = checkSum % 11;
          return checkSum == 10? "X" : Integer.toString(checkSum);
      
   }
   
}
