/**
 * Precision test.
 */
public class Selftest
{
    private static int total = 0;

    // P R I V A T E  M E T H O D S
    
    /**
     * Find first inexact divisor of an exact integer.
     */
    private final static int findFirstInexactDivisor( int exact )
    {
        int i;

        // Stops at the first i where dividing and then multiplying in double arithmetic does not
        // return exact; i = 1 always passes, so the result is at least 2.
        for( i = 1; ( exact / (double) i * i ) == exact; i++ )
            ;

        return( i );
    }

    /**
     * Run test.
     * Returns 1 (ok) if test succeeds, 0 (wrong) otherwise.
     */
    private final static int runTest( int exact )
    {
        int result = 0;

        System.out.print( ">>TestScript : " );

        try {
            // Search the PC where the first non divisor lies.
            int iLimit = findFirstInexactDivisor( exact );
            // Search the JSC first non divisor.
            int iGuess = Precision.foo( exact );

            if( iLimit == iGuess )
            {
                result = 1;
                System.out.println( "ok" );
            }
            else
            {
                System.out.println( "WRONG" );
            }
        }
        catch( Error e )
        {
            // A thrown Error scores 0, the same as a mismatch.
            System.out.println( "Error : " + e.toString() );
        }

        return( result );
    }

    /**
     * Random generator below given limit.
     */
    private final static int randomBelow( int i )
    {
        // Math.random() lies in [0, 1), so this returns 0 to i-1; callers add 1, so exact is never
        // zero.
        return( (int) ( i * Math.random() ) );
    }

    // P U B L I C  M E T H O D S

    /**
     * Fire.
     */
    public static void main( String[] arg )
    {
        System.out.println( ">>TestScript----------------------------" );

        // Run a few tests, alternating small and bigger numbers.
        for( int i = 0; i < 5; i++ )
        {
            total += runTest( 1 + randomBelow( 20 ) );
            total += runTest( 1 + randomBelow( 2000000 ) );
        }

        System.out.println( ">>TestScript----------------------------" );

        // Sums ten runs, so total ranges from 0 to 10.
        System.out.print( ">>TestScript total = " + total );
        System.out.println( "\n>>TestScript : <POINT>" + total + "</POINT>" );
    }
}
