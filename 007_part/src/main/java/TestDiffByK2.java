/**
 * 2次元配列の差がkのペア数
 */
public class TestDiffByK2 {

	/**
	 * 行ごとに並べた全要素で |a - b| == k となるペアを数える
	 */
	public static int diffByK2(int list[][], int k) {
		int count = 0;
		int n = list.length * list[0].length;
		for (int i = 0; i < n; i++)
			for (int j = i + 1; j < n; j++) {
				// Flat index to cell: with width 3, index 4 gives row 1, column 1, so every row
				// must be as wide as row 0.
				int a = list[i / list[0].length][i % list[0].length];
				int b = list[j / list[0].length][j % list[0].length];
				if (Math.abs(a - b) == k) {
					count++;
				}
			}
		return count;
	}
}
