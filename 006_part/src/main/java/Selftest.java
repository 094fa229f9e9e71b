/*
 * Tests Sort.getNumNoMoveData on an empty array, a zero-filled array and eight random arrays,
 * comparing it with a locally computed count of elements that keep their index after sorting; each
 * match adds one point to the static score printed at the end.
 */
import java.util.Arrays;

public class Selftest
{
  private static int score;

  //私身の計算メソッド
  private static final int countNoMove_my(int[] a)
  {
    // Sorting a copy keeps the input unsorted for the index-by-index comparison.
    int[] b=new int[a.length];
    //配列複写
    System.arraycopy(a,0,b,0,a.length);
    Arrays.sort(b);

    int noMove=0;
    //ソートしたときに位置が変わらない要素の個数
    for(int i=0; i<a.length; i++)
      if(a[i]==b[i])
        noMove++;

    return noMove;
  }



  //テスト
  private static final int runTest(int[] a)
  {
    int result=0;

    System.out.print(">>TestScript : ");
    try
      {

        // Only Error is caught, so an exception thrown by Sort ends main.
        if(countNoMove_my(a)==Sort.getNumNoMoveData(a))
          {
            System.out.println("ok");
            result=1;
          }
        else
          System.out.println("WRONG");
      }
    //例外
    catch(Error e)
      {
        System.out.println("Error : "+e.toString());
      }

    return(result);
  }



  private static final int randomBelow(int highbound)
  {
    // For positive highbound this yields 0 to highbound-1, so 20 gives 0 through 19.
    return (int)(highbound*Math.random());
  }



  public static void main(String argv[])
  {
    //配列
    int a[];

    System.out.println(">>TestScript----------------------------");


    //空データ
    a=new int[0];
    score+=runTest(a);

    //配列長ランダム(20から39まで)
    a=new int[randomBelow(20)+20];
    // The array stays all zeros, so every element keeps its place and the expected count equals
    // its length.
    score+=runTest(a);

    //ランダムデータで8回テスト
    for(int n=0; n<8; n++)
      {
        //配列長生成(100以上100+100×n未満)
        a=new int[100+randomBelow(100*n)];

        //値生成(0以上100×n未満)
        for(int i=0; i<a.length; i++)
          a[i]=randomBelow(100*n);

        // When n is 0, randomBelow(0) returns 0, so this pass tests 100 zeros.
        score+=runTest(a);
      }


    System.out.println(">>TestScript----------------------------");
    System.out.print(">>TestScript total = "+score);
    System.out.println("\n>>TestScript : <POINT>"+score+"</POINT>");
  }
}
