/*
 * Counts elements already in their sorted place by comparing the array with a sorted copy.
 */
import java.util.Arrays;

public class Sort
{
  //昇順にソートしても位置が変わらない要素の個数
  public static int getNumNoMoveData(int[] a)
  {
    //呼び出し元の配列は変えない
    int[] sorted=a.clone();
    Arrays.sort(sorted);

    int count=0;
    for(int i=0; i<a.length; i++)
      if(a[i]==sorted[i])
        count++;

    return count;
  }
}
