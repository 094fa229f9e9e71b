import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BMI {

  public static void main(String[] args) throws IOException{
      // a new reader on each run: every test gives a new System.in
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

      System.out.print("Weight (kg): ");
      double weight = Double.parseDouble(in.readLine());
      System.out.print("Height (cm): ");
      // Centimetres become metres, so 70 kg at 175 cm prints 22.857142857142858.
      double height = Double.parseDouble(in.readLine()) / 100;

      System.out.println(weight / (height * height));
  }
}
