/*
 * Passes a random value from 0 to 255 to Connect2006, then calls moveLeft(0) forever.
 */
package edu.garnelia;

/**
 * Title:       Sample2006_01.java
 * Description: 全く何もしない人
 <br><br>*/

public class Sample2006_01
{

        //メインクラス
        public static void main ( String [] args )
        {
                Connect2006 connect = new Connect2006( (int) ( Math.random() * 256 ) );

                while ( true )
                {
                        //何もしない人：移動量0のmoveLeftを送り続ける
                        connect.moveLeft( 0 );
                }
        }
}
