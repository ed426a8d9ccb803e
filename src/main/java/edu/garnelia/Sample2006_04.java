/*
 * Passes a random own value x from 0 to 255 to Connect2006, then loops forever choosing one of
 * four actions: aim at a random target, move right or left by 0 to 9, or do nothing. Aiming uses
 * findVelo to turn the distance and a random angle into the smallest whole speed whose projectile
 * range reaches the target, then throws toward the target's side.
 */
package edu.garnelia;

/**
 * Title:       Sample2006_04.java
 * Description: ランダムに選んだ目標位置に届く初速度を計算して投げるプログラム。
 * 力を計算する分、以前のサンプルよりランダム性は薄まっている。
 * <br>*/

public class Sample2006_04 {
    /**
     * RAD converts degrees to radians; GRV is standard gravity in m/s².
     */
    final static double RAD = (Math.PI / 180.0), GRV = 9.80665;

    public static void main(String[] args) {
        new Sample2006_04();
    }

    /**
     * mainLoop never returns, so neither does the constructor.
     */
    public Sample2006_04() {
        mainLoop();
    }

    private void mainLoop() {
        int x = (int) (Math.random() * 256), angle, enemyDir, enemyX, velo;
        Connect2006 connect = new Connect2006(x);

        //メインループ
        while (true) {
            switch ((int) (Math.random() * 4)) {
                case 0:
                    //目標位置をランダムに決め、方向を決める
                    enemyX = (int) (Math.random() * 256);
                    if (enemyX < x) {
                        // A target equal to x counts as right, so distance 0 leads to throwRight.
                        enemyDir = -1;
                    } else {
                        enemyDir = 1;
                    } //if

                    //角度、初速度を決める
                    angle = (int) (Math.random() * 89) + 1;
                    velo = findVelo(Math.abs(x - enemyX), angle);

                    //角度、速度を送る
                    if (enemyDir == 1) {
                        connect.throwRight(velo, angle);
                    } else {
                        connect.throwLeft(velo, angle);
                    }
                    break;
                case 1:
                    connect.moveRight((int) (Math.random() * 10));
                    break;
                case 2:
                    connect.moveLeft((int) (Math.random() * 10));
                    break;
                case 3:
                    //何もしない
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
    private int findVelo(int t, int angle) {
        //初速度の候補、見つからなければ1を返す
        double z = 1;
        boolean seq = true;
        int veloAnswer = 1;

        //ループ
        while (seq) {
            // Truncated range v²·sin(2θ)/g. At 45° and t 100, z 31 gives 97 and z 32 gives 104, so
            // 32 is returned.
            if ((int) (Math.pow(z, 2) * Math.sin(2 * RAD * angle) / GRV) >= t) {
                seq = false;
                veloAnswer = (int) z;
            } //if

            //初速度を増やし、268を超えたら打ち切る
            z++;
            // Even at 1° or 89°, a speed of 268 reaches about 255, so every distance from 0 to 255
            // used here is found before the cap; z 1 already meets t 0.
            if (z > 268) {
                seq = false;
            } //if

        }

        return veloAnswer;
    }
}
