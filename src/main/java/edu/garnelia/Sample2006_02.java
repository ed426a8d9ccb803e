/*
 * Passes a random value from 0 to 255 to Connect2006, then repeats forever: throw left, move
 * right, throw right, move left, each with random arguments.
 */
package edu.garnelia;

/**
 * Title:       Sample2006_02.java
 * Description: スローイングマシン、左右に交互にランダムな力と角度で投げる
 * 力、角度ともランダムなので当たる可能性は低い。
 <br><br>*/

public class Sample2006_02
{
        //メインクラス
        public static void main ( String [] args )
        {
                Connect2006 connect = new Connect2006( (int) ( Math.random() * 256 ) );

                while ( true )
                {
                        //左にランダムな力と角度で投げる。Math.randomの0.0 ~ 1.0の乱数を
                        //必要な範囲に伸ばして整数にしている
                        connect.throwLeft((int)(Math.random()*300)+1,(int)(Math.random()*89)+1);
                        // Move amounts range from 0 to 9.
                        connect.moveRight((int)(Math.random()*10));
                        //右にランダムな力と角度で投げる
                        connect.throwRight((int)(Math.random()*300)+1,(int)(Math.random()*89)+1);
                        connect.moveLeft((int)(Math.random()*10));
                }
        }
}
