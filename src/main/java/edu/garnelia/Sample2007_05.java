/*
 * Runs a client that connects through Connect2007 to the address in the first argument, or to the
 * loopback address when none is given, and then acts at random forever. Each pass picks one of
 * four actions: throw toward a random target, step right, step left, or idle. The client keeps its
 * own position in myPos (0 to 255) and updates it locally after each step. findVelo turns a
 * horizontal distance and a launch angle into the smallest whole launch power whose projectile
 * range reaches that distance. While a throw call returns 1, the client throws again near a
 * target.
 */
package edu.garnelia;

public class Sample2007_05 {

    // ラジアン系のおまじない
    static final double RAD = (Math.PI / 180);
    
    // 重力加速度
    static final double GRV = 9.80665;
    
    /**
     * エントリポイント
     * @param args
     */
    public static void main(String[] args) {
        if( 0 < args.length ) {
            new Sample2007_05(args[0]);
        } else {
            new Sample2007_05("127.0.0.1"); // ループバックアードレスを指定しておく
        }

    }

    /**
     * コンストラクタ
     * @param at
     */
    public Sample2007_05(String at) {
        // mainLoop runs a while(true) with no exit, so this constructor only finishes if something
        // throws.
        this.mainLoop(at);
    }
    
    /**
     * 処理の繰り返し
     * @param at
     */
    private void mainLoop(String at) {

        int action = 0;

        Connect2007 myConnect = null;
        
        // 自分の位置を保持します
        int myPos = (int)(Math.random()*256);
        
        // The starting position is a random whole number from 0 to 255, kept only in this local
        // variable and handed to the connection once.
        myConnect = new Connect2007( at, myPos, "s_05" );
        
        int inNum = 0;
        
        while ( true ) {
            
            // Yields 0 to 3 with equal odds, one value per case below.
            action = (int)(Math.random()*4);
            
            switch( action ) {

            // 0 : 球を投げる
            case 0:
                int x = (int)(Math.random()*256);
                // Signed distance to the target. Only its absolute value reaches findVelo, and the
                // side is carried by dir. When x equals myPos, dir is 1 and findVelo(0, angle)
                // returns 1.
                int n2 = x - myPos;
                int dir, angle, velo;
                
                if( x < myPos ) {
                    dir = -1;
                } else {
                    dir = 1;
                }
                
                // The angle is 1 to 89 degrees, never 0 or 90.
                angle = (int) (Math.random()*89) + 1;
                velo = this.findVelo( Math.abs(n2), angle );

                if( dir == 1 ) {
                    inNum = myConnect.throwRight( velo, angle );
                } else {
                    inNum = myConnect.throwLeft( velo, angle );
                }
                
                // 1 が返る間は投げ直す
                while( 1 == inNum ) {
                    // Shifts the target by -10 to +10 on each retry; x is not clamped, so it can
                    // drift outside 0..255.
                    x += - 10 + (int)(Math.random()*21);
                    n2 = x - myPos;
                    
                    if( x < myPos ) {
                        dir = -1;
                    } else {
                        dir = 1;
                    }
                    
                    angle = (int) (Math.random()*89) + 1;
                    velo = this.findVelo( Math.abs(n2), angle );
                    
                    if( dir == 1 ) {
                        inNum = myConnect.throwRight( velo, angle );
                    } else {
                        inNum = myConnect.throwLeft( velo, angle );
                    }
                    
                }
                
                break;
                
            // 1 :  右に歩く
            case 1:
                int step = (int)(Math.random()*16);
                inNum = myConnect.moveRight(step);
                // Local copy of the position, capped at 255; it is not read back from the
                // connection.
                myPos = Math.min(myPos + step, 255);
                
                // A 0 from the move is answered with a throw rightward, with power sized for a
                // distance of 1.
                if( 0 == inNum ) {
                    angle = (int)(Math.random()*89) + 1;
                    velo = this.findVelo( 1, angle );
                    inNum = myConnect.throwRight( velo, angle );
                }

                // 1 が返る間は自分の周囲に投げ直す
                while( 1 == inNum ) {
                    // Retries here pick a target within 10 of the current position, not near an
                    // earlier target.
                    x = myPos - 10 + (int)(Math.random()*21);
                    n2 = x - myPos;
                    
                    if( x < myPos ) {
                        dir = -1;
                    } else {
                        dir = 1;
                    }
                    
                    angle = (int) (Math.random()*89) + 1;
                    velo = this.findVelo( Math.abs(n2), angle );
                    
                    if( dir == 1 ) {
                        inNum = myConnect.throwRight( velo, angle );
                    } else {
                        inNum = myConnect.throwLeft( velo, angle );
                    }
                    
                }
                
                break;

            // 2 :  左に歩く
            case 2:
                step = (int)(Math.random()*16);
                inNum = myConnect.moveLeft(step);
                // Floored at 0, mirroring the cap on the right step.
                myPos = Math.max(myPos - step, 0);
                
                if( 0 == inNum ) {
                    angle = (int)(Math.random()*89) + 1;
                    velo = this.findVelo( 1, angle );
                    inNum = myConnect.throwLeft( velo, angle );
                }

                // 1 が返る間は自分の周囲に投げ直す
                while( 1 == inNum ) {
                    x = myPos - 10 + (int)(Math.random()*21);
                    n2 = x - myPos;
                    
                    if( x < myPos ) {
                        dir = -1;
                    } else {
                        dir = 1;
                    }
                    
                    angle = (int) (Math.random()*89) + 1;
                    velo = this.findVelo( Math.abs(n2), angle );
                    
                    if( dir == 1 ) {
                        inNum = myConnect.throwRight( velo, angle );
                    } else {
                        inNum = myConnect.throwLeft( velo, angle );
                    }
                    
                }
                
                break;

            // 3 : 何もしない
            case 3:
                // Idle turn; the loop repeats at once.
                break;

            }
            
        }
    }
    
    /**
     * 飛距離、発射角から必要な発射出力を推測
     * @param dist
     * @param angl
     * @return
     */
    private int findVelo( int dist, int angl ) {

        double n = 1; // 指定された角度で発射した弾丸の飛距離

        boolean flag = true; // 探索を続けるかどうか

        int vel   = 1;    // 発射出力

        int result = 1;   // 届かない場合は 1 のまま

        while (flag) {

            // 斜方投射の飛距離の式
            n = ((int)(Math.sin( (2*RAD) * angl )*Math.pow( vel, 2 )/GRV));

            // 距離に届いた
            if (n >= dist ) {
                flag = false;
                result = vel;

            // まだ届かない
            } else {
                vel++;

                // だめぽ
                if ( vel > 268 ) {
                    flag = false;
                }

            }

        }

        return result;

    }
    
}
