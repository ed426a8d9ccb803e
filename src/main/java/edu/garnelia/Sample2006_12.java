/*
 * Places the player at a random start that lies in one of four bands and connects to the given
 * host, or to the local address when none is given. Each round fires probe shots at 64 and 172 and
 * compares their results to choose a stretch of the field. The code then sweeps that stretch,
 * taking bigger jumps after bigger results, and stops once a result grows. Random 9-step moves run
 * between shots, and when a move returns 0 the player fires at its own position x. throwTarget
 * turns a target cell into a 45-degree shot through vStart.
 */
package edu.garnelia;

public class Sample2006_12
{
	Connect2006 c;

	int x;

	public static void main( String[] args )
	{
		if( args.length > 0 )
			new Sample2006_12( args[0] );
		else
			new Sample2006_12( "127.0.0.1" );
	}
	
	public Sample2006_12( String target )
	{
		mainLoop( target );
	}

	private void mainLoop( String target )
	{
		// search さーち
		do
		{
		// Draws again until x falls in one of the listed bands, e.g. 60 is redrawn and 80 is kept.
		x = (int)( Math.random()*256 );
		} while( ( 9 <= x && x <= 55 ) == false && (  75 <= x && x <= 120 )== false &&( 138 <= x && x <= 162 )== false &&( 182 <= x && x <= 250 )== false);//9~55,75~120,138~162,182~250
		System.out.println( "x="+x );
		c = new Connect2006( target, x );

		// let's target point!
		int left = 0;
		int right = 0;
		final int HIDARI_BAN = 64;//128-64
		final int MIGI_BAN = 172;//128+44
		while( true )
		{
			
			left = throwTarget(HIDARI_BAN);
			if( moveRandom() == 0 )
				throwTarget( x );
			
			right = throwTarget(MIGI_BAN);
			if( moveRandom() == 0 )
				throwTarget( x );

			// The branch comes from comparing the two probe results, and each branch prints the
			// stretch it sweeps.
			if( left <= 4 && right == 5 )
			{
				System.out.println( "0～74ぐらいの間にいる。");

				int aaa = 1 , xx = 5;
				// The step is 5 times the last result, so from i = 0 a result of 3 jumps to 15. xx
				// starts at 5, so the first shot only stops the sweep if its result is above 5.
				// After that, any result larger than the one before ends the sweep.
				for( int i = 0 ; i <= 74 ; i=i+5*aaa )
				{
					aaa = throwTarget( i );
					if( aaa > xx )
					{
						System.out.println( "目標から離れてきた。" );
						break;
					}
					xx = aaa;
                    if( moveRandom() == 0 )
		                throwTarget( x );
				}
			}
			else if( left == 5 && right <= 4 )
			{
				System.out.println( "180～255ぐらいの間にいる。");
				int aaa = 1 , xx = 5;
				for( int i = 180 ; i <= 255 ; i=i+5*aaa )
				{
					aaa = throwTarget( i );
					if( aaa > xx )
					{
						System.out.println( "目標から離れてきた。" );
						break;
					}
					xx = aaa;
					
                    if( moveRandom() == 0 )
		                throwTarget( x );
				}
				
				
			}
			else if( left < right )
			{
				System.out.println( "55～137ぐらいの間にいる。");
				int aaa = 1 , xx = 5 ;
				for( int i = 55 ; i <= 137 ; i=i+5*aaa )
				{
					aaa = throwTarget( i );
					if( aaa > xx )
					{
						System.out.println( "目標から離れてきた。" );
						break;
					}
					xx = aaa;
			
                    if( moveRandom() == 0 )
		                throwTarget( x );
				}
			}
			else if( left > right )
			{
				System.out.println( "119～200ぐらいの間にいる。");
				int aaa = 1, xx = 5;
				for( int i = 119 ; i <= 200 ; i=i+5*aaa )
				{
					aaa = throwTarget( i );
					if( aaa > xx )
					{
						System.out.println( "目標から離れてきた。" );
						break;
					}
					xx = aaa;
					
			        if( moveRandom() == 0 )
		                throwTarget( x );
                }
			}
			else
			{
				System.out.println( "128にいる？");
				int aaa = 1 , xx = 5;
				for( int i = 118 ; i <= 138 ; i=i+5*aaa )
				{
					aaa = throwTarget( i );
					if( aaa > xx )
					{
						System.out.println( "目標から離れてきた。" );
						break;
					}
					xx = aaa;
					
		            if( moveRandom() == 0 )
		                throwTarget( x );
				    
				}
			}

		}
	}

	/**
	 * aaa is 0 to 9. Values 0–2 (three in ten) step right 9, values 3–4 step left 9, and the rest
	 * stay put. If the step would leave 0..255, the code does not move and returns 99, which
	 * callers never treat as 0.
	 */
	private int moveRandom()
	{
		int rtn = 99;
		int aaa = (int)( Math.random() * 10 );
		if( aaa <= 2 )
		{
			if( x + 9 > 255 ) return rtn;
			rtn = c.moveRight( 9 );
			x += 9;
		}
		else if( aaa <= 4 )
		{
			if( x - 9 < 0 ) return rtn;
			rtn = c.moveLeft( 9 );
			x -= 9;
		}
		System.out.println( "x="+x );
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
	 * Solves the flat range R = v²·sin2θ/g for v, which gives v = sqrt(g/2·R/(sinθ·cosθ)). For
	 * length 64 at 45 degrees, sqrt(4.903325·64/0.5) ≈ 25.05, which truncates to 25. A result of 0
	 * is raised to 1 so that a distance of 0 still fires a shot.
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
