/*
 * Runs a two-player throwing match as an AWT window that also serves two clients, Red and Blue.
 * The constructor chains netInit (two connections and start positions), nameInit, windowInit and
 * mainLoop. mainLoop then runs the game as a switch on mode: Red goes through states 0 to 4 and
 * Blue through 5 to 9, and each turn prompts with '@', reads a move or throw command, animates it
 * and replies '%' plus a score. Positions, the hole array, disp_msg, hit and para_err are shared
 * between that loop and paint, which reads them to draw each frame. Every pause goes through
 * timer, which joins a helper thread whose sleep ticks shorten as game_cnt grows, and the match
 * ends on a hit or after TURN_LIMIT rounds, sending '*' to both clients.
 */
package edu.garnelia;

import edu.quaroro.TcpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.GeneralPath;
import java.util.Arrays;

/**
 * TargetSearch2007 対戦サーバ
 *
 * <pre>
 * 送信：
 * ・'@':入力指示
 * ・'%':結果送信の合図(続けて得点を送信)
 * ・'*':終了
 *
 * 受信：
 * ・初期座標:int型(0-255)、続けて名前
 * ・'[',']':マイナス/プラス方向へ移動、続けて移動量 int型(0-15)
 * ・'<','>':マイナス/プラス方向へ投射、続けて速度 int型(1-300)、角度 int型(1-89)
 * </pre>
 */
public class Server2007 extends Frame implements Runnable, WindowListener {

	/**対戦回数上限*/
	private final int TURN_LIMIT = 100;
/****************************************************************************************************/
	/**ソケット番号*/
	private final int SOCKET_NUM = 2007;
/****************************************************************************************************/
	/**得点判定のしきい値0*/
	private final int RETURN_VALUE_0 = 7;
	/**得点判定のしきい値1*/
	private final int RETURN_VALUE_1 = 15;
	/**得点判定のしきい値2*/
	private final int RETURN_VALUE_2 = 31;
	/**得点判定のしきい値3*/
	private final int RETURN_VALUE_3 = 63;
	/**得点判定のしきい値4*/
	private final int RETURN_VALUE_4 = 127;
	/**重力*/
	private final double GRV = 9.80665;
	/**描画のX方向オフセット*/
	private final double X_PLUS = 50.0;
	/**描画のY方向オフセット(地面)*/
	private final double Y_PLUS = 285.0;
	/**的0のX座標*/
	private double t0x;
	/**的0の投射座標X*/
	private double b0x;
	/**的0の投射座標Y*/
	private double b0y;
	/**的0の投射角度*/
	private double b0ang;
	/**的0の投射速度*/
	private double b0vel;
	/**的0の投射方向*/
	private int b0dir;
	/**的0の着弾位置*/
	private int drop0;
	/**的1のX座標*/
	private double t1x;
	/**的1の投射座標X*/
	private double b1x;
	/**的1の投射座標Y*/
	private double b1y;
	/**的1の投射角度*/
	private double b1ang;
	/**的1の投射速度*/
	private double b1vel;
	/**的1の投射方向*/
	private int b1dir;
	/**的1の着弾位置*/
	private int drop1;
	/**モード制御*/
	private int mode;
	/**ディレイ時間制御*/
	private int limit;
	/**カウンタ*/
	private int cnt;
	/**RUN制御*/
	private boolean run;
	/**対戦終了フラグ*/
	private boolean hit;
	/**表示メッセージ*/
	private String disp_msg;
	/**メッセージの表示位置X*/
	private int disp_x;
	/**メッセージの表示位置Y*/
	private int disp_y;
	/**第一オフスクリーンイメージ*/
	private Image offs1;
	/**第一オフスクリーングラフィック*/
	private Graphics2D grf1;
	/**第二オフスクリーンイメージ*/
	private Image offs2;
	/**第二オフスクリーングラフィック*/
	private Graphics2D grf2;
	/**線の太さ*/
	private BasicStroke bs;
	/**
	 * Helper thread for timer; it is non-null while a countdown runs, and run keeps ticking only
	 * until stop sets it back to null.
	 */
	private Thread th = null;
	/**
	 * Red's connection (player 0, t0x, b0 fields); it is constructed before Blue's, and its first
	 * string is read as Red's start position.
	 */
	private TcpServer net1;
	/**
	 * Blue's connection (player 1, t1x, b1 fields), used by states 5 to 9.
	 */
	private TcpServer net2;
	/**受信文字列*/
	private String msg;
	/**受信した値*/
	private int val;
	/**移動方向*/
	private int dir;
	/**マッチ数*/
	private int game_cnt;
	/**ERRORフラグ*/
	private boolean para_err;
	/**スコア計算用TH0*/
	private int th_sum0;
	/**スコア計算用TH1*/
	private int th_sum1;
	/**スコア計算用TH0*/
	private int th_cnt0;
	/**スコア計算用TH1*/
	private int th_cnt1;
	/**スコア計算用TH0*/
	private int th_ave0;
	/**スコア計算用TH1*/
	private int th_ave1;
	/**
	 * Display names, at most four characters after truncation, drawn in the legend and in the win
	 * message.
	 */
	private String name_red;
	private String name_blue;
	/**的0のサイズ*/
	private double b0size;
	/**的1のサイズ*/
	private double b1size;
/****************************************************************************************************/
	/**的のサイズ(判定用)*/
	private int ballsize;
	/**小石*/
	private final double BALL_S = 3.0;
	/**中石*/
	private final double BALL_M = 7.0;
	/**大石*/
	private final double BALL_L = 10.0;
	/**穴の位置*/
	private boolean hole[];
/****************************************************************************************************/
	/*********************************  起動 *********************************/
	public static void main(String[] args) {
		// All work happens inside the constructor, so this call returns only after the match has
		// ended and both connections are closed.
		new Server2007();
	}
	/******************************/
	/** デフォルトコンストラクタ */
	/******************************/
	public Server2007() {
		super("TargetSearch2007 : Server2007 (Ver.070801)");
		// Order matters: positions and names are received before the window is set up and shown,
		// because paint reads t0x, t1x and both names.
		netInit();
		nameInit();
		windowInit();
		// Blocks for the whole match; the constructor returns only when mainLoop does.
		mainLoop();
	}
	/**************************************/
	/** コネクション初期化(ソケット作成) */
	/**************************************/
	private void netInit() {
		// Red(Client1)設定//
		net1 = new TcpServer(SOCKET_NUM);

		// The first string from each client is its start position; a string that does not parse as
		// an integer gets a random one, where Math.random() * 256 truncates to 0..255.
		msg = net1.getString();
		try {
			val = Integer.parseInt(msg);
		} catch(NumberFormatException ex) {
			val = (int)(Math.random() * 256d);
		}
		// Clamp to the 256-cell field, so -4 becomes 0 and 300 becomes 255; the movement code
		// keeps positions inside this range as well.
		if(val < 0) val = 0;
		if(val > 255) val = 255;
		t0x = val;
		System.out.println("    Red  - " + myPrint((int)t0x));
		// Blue(Client2)設定//
		net2 = new TcpServer(SOCKET_NUM);

		// Same parsing and clamping for Blue, on its own connection.
		msg = net2.getString();
		try {
			val = Integer.parseInt(msg);
		} catch(NumberFormatException ex) {
			val = (int)(Math.random() * 256d);
		}
		if(val < 0) val = 0;
		if(val > 255) val = 255;
		t1x = val;
		System.out.println("    Blue - " + myPrint((int)t1x));
	}
	/**********************/
	/** プレイヤー名の受信 */
	/**********************/
	private void nameInit() {
		// Each client's second string is its name, and Red's is read before Blue's.
		name_red = net1.getString();
		name_blue = net2.getString();
		// An empty name falls back to the colour name.
		if(name_red.length() == 0) {
			name_red = "Red";
		}
		if(name_blue.length() == 0) {
			name_blue = "Blue";
		}
		// Names are cut to four characters, so "abcdef" becomes "abcd", to fit the legend at x
		// 333.
		if(name_red.length() > 4) {
			name_red = name_red.substring(0, 4);
		}
		if(name_blue.length() > 4) {
			name_blue = name_blue.substring(0, 4);
		}
		// This check runs after truncation, so "abcdX" and "abcdY" both become "abcd". Blue's then
		// becomes "abcd2", five characters long.
		if(name_red.equals(name_blue)) {
			name_blue = name_blue + "2";
		}
		System.out.println("RED =" + name_red);
		System.out.println("BLUE=" + name_blue);
	}
	/*******************/
	/** 対戦の始まり */
	/*******************/
	private void begin() {
		// Flashes the background yellow then white as a start signal, each colour held for 30
		// ticks, about 0.9 s at the early 30 ms tick.
		setBackground(Color.yellow);
		timer(30);
		setBackground(Color.white);
		timer(30);
	}
	/*****************/
	/** メインループ */
	/*****************/
	private void mainLoop() {
		// setInit must run before the window is shown, because it allocates hole, which setOffs
		// reads while painting.
		setInit();
		setVisible(true);
		begin();
		// Replaces the 99 left by setInit so that play begins with Red's announce state.
		mode = 0;
		while(true) {
		// run is cleared by the announce states when hit is set, or by state 9 after the turn
		// limit; the loop then falls through to the shutdown below.
		if(!run) break;
		switch(mode) {
// -----------------------------------------------------------------
		/****************/
		/**  対戦の開始  **/
		/**              **/
		/*** Target(Red)  ***/
		/*** Start        ***/
		/****************/
		case 0:
			// Red's announce state. The repaint shows Blue's last result, or Blue's win if Blue's
			// throw set hit, and the pause holds that frame.
			repaint();
			timer(30);
			// A hit ends the match only here, after the win frame has been shown; mode still
			// advances, but the while check exits first.
			if(hit) run = false;
			mode = 1;
			break;
// -----------------------------------------------------------------
		case 1:
			/**
			 * 入力指示送信
			 *
			 * ・'@':入力指示
			 */
			net1.send("@");
			// Console log: the padded round number, then each exchanged token on one line until
			// the score line.
			System.out.print(myPrint(game_cnt) + " Red  - \"@\" - ");
			/**
			 * コマンドを受信する
			 *
			 * ・[:マイナス方向へ移動
			 * ・]:プラス方向へ移動
			 * ・<:マイナス方向へ投射
			 * ・>:プラス方向へ投射
			 */
			msg = net1.getString();
			System.out.print("'" + msg + "' - ");
			// Dispatch: '[' or ']' selects move state 2 with dir -1 or +1, and '<' or '>' selects
			// throw state 3 with b0dir -1 or +1.
			if(msg.equals("[")) {
				mode  = 2;
				dir = -1;
				break;
			}
			if(msg.equals("]")) {
				mode  = 2;
				dir = 1;
				break;
			}
			if(msg.equals("<")) {
				mode = 3;
				b0dir = -1;
				break;
			}
			if(msg.equals(">")) {
				mode = 3;
				b0dir = 1;
				break;
			}
			// Any other command skips straight to sending a result, so Red receives whatever
			// disp_msg last held and no average is updated.
			mode = 4;
			break;
// -----------------------------------------------------------------
		/******************/
		/** 座標値の入力  **/
		/**              **/
		/*** Target(Red)  ***/
		/*** Input Mode   ***/
		/******************/
		case 2:
		// Cleared for each turn; getValue returns 99 while it is set.
		para_err = false;
/****************************************************************************************************/
/*** ステップアップ処理 ****/
/***************************/
		if(b0size == BALL_M) {
			b0size = BALL_L;
		} else if(b0size == BALL_S) {
			b0size = BALL_M;
		}
/***************************/
/*** ステップアップ処理 ****/
/****************************************************************************************************/
			/**
			 * 移動量を受信する
			 *
			 * ・'[',']':int型(0-15)
			 */
			msg = net1.getString();
			// The move amount must parse and lie in 0..RETURN_VALUE_1 (15); otherwise it becomes 0
			// and the turn's score is 99.
			try {
				val = Integer.parseInt(msg);
			} catch(NumberFormatException ex) {
				val = 0;
				para_err = true;
			}
			if((val < 0) || (val > RETURN_VALUE_1)) {
				val = 0;
				para_err = true;
			}
			System.out.print(myPrint(val) + " - ");
/****************************************************************************************************/
			/**
			 * 指示終了の信号を受信
			 */
			msg = net1.getString();
			// A second string closes the instruction; it is only logged, never checked.
			System.out.print("'" + msg + "' - ");
/****************************************************************************************************/
			int move0 = val;
			// A zero or rejected move still clears the background, redraws and pauses, taking the
			// same screen time as a one-step move.
			boolean moving0 = move0 != 0;
			if(!moving0) {
				offs2 = null;
				timer(1);
				repaint();
				timer(10);
			}
			// Moves one cell per frame for move0 frames. Each step nulls offs2, so the background
			// with its holes is rebuilt and the old target outline and throw trail disappear.
			while(moving0) {
				offs2 = null;
				timer(1);
				repaint();
				t0x += dir;
				// Clamp at the field ends, so pushing against an edge leaves the target in place.
				if(t0x < 0) {
					t0x = 0;
				} else if(t0x > 255) {
					t0x = 255;
				}
/****************************************  穴チェック  ****************************************/
				// 座標が穴の位置にある場合//
				if(hole[(int)t0x]) t0x -= dir;
/****************************************  穴チェック  ****************************************/
				if(--move0 <= 0) moving0 = false;
				timer(10);
			}
			// The move result scores the gap between both targets and is shown above Red. Targets
			// at 100 and 130 give dist 30 and score 2; ballsize here is whatever the last throw by
			// either player set.
			disp_msg = "" + getValue(Math.abs((int)t0x - (int)t1x));
			disp_x = (int)t0x;
			disp_y = 20;
			repaint();
			mode = 4;
			break;
// -----------------------------------------------------------------
		/****************************/
		/** 投射のための情報入力    **/
		/**                        **/
		/*** Target0               ***/
		/*** Input Angle,Power     ***/
		/***  Sequence            ***/
		/****************************/
		case 3:
		// The hit radius for this throw is Red's current stone size: 3, 7 or 10.
		ballsize = (int)b0size;		// 当たり判定の設定
		para_err = false;
		/**
		 * 投射速度を受信する
		 *
		 * ・投射速度:int型(1-300)
		 */
		msg = net1.getString();
		// Speed must be 1..300 and angle 1..89; a bad value is stored as 0, flags the turn and
		// skips the throw.
		try {
			val = Integer.parseInt(msg);
		} catch(NumberFormatException ex) {
			val = 0;
			para_err = true;
		}
		if((val < 1) || (val > 300)) {
			val = 0;
			para_err = true;
		}
		b0vel = val;
		System.out.print(myPrint(val) + " - ");
		/**
		 * 投射角度を受信
		 *
		 * ・投射角度:int型(1-89)
		 */
		msg = net1.getString();
		try {
			val = Integer.parseInt(msg);
		} catch(NumberFormatException ex) {
			val = 0;
			para_err = true;
		}
		if((val < 1) || (val > 89)) {
			val = 0;
			para_err = true;
		}
		b0ang = val;
		System.out.print(myPrint(val) + " - ");
		// The stone starts on the ground at Red's position, and offs2 is cleared so the trajectory
		// trail starts on a fresh background.
		b0x = t0x;
		b0y = 0;
		offs2 = null;
		// An invalid parameter shows and sends "99" under Red instead of throwing, so no hit or
		// hole can result.
		if(para_err) {
			disp_msg = "99";
			disp_x = (int)t0x;
			disp_y = -10;
			repaint();
			timer(10);
		} else {
			target0Throw();
			// Must follow target0Throw, which leaves b0x at the landing cell drop0 that isHit0
			// compares with Blue's position.
			isHit0();
/****************************************  穴チェック  ****************************************/
			if((b0size == BALL_L) && (drop0 >= 0) && (drop0 <= 255)) {
				// 大石の着弾位置に穴を開ける//
				hole[drop0] = true;
			}
/****************************************  穴チェック  ****************************************/
		}
		// Running mean of Red's throw scores scaled by 100 in integer math, with invalid turns
		// counted as 99. Scores 2 and 3 give 5 * 100 / 2 = 250, and move turns add nothing.
		th_sum0 += Integer.parseInt(disp_msg);
		th_cnt0++;
		th_ave0 = th_sum0 * 100 / th_cnt0;
		b0size = BALL_S;			// 小石

		mode = 4;
		break;
// -----------------------------------------------------------------
		case 4:
		/**
		 * 結果を送信
		 *
		 * ・'%'に続けて得点
		 */
		net1.send("%");
		System.out.print("\"%\" - ");
		// The reply is always a '%' marker followed by the score string from the move or throw
		// just made, or 99.
		net1.send(disp_msg);
		System.out.print("\"" + disp_msg + "\" - ");
		System.out.println("Red  point = " + th_ave0);
		mode = 5;
		break;
// -----------------------------------------------------------------
		/******************/
		/**  対戦の開始  **/
		/**             **/
		/*** Target1(Blue)***/
		/*** Start       ***/
		/******************/
		case 5:
			// Blue's announce state mirrors state 0: it shows Red's result, or Red's win when
			// Red's throw set hit, before ending the match or prompting Blue.
			repaint();
			timer(30);
			if(hit) run = false;
			mode = 6;
			break;
// -----------------------------------------------------------------
		case 6:
			/**
			 * 入力指示送信
			 *
			 * ・'@':入力指示
			 */
			net2.send("@");
			// The round counter advances at each Blue prompt and starts at 1, so state 9 stops
			// play after Blue's 100th prompt; it also sets the tick length in run.
			game_cnt++;
			// Keeps the counter to three digits for myPrint's column.
			if(game_cnt > 999) game_cnt = 0;
			System.out.print("    Blue - \"@\" - ");
			/**
			 * コマンドを受信する
			 *
			 * ・[:マイナス方向へ移動
			 * ・]:プラス方向へ移動
			 * ・<:マイナス方向へ投射
			 * ・>:プラス方向へ投射
			 */
			msg = net2.getString();
			System.out.print("'" + msg + "' - ");
			// Same dispatch as Red's, into states 7 and 8, or 9 for anything else.
			if(msg.equals("[")) {
				mode  = 7;
				dir = -1;
				break;
			}
			if(msg.equals("]")) {
				mode  = 7;
				dir = 1;
				break;
			}
			if(msg.equals("<")) {
				mode = 8;
				b1dir = -1;
				break;
			}
			if(msg.equals(">")) {
				mode = 8;
				b1dir = 1;
				break;
			}
			mode = 9;
			break;
// -----------------------------------------------------------------
		/******************/
		/** 座標値の入力  **/
		/**              **/
		/*** Target(Blue) ***/
		/*** Input Mode   ***/
		/******************/
		case 7:
		// Blue's move state applies the same step-up, range, hole and scoring rules as state 2, to
		// b1size and t1x.
		para_err = false;
/****************************************************************************************************/
/*** ステップアップ処理 ****/
/***************************/
		if(b1size == BALL_M) {
			b1size = BALL_L;
		} else if(b1size == BALL_S) {
			b1size = BALL_M;
		}
/***************************/
/*** ステップアップ処理 ****/
/****************************************************************************************************/
			/**
			 * 移動量を受信する
			 *
			 * ・'[',']':int型(0-15)
			 */
			msg = net2.getString();
			try {
				val = Integer.parseInt(msg);
			} catch(NumberFormatException ex) {
				val = 0;
				para_err = true;
			}
			if((val < 0) || (val > RETURN_VALUE_1)) {
				val = 0;
				para_err = true;
			}
			System.out.print(myPrint(val) + " - ");
/****************************************************************************************************/
			/**
			 * 指示終了の信号を受信
			 */
			msg = net2.getString();
			System.out.print("'" + msg + "' - ");
/****************************************************************************************************/
			int move1 = val;
			boolean moving1 = move1 != 0;
			if(!moving1) {
				offs2 = null;
				timer(1);
				repaint();
				timer(10);
			}
			while(moving1) {
				offs2 = null;
				timer(1);
				repaint();
				t1x += dir;
				if(t1x < 0) {
					t1x = 0;
				} else if(t1x > 255) {	
					t1x = 255;
				}
/****************************************  穴チェック  ****************************************/
				// 座標が穴の位置にある場合//
				if(hole[(int)t1x]) t1x -= dir;
/****************************************  穴チェック  ****************************************/
				if(--move1 <= 0) moving1 = false;
				timer(10);
			}
			// Score for the gap after Blue's move, shown above Blue.
			disp_msg = "" + getValue(Math.abs((int)t0x - (int)t1x));
			disp_x = (int)t1x;
			disp_y = 20;
			repaint();
			mode = 9;
			break;
// -----------------------------------------------------------------
		/****************************/
		/** 投射のための情報入力    **/
		/**                        **/
		/*** Target1               ***/
		/*** Input Angle,Power     ***/
		/***  Sequence            ***/
		/****************************/
		case 8:
		// Blue's stone size becomes the radius used by isHit1, and by getValue for this throw and
		// for later moves.
		ballsize = (int)b1size;		// 当たり判定の設定
		para_err = false;
		/**
		 * 投射速度を受信する
		 *
		 * ・投射速度:int型(1-300)
		 */
		msg = net2.getString();
		try {
			val = Integer.parseInt(msg);
		} catch(NumberFormatException ex) {
			val = 0;
			para_err = true;
		}
		if((val < 1) || (val > 300)) {
			val = 0;
			para_err = true;
		}
		b1vel = val;
		System.out.print(myPrint(val) + " - ");
		/**
		 * 投射角度を受信
		 *
		 * ・投射角度:int型(1-89)
		 */
		msg = net2.getString();
		try {
			val = Integer.parseInt(msg);
		} catch(NumberFormatException ex) {
			val = 0;
			para_err = true;
		}
		if((val < 1) || (val > 89)) {
			val = 0;
			para_err = true;
		}
		b1ang = val;
		System.out.print(myPrint(val) + " - ");
		b1x = t1x;
		b1y = 0;
		offs2 = null;
		if(para_err) {
			disp_msg = "99";
			disp_x = (int)t1x;
			disp_y = -10;
			repaint();
			timer(10);
		} else {
			// As for Red, target1Throw leaves b1x at drop1 before isHit1 compares it with Red's
			// target.
			target1Throw();
			isHit1();
/****************************************  穴チェック  ****************************************/
			if((b1size == BALL_L) && (drop1 >= 0) && (drop1 <= 255)) {
				// 大石の着弾位置に穴を開ける//
				hole[drop1] = true;
			}
/****************************************  穴チェック  ****************************************/
		}
		// Blue's running mean of throw scores, scaled by 100 the same way as Red's.
		th_sum1 += Integer.parseInt(disp_msg);
		th_cnt1++;
		th_ave1 = th_sum1 * 100 / th_cnt1;
		b1size = BALL_S;			// 小石

		mode = 9;
		break;
// -----------------------------------------------------------------
		case 9:
		/**
		 * 結果を送信
		 * 
		 * ・'%'に続けて得点
		 */
		net2.send("%");
		System.out.print("\"%\" - ");
		net2.send(disp_msg);
		System.out.print("\"" + disp_msg + "\" - ");
		System.out.println("Blue point = " + th_ave1);
		// Normally returns to Red's announce state; past the turn limit it switches to the finish
		// frame instead.
		mode = 0;
		if(game_cnt > TURN_LIMIT) {
			System.out.println("* * * " + TURN_LIMIT + " OVER * * *");
			// mode 10 makes paint draw the final verdict from the two averages, and clearing run
			// exits the loop without another announce.
			mode = 10;
			timer(30);
			repaint();
			run = false;
		}
		break;
// -----------------------------------------------------------------
		}	// End of Switch //
		}	// End of While  //
		// Shutdown sends each client '*' and then closes both connections, whether the match ended
		// by a hit or by the limit.
		net1.send("*");
		System.out.println("    Red  - \"*\"");
		net2.send("*");
		System.out.println("    Blue - \"*\"");
		/**
		 * TCP/IPの切断
		 */
		net1.close();
		net2.close();
		System.out.println("* * * GAME SET * * *");
		return;
	}
	/**************************/
	/** 各マッチの初期化処理  **/
	/**************************/
	private void setInit() {
		// Resets all per-match state; the 99 mode is only a placeholder that mainLoop replaces
		// with 0.
		run = true;
		hit = false;
		game_cnt = 1;
		para_err = false;
		th_sum0 = 0;
		th_sum1 = 0;
		th_cnt0 = 0;
		th_cnt1 = 0;
		th_ave0 = 0;
		th_ave1 = 0;
/****************************************************************************************************/
/**  的の初期投射角度＆速度  **/
/****************************************************************************************************/
		b0vel = 30d;
		b0ang = 70d;
		b1vel = 40d;
		b1ang = 70d;
/****************************************************************************************************/
		mode = 99;
		disp_msg = "";
		disp_x = (int)b0x;
		disp_y = 20;

		b0size = BALL_S;	/* 小石 */
		b1size = BALL_S;	/* 小石 */
		ballsize = (int)BALL_S;	/* 判定サイズ */
/****************************************  穴チェック  ****************************************/
		// 穴の位置の初期化 //
		hole = new boolean[256];
		Arrays.fill(hole, false);
/****************************************  穴チェック  ****************************************/
		return;
	}
	/***********************************************/
	/**  着弾距離計算<br>
	 *   (X[m] = (V0[m/s]^2)sin2θ / g[m/s^2]) 
	 */
	/***********************************************/
	private void setDistance() {
		// Range formula X = v² sin 2θ / g added to Red's position with no direction applied. With
		// v=30 and θ=45 the range is 900 / 9.80665 ≈ 91.8, so from t0x=100 drop0 becomes 191.
		drop0 = (int)((Math.pow(b0vel, 2) * Math.sin(2 * Math.toRadians(b0ang))) / GRV + t0x);
	}
	/***********/
	/**高さ算出*/
	/***********/
	private void setHeight() {
		// 的0の処理 //
		b0y = -1d * GRV * Math.pow((b0x - t0x)*b0dir, 2) / (2 * Math.pow(b0vel, 2) * Math.pow(Math.cos(Math.toRadians(b0ang)), 2)) + Math.tan(Math.toRadians(b0ang)) * (b0x - t0x)*b0dir;
		// 的1の処理 //
		b1y = -1d * GRV * Math.pow((b1x - t1x)*b1dir, 2) / (2 * Math.pow(b1vel, 2) * Math.pow(Math.cos(Math.toRadians(b1ang)), 2)) + Math.tan(Math.toRadians(b1ang)) * (b1x - t1x)*b1dir;
	}
	/********************/
	/** ウィンドウ設定  **/
	/********************/
	private void windowInit() {
		// Fixed 420x320 frame: the field spans x 50..305 (X_PLUS plus cells 0..255), the legend
		// sits at x 333 and the ground is at y 285.
		setBounds(200, 240, 420, 320);
		setBackground(Color.yellow);
		setLayout(null);		// no Layout Manager
		setResizable(false);
		addWindowListener(this);
		// Two-pixel round stroke shared by both offscreen graphics.
		bs = new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}
	/******************/
	/** Closing Event */
	/******************/
	public void windowClosing(WindowEvent ev) {
		// Closing the window ends the whole process at once, mid-turn or not, and no '*' is sent
		// to the clients.
		System.exit(0);
	}
	public void windowOpened(WindowEvent ev) {	/* not used */	}
	public void windowClosed(WindowEvent ev) {	/* not used */	}
	public void windowIconified(WindowEvent ev) {	/* not used */	}
	public void windowDeiconified(WindowEvent ev) {	/* not used */	}
	public void windowActivated(WindowEvent ev) {	/* not used */	}
	public void windowDeactivated(WindowEvent ev) {	/* not used */	}
	/***********************/
	/** Threadタイマー処理 */
	/***********************/
	private void timer(int limit) {
		// Blocks the caller for about limit ticks: the count is reset, the helper thread is
		// started, and join waits for its run loop to end. timer(10) early in a match lasts about
		// 10 × 30 ms = 300 ms.
		this.limit = limit;
		cnt = 0;
		start();
		try {
			th.join();
		} catch(Exception e) {}
	}
	/**********************/
	/** Threadスタート時 */
	/**********************/
	public void start() {
		// A thread is started only when none is active, so th also serves as the running flag.
		if(th == null) {
			th = new Thread(this);
			th.start();
		}
	}
	/*********************/
	/** Threadストップ時 */
	/*********************/
	public void stop() {
		// Nulling th is what ends run's loop; the thread exits at its next check.
		th = null;
	}
	/******************/
	/** Thread実行処理 */
	/******************/
	public void run() {
		int slpx = 30;
		while(th != null) {
/****************************************************************************************************/
/**  ミリ秒:マッチ数が進むほど速くする  **/
/****************************************************************************************************/
			if(game_cnt >= 30) {
				slpx = 5;
			} else if(game_cnt >= 20) {
				slpx = 10;
			} else if(game_cnt >= 10) {
				slpx = 20;
			} else {
				slpx = 30;
			}
/****************************************************************************************************/
			try {
				Thread.sleep(slpx);
			} catch(Exception ex) {}
			// cnt and limit are set by timer before the thread starts, and reaching limit stops
			// the loop.
			if(++cnt >= limit) stop();
		}
	}
	/****************************/
	/**的0の投射処理*/
	/****************************/
	private void target0Throw() {
		// Landing cell is the thrower's position plus direction times v² sin 2θ / g, truncated
		// toward zero. With t0x=100, b0dir=-1, v=30 and θ=45, 100 - 91.8 = 8.2, so drop0 = 8.
		drop0 = (int)(t0x + b0dir * (Math.pow(b0vel, 2) * Math.sin(2 * Math.toRadians(b0ang))) / GRV);	// 落下地点の算出
		int exp_x = 0;
		// Animates one cell per frame: setHeight recomputes the parabola height for the distance
		// travelled, then the stone steps toward drop0. The loop ends once b0x passes drop0, or
		// passes the field edge first, in which case exp_x marks the throw as off the field and
		// the label moves beside that edge.
		for(boolean flag = true; flag; ) {
			timer(1);
			setHeight();
			repaint();
			b0x += b0dir;
			if(b0dir == 1) {
				/*****************/
				/**正の方向投射**/
				/*****************/
				if(b0x > drop0) {
					flag = false;
				} else if(b0x > 255) {		// 端に当たる //
					flag = false;
					exp_x = 1;
					disp_x = 260;
					disp_y = -20;
				}
			} else if(b0dir == -1) {
				/*****************/
				/**負の方向投射**/
				/*****************/
				if(b0x < drop0) {
					flag = false;
				} else if(b0x < 0) {		// 端に当たる //
					flag = false;
					exp_x = 1;
					disp_x = -5;
					disp_y = -20;
				}
			}
		}
		// Whatever stopped the animation, the stone snaps to drop0 on the ground, which lies
		// outside 0..255 after an edge stop.
		b0x = drop0;		// 落下地点の代入
		b0y = 0;
		// Red's throw is scored by its distance from Blue's target. drop0=188 and t1x=180 give
		// dist 8: score 1 with a medium stone and 0 with a large one.
		disp_msg = "" + getValue(Math.abs(drop0 - (int)t1x));
		// disp_y -10 marks an in-field landing, and paint uses it to draw the landing tick.
		if(exp_x == 0) {
			disp_x = (int)b0x;// 端に当たっていないとき
			disp_y = -10;
		}
		// Holds the landed frame before the result is sent.
		timer(10);
	}
	/****************************/
	/**的1の投射処理*/
	/****************************/
	private void target1Throw() {
		// Mirror of target0Throw for Blue's stone, using b1dir, b1vel and b1ang.
		drop1 = (int)(t1x + b1dir * (Math.pow(b1vel, 2) * Math.sin(2 * Math.toRadians(b1ang))) / GRV);	// 落下地点の算出
		int exp_x = 0;
		for(boolean flag = true; flag; ) {
			timer(1);
			setHeight();
			repaint();
			b1x += b1dir;
			if(b1dir == 1) {
				/*****************/
				/**正の方向投射**/
				/*****************/
				if(b1x > drop1) {
					flag = false;
				} else if(b1x > 255) {		// 端に当たる //
					flag = false;
					exp_x = 1;
					disp_x = 260;
					disp_y = -20;
				}
			} else if(b1dir == -1) {
				/*****************/
				/**負の方向投射**/
				/*****************/
				if(b1x < drop1) {
					flag = false;
				} else if(b1x < 0) {		// 端に当たる //
					flag = false;
					exp_x = 1;
					disp_x = -5;
					disp_y = -20;
				}
			}
		}
		b1x = drop1;		// 落下地点の代入
		b1y = 0;
		// Blue's throw is scored against Red's target t0x.
		disp_msg = "" + getValue(Math.abs(drop1 - (int)t0x));
		if(exp_x == 0) {
			disp_x = (int)b1x;// 端に当たっていないとき
			disp_y = -10;
		}
		timer(10);
	}
	/*****************************/
	/** 的0の着弾判定  **/
	/*****************************/
	private void isHit0() {
		// A hit needs the landing cell strictly closer than the stone size to Blue's target, the
		// same test as getValue's score 0; with size 7, a gap of 6 ends the match for Red.
		if(Math.abs(b0x - t1x) < ballsize) {
			hit = true;
		}
	}
	/*****************************/
	/** 的1の着弾判定 **/
	/*****************************/
	private void isHit1() {
		// Same test for Blue's landing against Red's target.
		if(Math.abs(b1x - t0x) < ballsize) {
			hit = true;
		}
	}
	/**************************/
	/** 距離から得点への変換 **/
	/**************************/
	private int getValue(int dist) {
		// An invalid parameter overrides any distance with 99.
		if(para_err) return(99);
		int ans = 0;
/****************************************************************************************************/
/**  得点0〜5  **/
/****************************************************************************************************/
		if(dist < ballsize) {
			ans = 0;
		} else if(dist < RETURN_VALUE_1) {
			ans = 1;
		} else if(dist < RETURN_VALUE_2) {
			ans = 2;
		} else if(dist < RETURN_VALUE_3) {
			ans = 3;
		} else if(dist < RETURN_VALUE_4) {
			ans = 4;
		} else {
			ans = 5;
		}
/****************************************************************************************************/
/**  得点0〜5  **/
/****************************************************************************************************/
		return(ans);
	}
	/**************************************/
	/** オフスクリーンイメージの生成 */
	/**************************************/
	private void setOffs() {
		// offs1 is the frame buffer, built once. createImage returns null before the frame is
		// displayable, and the resulting NullPointerException is swallowed in paint.
		if(offs1 == null) {
			offs1 = createImage(getWidth(), getHeight());
			grf1 = (Graphics2D)offs1.getGraphics();
			grf1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			grf1.setStroke(bs);
		}
		// offs2 holds the background plus everything paint adds to it. It is rebuilt only when
		// game code sets it to null, so outlines and the throw trail pile up until then.
		if(offs2 == null) {
/****************************************************************************************************/
/**  グリッド設定  **/
/****************************************************************************************************/
		offs2 = createImage(getWidth(), getHeight());
		grf2 = (Graphics2D)offs2.getGraphics();
		grf2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		grf2.setStroke(bs);
		grf2.setFont(new Font("Default", Font.BOLD, 14));
		grf2.setColor(Color.black);
		// Field outline 255 pixels wide from X_PLUS, with its top edge on the ground line Y_PLUS.
		grf2.drawRect((int)X_PLUS, (int)Y_PLUS, 255, 24);
/****************************************  穴チェック  ****************************************/
		// 穴の描画//
		grf2.setColor(new Color(110, 55, 10));
		// Each hole is drawn as a short brown vertical line below the ground at its cell.
		for(int cnt0 = 0;cnt0 < hole.length;cnt0++) {
			if(hole[cnt0]) {
				grf2.drawLine((int)(cnt0 + X_PLUS), (int)(Y_PLUS), (int)(cnt0 + X_PLUS), ((int)Y_PLUS + 16));
			}
		}
/****************************************  穴チェック  ****************************************/
/****************************************************************************************************/
/**  名前と的の凡例  **/
/****************************************************************************************************/
		grf2.setColor(Color.red);
		// Names sit beside the legend markers, Red above Blue.
		grf2.drawString(name_red, 333, 90);
		grf2.setColor(Color.blue);
		grf2.drawString(name_blue, 333, 154);
		int x = 333;
		int y = 70;
		int y_ = 134;

		/**的0**/
		GeneralPath redPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		// Red's legend marker, the same outline drawn under Red's target in paint, anchored at
		// (333, 70).
		redPath.moveTo(x, (y - 10));
		redPath.lineTo(x, (y - 5));
		redPath.lineTo((x - 5), (y - 5));
		redPath.lineTo((x - 5), y);
		redPath.lineTo((x + 5), y);
		redPath.lineTo((x + 5), (y - 5));
		redPath.lineTo(x, (y - 5));
		redPath.closePath();
		grf2.setPaint(Color.red);
		grf2.draw(redPath);

		/**的1**/
		GeneralPath bluePath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		// Blue's legend marker, a triangle matching Blue's target shape.
		bluePath.moveTo(x, (y_ - 10));
		bluePath.lineTo((x - 5), y_);
		bluePath.lineTo((x + 5), y_);
		bluePath.closePath();
		grf2.setPaint(Color.blue);
		grf2.draw(bluePath);
		}
	}
	/*********************/
	/** 画面の描画 */
	/*********************/
	public void paint(Graphics g) {
		try {
			// Each frame draws the targets, trail dot and results onto offs2, then copies it into
			// offs1. The stone-size markers and the flying stone go on offs1 only, and offs1 is
			// then copied to the window.
			setOffs();
/****************************************************************************************************/
/**  Target(追尾表示)  **/
/****************************************************************************************************/
			/**的0**/
			GeneralPath redPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
			// Red's target outline at its current cell, from y 275 down to the ground at 285; old
			// outlines stay on offs2 until it is rebuilt.
			redPath.moveTo((int)(t0x + X_PLUS), 275);
			redPath.lineTo((int)(t0x + X_PLUS), 280);
			redPath.lineTo((int)(t0x - 5 + X_PLUS), 280);
			redPath.lineTo((int)(t0x - 5 + X_PLUS), 285);
			redPath.lineTo((int)(t0x + 5 + X_PLUS), 285);
			redPath.lineTo((int)(t0x + 5 + X_PLUS), 280);
			redPath.lineTo((int)(t0x + X_PLUS), 280);
			redPath.closePath();
			grf2.setPaint(Color.red);
			grf2.draw(redPath);

			/**的1**/
			GeneralPath bluePath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
			bluePath.moveTo((int)(t1x + X_PLUS), 275);
			bluePath.lineTo((int)(t1x - 5 + X_PLUS), 285);
			bluePath.lineTo((int)(t1x + 5 + X_PLUS), 285);
			bluePath.closePath();
			grf2.setPaint(Color.blue);
			grf2.draw(bluePath);

			/**移動過程**/
			if(mode == 3) {
				grf2.setColor(Color.orange);
				grf2.drawOval((int)(b0x - 1 + X_PLUS), (int)(Y_PLUS - (b0y + 1)), 2, 2);
			} else if(mode == 8) {
				grf2.setColor(Color.cyan);
				grf2.drawOval((int)(b1x - 1 + X_PLUS), (int)(Y_PLUS - (b1y + 1)), 2, 2);
			}
			/**結果**/
			if(mode == 0) {		/** Redのターン **/
				if(hit) {
					grf2.setColor(Color.cyan);
					grf2.fillOval((int)(b1x - 16 + X_PLUS), (int)(Y_PLUS - (b1y + 16)), 32, 32);
					grf2.setColor(Color.blue);
					grf2.drawString(name_blue + "  Win", 50, 70);
				} else {
					grf2.setColor(Color.red);
					grf2.drawString("Ready...", 50, 70);
					grf2.setColor(Color.blue);
					// The tick appears when disp_y is -10, which an in-field landing and a
					// rejected throw both set; edge stops use -20 and moves use 20.
					if(disp_y == -10) grf2.drawLine((int)(b1x + X_PLUS), (int)(Y_PLUS), (int)(b1x + X_PLUS), ((int)Y_PLUS + 10));
					grf2.drawString(disp_msg, disp_x + (int)X_PLUS, (int)Y_PLUS + disp_y);
				}
			} else if(mode == 5) {	/** Blueのターン **/
				if(hit) {
					grf2.setColor(Color.orange);
					grf2.fillOval((int)(b0x - 16 + X_PLUS), (int)(Y_PLUS - (b0y + 16)), 32, 32);
					grf2.setColor(Color.red);
					grf2.drawString(name_red + "  Win", 50, 70);
				} else {
					grf2.setColor(Color.blue);
					grf2.drawString("Ready...", 50, 70);
					grf2.setColor(Color.red);
					if(disp_y == -10) grf2.drawLine((int)(b0x + X_PLUS), (int)(Y_PLUS), (int)(b0x + X_PLUS), ((int)Y_PLUS + 10));
					grf2.drawString(disp_msg, disp_x + (int)X_PLUS, (int)Y_PLUS + disp_y);
				}
			} else if(mode == 10) {	/** Finish **/
				// Verdict on the scaled averages: equal values draw. Red wins when its average is
				// nonzero and below Blue's (250 against 300), or when Blue's is zero; every other
				// case goes to Blue.
				if(th_ave0 == th_ave1) {
					grf2.setColor(Color.black);
					grf2.drawString("Draw", 50, 70);
				} else if(((th_ave0 > 0) && (th_ave0 < th_ave1)) || (th_ave1 == 0)) {
					grf2.setColor(Color.yellow);
					grf2.drawOval((int)(t1x - 16 + X_PLUS), (int)(Y_PLUS - (b0y + 16)), 32, 32);
					grf2.setColor(Color.orange);
					grf2.fillOval((int)(t1x - 10 + X_PLUS), (int)(Y_PLUS - (b0y + 10)), 20, 20);
					grf2.setColor(Color.red);
					grf2.drawString(name_red + "  Win", 50, 70);
				} else {
					grf2.setColor(Color.yellow);
					grf2.drawOval((int)(t0x - 16 + X_PLUS), (int)(Y_PLUS - (b1y + 16)), 32, 32);
					grf2.setColor(Color.cyan);
					grf2.fillOval((int)(t0x - 10 + X_PLUS), (int)(Y_PLUS - (b1y + 10)), 20, 20);
					grf2.setColor(Color.blue);
					grf2.drawString(name_blue + "  Win", 50, 70);
				}
			}
			// Table Image Processing //
			grf1.drawImage(offs2, 0, 0, this);
			/**的0サイズ**/
			grf1.setColor(Color.red);
			// Current stone sizes drawn beside each legend entry, growing with the step-up.
			grf1.drawOval((int)(350 + b0size * 2), (int)(65 - b0size), (int)(b0size * 2), (int)(b0size * 2));
			/**的1サイズ**/
			grf1.setColor(Color.blue);
			grf1.fillOval((int)(350 + b1size * 2), (int)(125 - b1size), (int)(b1size * 2), (int)(b1size * 2));
			// 的投射時の処理 //
			if(mode == 3) {
				/**的0サイズ**/
				grf1.setColor(Color.red);
				grf1.drawOval((int)(b0x - b0size + X_PLUS), (int)(Y_PLUS - (b0y + b0size)), (int)(b0size * 2), (int)(b0size * 2));
			} else if(mode == 8) {
				/**的1サイズ**/
				grf1.setColor(Color.blue);
				grf1.fillOval((int)(b1x - b1size + X_PLUS), (int)(Y_PLUS - (b1y + b1size)), (int)(b1size * 2), (int)(b1size * 2));
			}
			g.drawImage(offs1, 0, 0, this);
		} catch(NullPointerException e) {	/* Exception NOT Output */	}
	}
	/*********************/
	/** 画面の更新 */
	/*********************/
	public void update(Graphics g) {
		// Calls paint directly, skipping the usual background clear; offs1 covers the window
		// anyway.
		paint(g);
	}
	/**************************/
	/** 右詰め3桁の文字列へ変換 **/
	/**************************/
	private String myPrint(int val) {
		// Pads to width three for the console log: 7 becomes "  7", 42 becomes " 42", values of
		// 100 and up are unchanged, and negative values also take the two-space branch.
		String rtn = "";
		if(val < 10) {
			rtn = "  " + val;
		} else if(val < 100) {
			rtn = " " + val;
		} else {
			rtn = "" + val;
		}
		return(rtn);
	}
}
