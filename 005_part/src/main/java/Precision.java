/**
 * Precision exercise.
 */
public class Precision
{
    /**
     * First divisor i for which exact / i * i, in double, is no longer exact.
     */
    public static int foo( int exact )
    {
        int i = 1;

        // The cast makes the division floating-point; in int it would truncate.
        while( exact / (double) i * i == exact )
            i++;

        return( i );
    }
}
