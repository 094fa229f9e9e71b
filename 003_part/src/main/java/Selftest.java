/**
 * Checks EngFreshy.isEngFreshy against a local rule on a fixed list of numbers, shuffled first,
 * and prints ok or WRONG for each, then the number of agreements as the score.
 */
public class Selftest {
	private static int total=0;

	// Expected result: ends in 21 and starts with 453 (10-digit number)
	private final static boolean isWellFormed (long n) {
		// Integer division keeps the leading digits, e.g. 4530023521 / 10000000 = 453 and
		// 4530023521 % 100 = 21, so it is true.
		return (n%100==21 && n/10000000 == 453);
	}

	private final static int checkOne (long n) {
		int r = 0;
		System.out.print(">>TestScript : ");
		try {
			// A thrown Error scores 0, like a mismatch.
			if (isWellFormed(n) == EngFreshy.isEngFreshy(n)) {
				r = 1;
				System.out.println("ok");
			}
			else {
				System.out.println("WRONG");
			}
		} catch (Error e) {
			System.out.println("Error : " + e.toString());
		}
		return r;
	}

	private final static int randomIndex (int len) {
		return ((int) (len * Math.random()));
	}

	public static void main (String args[]) {
		long numberList[] = { 4531236511L, 4530541212L, 4531100420L,
			4530023521L, 4530002521L, 4520254621L, 4510459521L, 
			78390929L, 4530235210L, 3210012521L,
		};
		// Five random swaps; v may equal w, so the order changes but not the total.
		for (int v, w, n = 0; n < 5; n++) {
			v = randomIndex(numberList.length);
			w = randomIndex(numberList.length);
			long t = numberList[v];
			numberList[v] = numberList[w];
			numberList[w] = t;
		}
		System.out.println(">>TestScript----------------------------");
		for (int m = 0; m < numberList.length; m++) {
			total += checkOne(numberList[m]);
		}
		System.out.println(">>TestScript----------------------------");
		System.out.print(">>TestScript total = " + total);
		System.out.println("\n>>TestScript : <POINT>" + total + "</POINT>");
	}
}
