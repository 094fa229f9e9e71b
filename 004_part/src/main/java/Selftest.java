/**
 * Scores TestDiffByK.diffByK against a brute-force count on ten cases, adding 1 to passed for each
 * match; main prints passed as the point total.
 */
public class Selftest {

	private static int passed=0;
	/**
	 * Counts each unordered pair once, so {1,3,5} with k 2 gives 2.
	 */
	private static final int countPairsWithDiff(int[] arr, int k){
		int count=0;
		for (int i=0;i<arr.length; i++)
			for (int j=i+1; j<arr.length; j++)
				if (Math.abs(arr[i]-arr[j])==k) 
					count++;
		return count;
	}
	private static final int runCase(int[] arr, int k){
		int result = 0;
		System.out.print(">>TestScript : ");
		try{
			if (countPairsWithDiff(arr, k) == TestDiffByK.diffByK(arr, k)){
				result = 1;
				System.out.println("ok");
			}else{
				System.out.println("WRONG");
			}
		}catch(Error e){
			System.out.println("Error : " + e.toString());
		}
		return result;
	}
	private static final int lengthStep = 10;
	private static final int lengthRange = 20;
	private static final int kStep = 2;
	private static final int kRange = 3;
	/**
	 * Returns 0 up to n-1, or 0 when n is 0.
	 */
	private static final int randomUpTo(int n){
		return (int)(n * Math.random());
	}
	
	public static void main(String[] argv){
		System.out.println(">>TestScript----------------------------");
		passed+= runCase(new int[0], 9);
		// An all-zero array with k 0 makes every pair match, giving 190 pairs at length 20.
		passed+= runCase(new int[20+randomUpTo(lengthRange)],0);
		passed+= runCase(new int[20+randomUpTo(lengthRange)], randomUpTo(kRange));
		for(int i=0; i<7; i++){
			int[] a = new int[20+randomUpTo(i*lengthStep)];
			for(int j=0; j<a.length; j++) {
				// Each value lies below its index, so a[0] and a[1] are always 0.
				a[j]=randomUpTo(j);
			}
			passed+= runCase(a, randomUpTo(i*kStep));
		}
		System.out.println(">>TestScript----------------------------");

		System.out.print(">>TestScript total = "+passed);
		System.out.println("\n>>TestScript : <POINT>"+passed +"</POINT>");
	}
}
