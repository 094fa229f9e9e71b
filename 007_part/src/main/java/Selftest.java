/**
 * 自己診断プログラム
 * 
 */
public class Selftest {

	/** 合格数 */
	private static int passCount;

	/**
	 * ペアカウント
	 */
	private final static int countPairs(int list[][], int k) {
		// Copies the grid row-major into one array, reading every row with the width of row 0; in
		// a 2x3 grid, index 4 maps to row 1, column 1.
		int box[] = new int[list.length * list[0].length];
		for (int i = 0; i < box.length; i++) {
			box[i] = list[i / list[0].length][i % list[0].length];
		}
		return countPairs(box, k);
	}

	/**
	 * ペアカウント
	 */
	private final static int countPairs(int list[], int k) {
		int count = 0;
		for (int i = 0; i < list.length; i++)
			for (int j = i + 1; j < list.length; j++) {
				if (Math.abs(list[i] - list[j]) == k) {
					count++;
				}
			}
		return count;
	}

	/**
	 * テスト
	 */
	private final static int runTest(int list[][], int k) {
		int ret = 0;
		System.out.print(">>TestScript : ");
		try {
			// Scores 1 only when both counts match; a thrown Error prints and scores 0.
			if (countPairs(list, k) == TestDiffByK2.diffByK2(list, k)) {
				ret = 1;
				System.out.println("ok");
			} else {
				System.out.println("WRONG");
			}
		} catch (Error ex) {
			System.out.println("Error : " + ex.toString());
		}
		return ret;
	}

	/**
	 * 乱数生成
	 */
	private final static int rand(int n) {
		// Yields 0 to n-1; n of 0 always yields 0.
		return (int) (n * Math.random());
	}

	public static void main(String argv[]) {
		System.out.println(">>TestScript----------------------------");

		// A row with no columns flattens to an empty array, so the count is 0.
		passCount += runTest(new int[1][0], 0);
		passCount += runTest(new int[1][0], rand(20) + 2);
		passCount += runTest(new int[20 + rand(20)][0], 0);
		passCount += runTest(new int[20 + rand(20)][0], rand(20) + 2);
		passCount += runTest(new int[20 + rand(20)][1], 0);
		passCount += runTest(new int[20 + rand(20)][1], rand(20) + 2);

		for (int test = 0; test < 4; test++) {
			// With test 0, rand(0) fixes the grid at 20x20.
			int[][] list = new int[20 + rand(test * 10)][20 + rand(test * 10)];
			for (int i = 0; i < list.length; i++) {
				for (int j = 0; j < list[0].length; j++) {
					// Row 0 and column 0 always hold 0, since rand(0) is 0.
					list[i][j] = rand(i * j);
				}
			}
			passCount += runTest(list, rand(test * 2));
		}

		System.out.println(">>TestScript----------------------------");
		System.out.print(">>TestScript total = " + passCount);
		System.out.println("\n>>TestScript : <POINT>" + passCount + "</POINT>");
	}
}
