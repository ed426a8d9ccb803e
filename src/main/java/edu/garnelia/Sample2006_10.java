/*
 * Drives one Connect2006 player that starts at position 50 and walks in steps of 9, comparing the
 * last two values returned by its moves (before is the older one, a the newer one). Each pass of
 * the endless loop first picks a direction from those two values. It then throws a shot whose
 * speed and side are looked up from the pair. Last, it moves 9 in the chosen direction. tenx keeps
 * a running position so that the walk turns back at 0 and 255.
 */
package edu.garnelia;

public class Sample2006_10
{

	public static void main(String[] args)
	{
		Connect2006 c;

		int busyuV = 0;
		// 0: moving right, 1: moving left
		int posi = 0;
		int ten = 9;
		int busyuH = 0;
		int rnd = 1;
		int my = 50;

		// The start position 50 is also the base from which tenx is counted.
		c = new Connect2006( my );
	
		// The two opening steps to the right give the first pair of readings; tenx becomes 50 + 9
		// + 9 = 68.
		int before = c.moveRight( ten );
		int next = c.moveRight( ten );
		int a = next;
		// position after the two opening moves
		int tenx = my + ten + ten;

		// When both opening readings are 0, or both are 1, one shot is fired to the right before
		// the loop starts.
		if( ( before ==  a ) && ( before == 0 ) )
		{
			c.throwRight( 8, 45 );
		}


		if( ( before ==  a ) && ( before == 1 ) )
		{
			c.throwRight( 0, 45 );
		}


		while( true )
		{

			if( rnd == 1 )
			{
				if( posi == 0 )
				{
					// While moving right, a newer reading above the older one flips the walk to
					// the left (posi 1); a reading that falls or stays equal keeps it going right.
					if( before < a )
					{
						posi = 1;
					}
					else if( before >= a )
					{
						posi = 0;
					}

					// busyuH holds the direction from the last turn, so this block runs on a turn.
					// A rising pair picks the left-shot speed, e.g. before 3, a 4 gives speed 25
					// at 45 degrees. Because busyuH is set to posi here, the block below also runs
					// in the same pass, so a turn can fire twice.
					if( busyuH !=  posi )
					{

						if( a == 5 && before == 4 )
						{
							c.throwLeft( 35, 45 );
						}

						if( a == 4 && before == 3 )
						{
							c.throwLeft( 25, 45 );

						}

						if( a == 3 && before == 2 )
						{
							c.throwLeft( 17, 45 );

						}

						if( a == 2 && before == 1 )
						{
							c.throwLeft( 12, 45 );
						}

						if( a == 1 && before == 0 )
						{
							c.throwLeft( 7, 45 );
						}

						busyuH = posi;

						busyuV += 1 ;
					}




					// A falling pair fires right, with speed 35 for 5→4 down to 7 for 1→0. A drop
					// from 2 to 0 fires speed 8 at 89 degrees. Equal pairs of 0 or 1 fire left
					// instead.
					if( busyuH == posi )
					{


						if( before == 5 && a == 4 )
						{
							c.throwRight( 35, 45 );
  
						}

						if( before == 4 && a == 3 )
						{
							c.throwRight( 25, 45 );

						}

						if( before == 3 && a == 2 )
						{
							c.throwRight( 17, 45 );

						}

						if( before == 2 && a == 1 )
						{
							c.throwRight( 12, 45 );

						}

						if( before == 1 && a == 0 )
						{
							c.throwRight( 7, 45 );

						}


						if( before == 2 && a == 0 )
						{
							c.throwRight( 8, 89 );

						}


						if( a == 0 && before == 0 )
						{
							c.throwLeft( 2, 45 );
						}

						if( a == 1 && before == 1 )
						{
							c.throwLeft( 7, 45 );
						}


						busyuV += 1 ;
					}


				}

				else if( posi == 1 )
				{
					// Mirror of the right-moving case, with every left and right swapped.
					if( before < a )
					{
						posi = 0;
					}
					else if( before >= a )
					{
						posi = 1;
					}


					if( busyuH !=  posi )
					{

						if( a == 5 && before == 4 )
						{
							c.throwRight( 35, 45 );
						}
  
						if( a == 4 && before == 3 )
						{
							c.throwRight( 25, 45 );

						}

						if( a == 3 && before == 2 )
						{
							c.throwRight( 17, 45 );

						}

						if( a == 2 && before == 1 )
						{
							c.throwRight( 12, 45 );

						}

						if( a == 1 && before == 0 )
						{
							c.throwRight( 7, 45 );

						}


						busyuV += 1 ;

						busyuH = posi;
					}




					if( busyuH == posi )
					{
						if( before == 5 && a == 4 )
						{
							c.throwLeft( 35, 45 );
						}

						if( before == 4 && a == 3 )
						{
							c.throwLeft( 25, 45 );
						}

						if( before == 3 && a == 2 )
						{
							c.throwLeft( 17, 45 );
						}

						if( before == 2 && a == 1 )
						{
							c.throwLeft( 12, 45 );
						}

						if( before == 1 && a == 0 )
						{
							c.throwLeft( 7, 45 );
						}

						if( before == 2 && a == 0 )
						{
							c.throwLeft( 8, 89 );
						}
   
						if( before == 0 && a == 0 )
						{
							c.throwRight( 2, 45 );
						}

						if( a == 1 && before == 1 )
						{
							c.throwRight( 7, 45 );
						}


						busyuV += 1 ;
					}
				}

				// turn around at the edges of the field
				if( posi == 0 && tenx >= 255 )
				{
					posi = 1;
				}
				else if( posi == 1 && tenx <= 0 )
				{
					posi = 0;
				}

				// The step's return value goes into next, and tenx moves by the same 9, so the
				// edge check above stays in line with the moves.
				if( posi == 0 )
				{
					next = c.moveRight( ten );
					tenx += ten;
				}

				if( posi == 1 )
				{
					next = c.moveLeft( ten );
					tenx -= ten;
				}

			}
			

			if( rnd == 0 )
			{
				if( posi == 0 )
				{
					if( before < a )
					{
						posi = 1;
					}
					else if( before >= a )
					{
						posi = 0;
					}
				}
				else if( posi == 1 )
				{
					if( before < a )
					{
						posi = 0;
					}
					else if( before >= a )
					{
						posi = 1;
					}
				}

				if( posi == 0 && tenx >= 255 )
				{
					posi = 1;
				}
				else if( posi == 0 && tenx <= 0 )
				{
					posi = 0;
				}

				if( a == 1 && posi == 0 )
				{
					c.throwRight( 8, 45 );
				}

				if( a == 1 && posi == 1 )
				{
					c.throwLeft( 8, 45 );
				}

				if( a == 0 )
				{
					c.throwRight( 1, 89 );
				}

				if( posi == 0 )
				{
					next = c.moveRight( ten );
					tenx += ten;
				}

				if( posi == 1 )
				{
					next = c.moveLeft( ten );
					tenx += ten;
				}

			}


		// Shift the readings so the next pass compares this step's value with the one before it.
		before = a;
		a = next;

		      
		}
	}
}
