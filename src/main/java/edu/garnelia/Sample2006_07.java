/*
 * Runs a Connect2006 session forever, starting from the high end with a first throw at 251. Odd
 * counts of pc move 9 steps at random, and even counts throw again. Each result is stored in log
 * at the next count, so throw results sit at odd indices and choose a jjj step for the target.
 */
package edu.garnelia;

/**
 * プログラムコンテストのサンプルプログラムです．<br>
 * Connect2006クラスのみを使用します．
 */
public class Sample2006_07 {
	static final double	RAD	= 2.0 * Math.PI / 360.0;
	static final double	GRV	= 9.80665;

	public static void main(String[] args) {
		new Sample2006_07();
	}

	public Sample2006_07() {
		mainLoop();
	}

	private void mainLoop() {
		/*
		 * 変数の定義
		 */
		int ad = 5;							/* 移動・投げの戻り値 */
		int dest = 4;
		int pc = 0;
		int[] jjj = { 9, 19, 35, 67, 131 };	/* ジャンプ量 */
		int[] log = new int[999];			/* 戻り値の履歴 */
		int way = 0;						/* 位置の増減(1:昇，0:降) */

		int r = (int) (Math.random() * 256);	/* 開始位置(0〜255) */
		Connect2006 con = new Connect2006(r);

		/*
		 * 以下，無限ループ
		 */
		while (true) {

			if (pc == 0) dest = 251;	/* 初期的ターゲット */
			if (pc == 1) {				/* とりあえず動く */
				switch ((int) (Math.random() * 2)) {
				case 0:
					ad = con.moveRight(9);
					r += 9;
					break;
				case 1:
					ad = con.moveLeft(9);
					r -= 9;
					break;
				}
				System.out.println("現在地は" + r + "です。");
			}
			// Steps down from 251 by the amount for the first throw's result in log[1], which must
			// be 1 to 5.
			if (pc == 2) dest -= jjj[log[pc - 1] - 1];

			if (pc >= 3) {
				if ( pc % 2 != 0 && ad != 0) {
					/* 奇数回は移動 */
					switch ((int) (Math.random() * 2)) {
					case 0:
						ad = con.moveRight(9);
						r += 9;
						break;
					case 1:
						ad = con.moveLeft(9);
						r -= 9;
						break;
					}
					System.out.println("現在地は" + r + "です。");
				}
				// Compares the two latest throw results. While the newer one is not larger, dest
				// keeps moving in direction way; otherwise it steps back and way flips.
				if ( pc % 2 == 0 && ad != 0) {
					/* 偶数回は投げ先を調整 */
					if (way ==0 && log[pc-3] >= log[pc-1])
						dest -= jjj[log[pc - 1] - 1];
					else if (way==1 && log[pc-3] >= log[pc-1])
						dest += jjj[log[pc - 1] - 1];
					else if (way==0 && log[pc-3] < log[pc-1]) {
						dest += jjj[log[pc - 1] - 1];
						way = 1;
					}
					else if (way==1 && log[pc-3] < log[pc-1]) {
						dest -= jjj[log[pc - 1] - 1];
						way = 0;
					}
				}
			}

			// Keeps dest within 4..251 and points way back inward.
			if (pc == 0 || pc % 2 == 0) {
				if (dest <= 0) {
					dest = 4;
					if (way == 0) way = 1;
				}
				else if (dest >= 255) {
					dest = 251;
					if (way == 1) way = 0;
				}
				int vd = 60;	/* 投げる角度 */
				int vs = findVelo( Math.abs(r - dest), vd );
				System.out.println(dest + "に投げています。");
				if (dest < r)
					ad = con.throwLeft(vs, vd);
				else
					ad = con.throwRight(vs, vd);
			}
			pc++;
			log[pc] = ad;
		}
	}

	/**
	 * Tries speeds 1 to 268 and returns the first whose truncated 60-degree range reaches dis, or
	 * 1 if none does. For dis 100, 33 gives 96 and 34 gives 102, so the result is 34.
	 */
	private int findVelo(int dis, int ag) {
		double i = 1.0;
		boolean flag = true;
		int hitVelo = 1;

		while (flag) {
			if ( (int)( Math.pow(i,2) * Math.sin( 2.0*RAD*ag ) / GRV ) >= dis ) {
				flag = false;
				hitVelo = (int) i;
			}
			else {
				i += 1;
				if (i > 268) flag = false;
			}
		}
		return hitVelo;
	}
}
