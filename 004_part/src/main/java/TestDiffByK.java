public class TestDiffByK {

	// Number of pairs i<j with |arr[i]-arr[j]| == k
	public static int diffByK(int[] arr, int k){
		int pairs=0;
		// Each unordered pair is seen once, and arrays of zero or one element give 0.
		for (int i=0; i<arr.length; i++)
			for (int j=i+1; j<arr.length; j++)
				if (Math.abs(arr[i]-arr[j])==k)
					pairs++;
		return pairs;
	}
}
