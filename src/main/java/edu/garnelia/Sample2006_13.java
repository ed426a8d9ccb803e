/*
 * Starts at a random position in one of four bands on the local address, then keeps probing the
 * cells 64 and 172. When the left probe's result is lower, it walks a target cell ato down from
 * 128; otherwise it walks ato up from 172. The step size comes from ukkari, indexed by the last
 * result. If a result grows, the walk reverses and keeps stepping until a result grows again. It
 * then gives up and goes back to probing. throwTarget and vStart turn each target cell into a
 * 45-degree shot.
 */
package edu.garnelia;

public class Sample2006_13
{
	Connect2006 c;

	int x;

	public static void main( String[] args )
	{
        new Sample2006_13();
	}
	
	public Sample2006_13()
	{
		mainLoop();
	}

	private void mainLoop()
	{
		// search さーち
        final int ukkari[] = {0,5,15,40,80,120};
		do
		{
		x = (int)( Math.random()*256 );
		} while( ( 5 <= x && x <= 58 ) == false && (  65 <= x && x <= 125 )== false &&( 135 <= x && x <= 187 )== false &&( 197 <= x && x <= 250 )== false);//5~58,65~125,135~187,197~250
		System.out.println( "初期値は、"+x+"に設定。" );
		c = new Connect2006( "127.0.0.1", x );

		// start point
		// 5 ~ 58 /65 ~ 125/135 ~　187 / 197 ~ 250
		// let's target point!
		int left = 0;
		int right = 0;
        int jyoutai = 1;
		while( true )
		{
			
			left = throwTarget(64);
            right = throwTarget(172);
			
			if( left < right ) // 0 ～ 64の間の時
			{
                System.out.println( "0～64の間" );
                int ato = 128;
                int ato2 = left;
                while( true )
                {
                    // If the step leaves 1..255, it is undone and taken the other way, e.g. ato 10
                    // with step 40 goes to −30 and then to 50.
                    ato = ato - ukkari[ato2];
		            if( ato <= 0 || 256 <= ato )
        		        ato = ato+ukkari[ato2]+ukkari[ato2];

        		    int xx = throwTarget( ato );
        		    // A result above the previous one starts the reverse walk. That walk compares
        		    // against the same fixed ato2 each time, and jyoutai 0 then ends the outer
        		    // walk.
        		    if( xx > ato2 )
		            {
		                System.out.println( "目標から遠ざかっている(がんばってみる)" );
			            for( ; ; )
        			    {
                			ato = ato+ukkari[ato2];
		                	if( ato <= 0 || 256 <= ato )
        			            ato = ato-ukkari[ato2]-ukkari[ato2];
		 
		                	xx = throwTarget( ato );
        			        if( xx > ato2 )
                			    break;
		             }
		             jyoutai = 0;
		         }
		         if( jyoutai == 0 )
		         {
		             System.out.println( "目標から遠ざかっている(あきらめよう)" );
                     jyoutai = 1;
                     break;
                 }
                 // Otherwise the new result sets the next step size.
                 ato2 = xx;
     
                }
            }
            else
            {
                System.out.println( "128～255の間" );
                
                // Mirror of the left case: it starts at 172 and steps upward first.
                int ato = 172;
                int ato2 = right;
                while( true )
                {
                    ato = ato + ukkari[ato2];
		            if( ato <= 0 || 256 <= ato )
        		        ato = ato-ukkari[ato2]-ukkari[ato2];

        		    int xx = throwTarget( ato );
        		    if( xx > ato2 )
		            {
		                System.out.println( "目標から遠ざかっている(がんばってみる)" );
			            for( ; ; )
        			    {
                			ato = ato-ukkari[ato2];
		                	if( ato <= 0 || 256 <= ato )
        			            ato = ato+ukkari[ato2]+ukkari[ato2];
		 
		                	xx = throwTarget( ato );
        			        if( xx > ato2 )
                			    break;
		             }
		             jyoutai = 0;
		         }
		         if( jyoutai == 0 )
		         {

		             System.out.println( "目標から遠ざかっている(あきらめよう)" );
                     jyoutai = 1;
                     break;
                 }
                 ato2 = xx;
     
                }
            }
		}
	}

	private int moveRandom()
	{
		int rtn = 99;
        rtn = moveMy( (int)(Math.random() * 19)-9);
		return rtn;
	}
    private int moveMy( int toku )
    {
        int rtn = 99;
        if( toku >= 0 )
        {
            int max = Math.abs( toku );
            System.out.println( "右側に、"+max+"分移動します。" );
			rtn = c.moveRight( max );
			if( rtn != 99 )
				x += max;
		}
        else 
        {
            int max = Math.abs( toku );
            System.out.println( "左側に、"+max+"分移動します。" );
			rtn = c.moveLeft( max );
			if( rtn != 99 )
				x -= max;
		}
        System.out.println( "現在の位置は、"+x+"です。" );
        return rtn;
    }


	/**
	 * A target at or to the right of x is fired at to the right; the distance is |x − t|.
	 */
	private int throwTarget( int t )
	{
		System.out.println( t+"の着弾点に発射します。。。" );
		int result = 99;
		if( x - t  <= 0 )
		{
			result = c.throwRight( vStart( Math.abs( x-t ), 45 ), 45 );
		}
		else
		{
			result = c.throwLeft( vStart( Math.abs( x-t ), 45 ), 45 );
		} 
		return result;
	}	
		

	/**
	 * For length 128 at 45 degrees, sqrt(4.903325·128/0.5) ≈ 35.4, which truncates to 35. A result
	 * of 0 becomes 1.
	 */
	private int vStart( int length, double deg )
	{
		// half of the gravitational acceleration, degrees to radians
		int rtn = (int)Math.sqrt( ( 4.903325 * length ) / ( Math.sin( 0.017453292519943295 * deg ) * Math.cos( 0.017453292519943295 * deg ) ) );
		if( rtn == 0 )
			rtn = 1;

		return rtn;
	}
}
