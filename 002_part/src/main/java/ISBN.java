/*
 * Checks one input line as a ten-character code with a weighted mod-11 check character, printing
 * CORRECT or the number of the failed step.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ISBN {

   public static void main(String[] args) throws IOException {
      // a new reader on each run: every test gives a new System.in
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      String isbn = in.readLine();

      if (isbn.length() != 10) {
         System.out.println("INCORRECT 1");
         return;
      }
      // weighted sum of the first nine digits
      int sum = 0;
      for (int i = 0; i < 9; i++) {
         char c = isbn.charAt(i);
         if (!Character.isDigit(c)) {
            System.out.println("INCORRECT 2");
            return;
         }
         // For 0306406152 the sum is 145, and 145 % 11 = 2 matches the last digit.
         sum += (i + 1) * Character.digit(c, 10);
      }
      char check = isbn.charAt(9);
      if (!Character.isDigit(check) && check != 'X') {
         System.out.println("INCORRECT 2");
         return;
      }
      // X means 10, a remainder no single digit can show.
      int value = check == 'X' ? 10 : Character.digit(check, 10);
      System.out.println(sum % 11 == value ? "CORRECT" : "INCORRECT 3");
   }
}
