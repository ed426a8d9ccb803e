/*
 * Passes a random value from 0 to 255 to Connect2006, then on each loop picks one of five equally
 * likely actions: throw left, move right, throw right, move left, or nothing.
 */
package edu.garnelia;

/**
 * Title:       Sample2006_03.java
 * Description: 第３サンプルプログラム<br>
 * 第２サンプルプログラムの動作をswitch文でランダムに選ぶようにした<br>
 * <br>
 * <p>各自がパラメータを変化させるなどして改造して下さい<br>
 * 覚えて欲しい箇所は<br>
 * 乱数の使い方<br>
 * if文以外の条件分岐<br>
 * <br>*/

public class Sample2006_03 {
    //メインクラス
    public static void main(String[] args) {
        Connect2006 connect = new Connect2006((int) (Math.random() * 256));

        //メインループ
        while (true) {
            //条件分岐はif文だけではない
            switch ((int) (Math.random() * 5)) {
                // Math.random()*5 cast to int yields 0 to 4, and 4 falls to default, so one loop
                // in five does nothing.
                case 0:
                    //ランダムな力と角度で左に投げる
                    connect.throwLeft((int) (Math.random() * 300) + 1, (int) (Math.random() * 89) + 1);
                    break;
                case 1:
                    connect.moveRight((int) (Math.random() * 10));
                    break;
                case 2:
                    connect.throwRight((int) (Math.random() * 300) + 1, (int) (Math.random() * 89) + 1);
                    break;
                case 3:
                    connect.moveLeft((int) (Math.random() * 10));
                    break;
                default:
                    //何もしない
                    break;
            }
        } //while
    }
}
