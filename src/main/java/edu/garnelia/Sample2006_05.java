/*
 * Passes a random own value x from 0 to 255 to Connect2006 and loops forever choosing among four
 * equally likely actions. Case 0 aims at a random target with a speed from findVelo, and while the
 * throw returns 1 it keeps throwing, shifting the target by up to 10 each time. Cases 1 and 2 move
 * by 0 to 9; a move that returns 0 is followed at once by the slowest throw to that side, and
 * while a throw returns 1 they keep throwing at points within 10 of x. Case 3 does nothing, and
 * every throw uses a random angle from 1 to 89.
 */
package edu.garnelia;

/**
 * Title:       Sample2006_05.java
 * Description: 目標位置に届く初速度を計算して投げるプログラム。<br>
 * 投げた結果が1の間は、目標位置の付近をランダムに狙って投げ続ける。
 * <br>*/

public class Sample2006_05
{      final static double RAD=(Math.PI/180.0),GRV=9.80665;

        public static void main ( String [] args )
        {
                new Sample2006_05();
        }
        /**
         * mainLoop never returns, so neither does the constructor.
         */
        public Sample2006_05()
        {
                mainLoop();
        }
        private void mainLoop()
        {
                // hit holds the int returned by the last Connect2006 call and decides which
                // follow-up loop runs.
                int angle,enemyDir,enemyX,velo,hit;

                //変数処理宣言
                int x = (int) ( Math.random() * 256 );
                Connect2006 connect = new Connect2006( x );

                //メインループ
                while ( true )
                {

                        // Casting Math.random()*4 gives 0 to 3, each equally likely.
                        switch (( int ) ( Math.random() *4 ))
                        {
                                case 0:
                                        //目標位置をランダムに決め、方向を決める
                                        enemyX = ( int ) ( Math.random() * 256 );
                                        if ( enemyX < x )
                                        {
                                                // A target equal to x counts as right.
                                                enemyDir = -1;
                                        }
                                        else
                                        {
                                                enemyDir = 1;
                                        }//if

                                        //角度、初速度を決める
                                        angle = ( int ) ( Math.random() * 89 ) + 1;
                                        // With both values in 0 to 255, the distance is at most
                                        // 255, which findVelo reaches by speed 268 at any angle
                                        // from 1 to 89.
                                        velo = findVelo( Math.abs( x - enemyX ), angle );


                                        //角度、速度を送る
                                        if ( enemyDir == 1 )
                                        {
                                               hit = connect.throwRight( velo, angle );
                                        } else
                                        {
                                              hit = connect.throwLeft( velo, angle );
                                        }//if

                                        //結果が1の間は目標付近を攻める
                                        while ( hit == 1 )
                                        {
                                                // Each retry moves the target by -10 to +10 from the
                                                // last one, so targets drift, e.g. 120, then 113,
                                                // then 121. Long runs can leave 0 to 255 and push
                                                // the distance past 255, where flat or steep angles
                                                // may not reach it, and findVelo then returns 1.
                                                enemyX = enemyX - 10 + ( int ) ( Math.random() * 21 );
                                                if( enemyX < x )
                                                {
                                                        enemyDir = -1;
                                                }
                                                else
                                                {
                                                        enemyDir = 1;
                                                }//if

                                                //角度、初速度を決める
                                                angle = ( int ) ( Math.random() * 89 ) + 1;
                                                velo = findVelo( Math.abs( x - enemyX ), angle );


                                                //角度、速度を送る
                                                if ( enemyDir == 1 )
                                                {
                                                       hit = connect.throwRight(velo, angle );
                                                } else
                                                {
                                                      hit = connect.throwLeft(velo, angle );
                                                }//if
                                        }

                                break;

                                case 1:
                                        // The move result decides what follows: 0 triggers an
                                        // immediate throw to the right, 1 goes straight into the
                                        // throw loop, and any other value ends the case.
                                        hit = connect.moveRight( ( int ) ( Math.random() *10 ) );

                                        if ( hit == 0 ) //移動の結果が0なら、すぐ右へ投げる
                                        {
                                                angle = ( int ) ( Math.random() * 89 ) + 1;
                                                // findVelo(1, angle) gives the slowest throw
                                                // reaching distance 1: 4 at 45°, 17 at 1° or 89°.
                                                hit = connect.throwRight( findVelo( 1, angle ), angle );
                                        }

                                        //結果が1の間は自分の付近を攻める
                                        while ( hit == 1 )
                                        {
                                                // Targets stay within 10 of x, so findVelo gets a
                                                // distance of 0 to 10 and always finds a speed.
                                                enemyX = x - 10 + ( int ) ( Math.random() * 21 );
                                                // A target equal to x throws right with speed 1,
                                                // since findVelo(0, ...) returns 1 at once.
                                                if( enemyX < x )
                                                {
                                                        enemyDir = -1;
                                                }
                                                else
                                                {
                                                        enemyDir = 1;
                                                }//if

                                                //角度、初速度を決める
                                                angle = ( int ) ( Math.random() * 89 ) + 1;
                                                velo = findVelo( Math.abs( x - enemyX ), angle );

                                                //角度、速度を送る
                                                if ( enemyDir == 1 )
                                                {
                                                       hit = connect.throwRight(velo, angle );
                                                } else
                                                {
                                                      hit = connect.throwLeft(velo, angle );
                                                }//if
                                        }
                                break;

                                case 2:
                                        // Mirrors case 1: a move result of 0 triggers an immediate
                                        // throw to the left.
                                        hit = connect.moveLeft( ( int ) ( Math.random() *10 ) );

                                        if ( hit == 0 ) //移動の結果が0なら、すぐ左へ投げる
                                        {
                                                angle = ( int ) ( Math.random() * 89 ) + 1;
                                                hit = connect.throwLeft( findVelo( 1, angle ), angle );
                                        }
                                        //結果が1の間は自分の付近を攻める
                                        while ( hit == 1 )
                                        {
                                                // Same loop as in case 1, aiming within 10 of x.
                                                enemyX = x - 10 + ( int ) ( Math.random() * 21 );
                                                if( enemyX < x )
                                                {
                                                        enemyDir = -1;
                                                }
                                                else
                                                {
                                                        enemyDir = 1;
                                                }//if

                                                //角度、初速度を決める
                                                angle = ( int ) ( Math.random() * 89 ) + 1;
                                                velo = findVelo( Math.abs( x - enemyX ), angle );

                                                //角度、速度を送る
                                                if ( enemyDir == 1 )
                                                {
                                                       hit = connect.throwRight(velo, angle );
                                                } else
                                                {
                                                      hit = connect.throwLeft(velo, angle );
                                                }//if
                                        }

                                break;

                                case 3:
                                // Nothing happens on this round.
                                break;
                        }// switch
                }//while
        }

        /**
         * 指定した角度で距離tに届く最小の初速度を求める（上限268）
         * @param t int
         * @param angle int
         * @return int
         */
        private int findVelo( int t, int angle )
        {

                //初速度の候補、見つからなければ1を返す
                double z = 1;
                // seq stays true until a speed reaches t or z passes 268.
                boolean seq = true;
                int veloAnswer = 1;

                //ループ
                while( seq )
                {
                        // Truncated range v²·sin(2θ)/g. At 30° and t 50, z 23 gives 46 and z 24
                        // gives 50, so 24 is returned.
                        if ( ( int ) ( Math.pow( z,2 ) * Math.sin( 2 * RAD * angle ) / GRV ) >= t  )
                        {
                                seq = false;
                                veloAnswer = ( int ) z;
                        } //if

                        //初速度を増やし、268を超えたら打ち切る
                        z++;
                        // If no speed up to 268 reaches t, veloAnswer keeps its starting value of
                        // 1.
                        if ( z > 268 )
                        {
                                seq = false;
                        } //if

                }

                return veloAnswer;
        }
}
