public class EngFreshy {

	// A freshman number: 10 digits, starts with 453 and ends in 21
	public static boolean isEngFreshy (long n) {
		// This range holds exactly the ten-digit numbers that start with 453.
		return (n >= 4530000000L && n < 4540000000L && n % 100 == 21);
	}
}
