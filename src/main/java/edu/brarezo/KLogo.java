/*
 * Replays a turtle-graphics program in an AWT window. Calls to left, right, forward and draw act
 * at once on a planned state (p_ang, p_x0, p_y0, prechk). Each call can plot the pen path into the
 * dot grid, and each appends one KLogoMemory snapshot to vect, with sensor hits worked out from
 * dot as it stood at that moment. The STEP button or the AUTO thread then calls exec, which copies
 * snapshot cnt into the shown state and repaints, drawing each forward segment onto a persistent
 * trail image. After the last snapshot the step buttons are removed and a PRINT button appears; it
 * prints the trail with host, path, time and user.
 */
package edu.brarezo;

import java.awt.BasicStroke;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.GeneralPath;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class KLogo extends Frame implements ActionListener,Printable,Runnable,WindowListener {

    private static final String VER = "1.3.7";

    /**
     * Side of the square window in pixels and of the dot grid; also the limit for plotting and
     * sensing.
     */
    private static final int WIN_MAX = 400;
    /**
     * Pause in milliseconds between steps in AUTO mode.
     */
    private static final int INTERVAL = 100;

    /**
     * Shown heading in degrees, loaded from a snapshot by exec; 0 points right and, since screen y
     * grows downward, -90 points up.
     */
    private float ang;
    private float x0,y0;
    
    /**
     * Planned heading and position, advanced at once by the command methods; they run ahead of the
     * shown state until playback catches up.
     */
    private float p_ang;
    private float p_x0,p_y0;
    
    /**
     * Shown position before the latest exec, used as the start of the trail segment that paint
     * draws.
     */
    private float xkako;
    private float ykako;
    
    /**
     * Shown pen state; it decides whether paint draws the trail segment and the centre dot.
     */
    private boolean pen;
    /**
     * Planned pen state, set by draw and read by go and the snapshots.
     */
    private boolean prechk;
    /**
     * True when the shown step was a forward move.
     */
    private boolean isgo;
    
    /**
     * Index of the next snapshot in vect for exec to play.
     */
    private int cnt;

    private Button[] btn;

    /**
     * Composed frame, rebuilt on each paint from the trail plus cursor and sensors.
     */
    private Image offs1;
    private Graphics2D grf1;

    /**
     * Trail layer; segments drawn here stay across paints.
     */
    private Image offs2;
    private Graphics2D grf2;

    private String name;
    private String host;
    private String time;
    private String path;
    private String title;
    /**
     * KLogoMemory snapshots, one per command, in call order.
     */
    private Vector vect;
    /**
     * Identity of the AUTO thread; run keeps looping only while this still refers to itself.
     */
    private volatile Thread th;
    /**
     * True while AUTO mode is on; decides what the AUTO/STOP button does next.
     */
    private boolean auto;
    private PrinterJob pjob;
    
    /**
     * Grid indexed [y][x], set to 1 where the planned pen path passed.
     */
    private int[][] dot; 
    /**
     * Shown sensor rows, each laid out as {hit, x, y}.
     */
    private int[][] sens; 
    
    /**
     * Reads system info first so pjob and name exist, then builds and shows the window; commands
     * can be queued once this returns.
     */
    public KLogo(String title) {
    	super();
    	
    	getInfo();
    	
        this.title = title;
    	
    	init(); // 初期化
    }
    
    public KLogo() {
    	super();
    	getInfo(); 
    	// Uses the printer user name from getInfo as the title, so getInfo has to run before this
    	// assignment.
    	title = name;
    	init(); // 初期化
    }
    
    /**
     * Resets grid, sensors, counter and snapshot list, puts the planned and shown states at the
     * window centre facing up with the pen down, and then shows the window.
     */
    private void init(){

        // 画面イメージ
        dot = new int[WIN_MAX][WIN_MAX];
        for( int i=0; i<dot.length; i++ ) {
            Arrays.fill(dot[i], 0);
        }

        // センサーデータ
        sens = new int[5][3];
        for( int i=0; i<sens.length; i++ ) {
            Arrays.fill(sens[i], 0);
        }

        cnt = 0;                    // 命令カウンタ
        vect = new Vector();        // 学習データ

        // 初期状態
        ang = -90f;
        x0 = (float) WIN_MAX/2;
        y0 = (float) WIN_MAX/2;
        p_ang = ang;
        p_x0 = x0;
        p_y0 = y0;
        pen = true;
        prechk = pen;
        isgo = false;
        xkako = x0;
        ykako = y0;
        
        windowInit();               // GUI用ウィンドウ
        auto = false;               // 自動実行を示すフラグ
    }
    
    // 左回転
    public void left( int a ){
    	
    	// Turns the planned heading by -a degrees, which is counter-clockwise on screen, and
    	// records a snapshot that does not move.
    	p_ang -= a;
    	
        // Once the heading's size passes 360 it is folded by IEEEremainder into -180..180; for
        // example 370 becomes 10. Values up to 360 in size are kept as they are.
        if( Math.abs(p_ang) > 360f ) {
            p_ang = (float)Math.IEEEremainder(p_ang,360.0);
        }

        // The snapshot must exist before checkSensor, which writes its result into this newest
        // entry.
        vect.addElement( 
        		new KLogoMemory( p_ang, p_x0, p_y0, prechk, false ) 
        );
        
        checkSensor();
    }
    
    // 右回転
    public void right( int a ){
    	
    	// Turns the planned heading clockwise on screen by a degrees.
    	p_ang += a;
    	
        // Same folding as in left; for example -375 becomes -15.
        if( Math.abs(p_ang) > 360f ) {
            p_ang = (float)Math.IEEEremainder(p_ang,360.0);
        }

        vect.addElement( 
        		new KLogoMemory( p_ang, p_x0, p_y0, prechk, false ) 
        );
        
        checkSensor();
    }
    
    // 前進
    public void forward( int a ) {
        
        // Moves and plots first so the snapshot holds the end position of the move; it is marked
        // as a forward step so paint draws the segment.
        go(a);
        
        vect.addElement( 
        		new KLogoMemory( p_ang, p_x0, p_y0, prechk, true ) 
        );

        checkSensor();
    }
    
    // ペンアップ・ダウン
    public void draw(boolean down){
        
        // Only the planned pen changes; the snapshot keeps position and heading, so playing it
        // just switches the pen and sensor display.
        if( down ){ prechk = true;  vect.addElement( new KLogoMemory( p_ang, p_x0, p_y0, prechk, false ) ); }
        else      { prechk = false; vect.addElement( new KLogoMemory( p_ang, p_x0, p_y0, prechk, false ) ); }

        checkSensor();
    }

    // ペンの状態取得
    public boolean isDraw() {
    	// Reports the planned pen state, which can differ from what playback is showing.
    	return prechk;
    }
    
    // センサー・データ取得
    public boolean[] getSensor() {

    	// Converts the hit flags of the latest snapshot to booleans. Index 0 looks 30 degrees to
    	// the left of the heading, 2 straight ahead, and 4 30 degrees to the right. vect must
    	// already hold a snapshot.
    	boolean[] dst = new boolean[5];
    	
    	int[][] sen = ( (KLogoMemory)vect.elementAt( vect.size()-1 ) ).getSensor();
        for( int i=0; i<sen.length; i++ ) {
        	if( sen[i][0] == 1 ) { dst[i] = true; } else { dst[i] = false; }
        }
        
        return dst;
    }
    
    // デバッグ用出力メソッド
    public void println( String a ){
        ( (KLogoMemory)vect.elementAt( vect.size()-1 ) ).setString( a );
    }
    
    /**
     * Each println overload appends text to the message of the latest snapshot, and exec prints it
     * when that step plays; at least one command must be recorded first.
     */
    public void println( int a ){
        ( (KLogoMemory)vect.elementAt( vect.size()-1 ) ).setString( String.valueOf(a) );
    }
    
    public void println( boolean a ){
        ( (KLogoMemory)vect.elementAt( vect.size()-1 ) ).setString( String.valueOf(a) );
    }
    
    //---------------------------------------------------------------------------------------------
    //Override actionPerformed
    public void actionPerformed(ActionEvent e) {
        // STEP plays one snapshot on the event thread.
        if( e.getSource() == btn[0] ){      // 再生（STEP）
            exec();
        }
        else if( e.getSource() == btn[1] ){	// プリント
            printButtonClicked();       	// プリント・ボタン
        }
        else if( e.getSource() == btn[2] ){ // 再生（AUTO）
            // While AUTO runs, STEP is removed and the label reads STOP; stopping puts STEP back
            // and relabels AUTO.
            if( auto ) { 
            	add(btn[0]);
            	btn[2].setLabel("AUTO");
            	auto = false;
                stop();                     // スレッド停止
            }
            else       { 
            	remove(btn[0]);
            	btn[2].setLabel("STOP");
            	auto = true;
                start();                    // スレッド開始
            }
        }
    }

    // "プリント"ボタンの処理
    private void printButtonClicked(){
        
        // Page setup comes first, then the print dialog; pjob.print then calls this object's print
        // method. pjob is set by getInfo.
        PageFormat format = pjob.pageDialog( pjob.defaultPage() );
        pjob.setPrintable(this, format);

        if( pjob.printDialog() ) {          // プリント可能
            try {
            	pjob.print();               // プリント開始
            } 
            catch( Exception ex ) {
                System.err.println( ex );
            }
            // The PRINT button is removed once printing was started, even if it threw, so it can
            // be used only once; a cancelled dialog keeps it.
            remove(btn[1]);                 // プリントボタン削除
        }
        else {                              // プリントキャンセル
            System.err.println("PrintJob canceled");
        }
    }
    //---------------------------------------------------------------------------------------------
    
    // スレッドスタート
    public void start(){
        // A second start while a thread is registered does nothing.
        if( th==null ){
            th = new Thread(this);
            th.start();
        }
    }

    // スレッドストップ
    public void stop(){
        // Stopping only clears th. The loop sees that th is no longer its own thread after its
        // current exec and sleep, and then ends.
        th = null;
    }

    // スレッドランナー
    public void run() {
        // Calls exec every INTERVAL ms; exec itself calls stop after the last snapshot, which ends
        // this loop. An interrupted sleep is ignored.
        while( th==Thread.currentThread() ){ //　自動実行モード
            exec();                         // 命令実行
            try { Thread.sleep(INTERVAL); } // インターバル
            catch(Exception e) {}           // 例外処理
        }
    }

    // エイリアスの実行
    private void exec() {
        
        // Saves the shown position so paint can draw the segment from it to the new one.
        xkako = x0;                         // 座標を記憶
        ykako = y0;

        // 命令用データからパラメータを取得-
        if( cnt >= vect.size() ){           // 最終データ
            
            // Past the last snapshot, the step controls give way to PRINT and any AUTO thread is
            // told to stop. cnt still grows and repaint still runs, and the last shown state stays
            // as it was.
            remove(btn[0]);                 // STEPボタン削除
            remove(btn[2]);                 // AUTOボタン削除
            
            add(btn[1]);                    // プリントボタン
            
            stop();                         // スレッドストップ
        }
        else {
            // Loads the whole shown state from snapshot cnt; sens becomes that snapshot's own
            // sensor array.
            KLogoMemory mem =(KLogoMemory) vect.elementAt( cnt );
           
            ang  = mem.getAng();            // 角度
            x0   = mem.getX();              // X座標
            y0   = mem.getY();              // Y座標

            pen  = mem.getPen();            // ペンの状態
            isgo = mem.getGo();             // 前進or 回転

            sens = mem.getSensor();         // センサーデータ
            
            // 標準出力にデバッグ用フリーメッセージ出力
            if( !mem.getString().equals("") ) {
                // The message is printed each time this step is played.
                System.out.println( mem.getString() );
            }
        }
        cnt++;
        repaint();
    }

    // 前進
    private void go( int g ) {
        // Moves the planned position |g| unit steps along the heading, backwards when g is
        // negative, and marks each visited cell while the planned pen is down. Example: from
        // (200,200) at -90 degrees, go(30) ends near (200,170) and marks cells along x=200.
        int h;
        
        // 引数が負の場合はマイナス１
        if( g<0 ){ h=-1; } else { h=1; }
        // 移動量分移動
        for( int i=0; i<Math.abs(g); i++ ){
            // Positions stay floats; the grid cell is their truncation.
            p_x0 += h*( Math.cos(Math.toRadians(p_ang)) ); 
            p_y0 += h*( Math.sin(Math.toRadians(p_ang)) );     
            // 描画
            if(prechk){
                // Points on or beyond the window edge are skipped, not plotted.
                if( p_x0>0 && p_x0<WIN_MAX )
                if( p_y0>0 && p_y0<WIN_MAX )
                    dot[(int)p_y0][(int)p_x0] = 1;
            }
        }
    }

    // センサーのチェック関数
    private void checkSensor() {

        // 現在のデータ
        KLogoMemory mem =(KLogoMemory) vect.elementAt( vect.size()-1 );
        // Five sensor points lie 10 pixels from the planned position, at heading -30, -15, 0, +15
        // and +30 degrees, with rows as {hit, x, y}. Example at (200,200) heading -90: the middle
        // sensor is at (200,190) and the -30 one at (195,191).
        int[][] sen = new int[5][3];
        
        // センサー方向計算
        sen[0][1] = (int)( 10*( Math.cos(Math.toRadians(p_ang-30)) ) + p_x0 );
        sen[0][2] = (int)( 10*( Math.sin(Math.toRadians(p_ang-30)) ) + p_y0 );
        sen[1][1] = (int)( 10*( Math.cos(Math.toRadians(p_ang-15)) ) + p_x0 );
        sen[1][2] = (int)( 10*( Math.sin(Math.toRadians(p_ang-15)) ) + p_y0 );
        sen[2][1] = (int)( 10*( Math.cos(Math.toRadians(p_ang))    ) + p_x0 );
        sen[2][2] = (int)( 10*( Math.sin(Math.toRadians(p_ang))    ) + p_y0 );
        sen[3][1] = (int)( 10*( Math.cos(Math.toRadians(p_ang+15)) ) + p_x0 );
        sen[3][2] = (int)( 10*( Math.sin(Math.toRadians(p_ang+15)) ) + p_y0 );
        sen[4][1] = (int)( 10*( Math.cos(Math.toRadians(p_ang+30)) ) + p_x0 );
        sen[4][2] = (int)( 10*( Math.sin(Math.toRadians(p_ang+30)) ) + p_y0 );

        // チェック
        for(int i=0; i<sen.length; i++ ) {
            sen[i][0] = 0;
            // The point must lie in 2..WIN_MAX-2 on both axes so its 3x3 neighbourhood stays
            // inside dot; points nearer the edge never report a hit.
            if( sen[i][1] > 1 && sen[i][1] < WIN_MAX-1 ) {
                if( sen[i][2] > 1 && sen[i][2] < WIN_MAX-1 ) {
                    // Any marked cell in the 3x3 block around the point sets the hit flag.
                    for( int j=-1; j<=1; j++ ) {
                        for( int k=-1; k<=1; k++ ) {
                            if( dot[sen[i][2]+j][sen[i][1]+k] == 1 ) {
                                sen[i][0] = 1;
                            }
                        }
                    }
                }
            }
        }
        
        // センサー結果記憶
        mem.setSensor(sen);
    }
    
    //---------------------------------------------------------------------------------------------
    //Override update
    public void update(Graphics g) {
        // Calls paint directly, skipping the default background clear before painting, so the
        // buffered image is copied straight to the screen.
        paint(g);
    }
    
    //Override paint
    //新たに用意したバッファ上に描き、処理が終わったら画面へ転送
    public void paint(Graphics scrn){
    	
    	// offs2 gathers trail segments from every repaint; offs1 is composed each time from offs2
    	// plus cursor and sensors and then copied to the screen in one draw.
    	Graphics2D g = (Graphics2D)scrn;
    	float[] cx;
    	
        // ダブルバッファリング 1
        if( offs1 == null ) {
            // Both images are made on the first paint at the frame's size and reused afterwards;
            // the frame cannot be resized.
            offs1 = createImage( getWidth(), getHeight() );
            grf1 = (Graphics2D)offs1.getGraphics();
            grf1.setRenderingHint (
            		RenderingHints.KEY_ANTIALIASING,
            		RenderingHints.VALUE_ANTIALIAS_ON
            );
        }
        
        // ダブルバッファリング 2
        if( offs2 == null ) {
            offs2 = createImage( getWidth(), getHeight() );
            grf2 = (Graphics2D)offs2.getGraphics();
            grf2.setRenderingHint (
            		RenderingHints.KEY_ANTIALIASING,
            		RenderingHints.VALUE_ANTIALIAS_ON    
            );
        }
        
        // 移動している時の軌跡
        if( isgo ) {
        	// Only forward steps shown with the pen down add a line, from the previous shown
        	// position to the new one; turns and pen changes add nothing.
        	if( pen ) {
		        grf2.setColor( Color.blue );
		        grf2.drawLine((int)xkako,(int)ykako,(int)x0,(int)y0 );
        	}
        }
        
        // 軌跡の画像を転送
        
        grf1.drawImage( offs2, 0, 0, this );
        
        // カーソルの位置・方向
        
        // カーソルの位置
        cx = getCursor(x0,y0,ang);
        
        // カーソルの描画
        grf1.setStroke( new BasicStroke(1F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND) );
        
        // The outline runs centre, back vertex at heading-120, tip, back vertex at heading+120,
        // and closes, giving an arrowhead notched at the centre.
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD); 
        path.moveTo( x0, y0 );
        path.lineTo( cx[2], cx[3] );
        path.lineTo( cx[0], cx[1] );
        path.lineTo( cx[4], cx[5] );
        path.closePath();

        grf1.setPaint( Color.red );
        grf1.draw(path);
        
        // カーソルの央点
        if( pen ) {
	        // The shaded centre dot appears only while the shown pen is down.
	        grf1.setPaint(
	                new GradientPaint(
	                		x0-2.5F, y0-2.5F, Color.lightGray,
	                		x0+2.5F, y0+2.5F, Color.darkGray, false 
	                )
	        );          
	        grf1.fillOval( (int)(x0-5), (int)(y0-5), 10, 10);
        }
        // センサーの描画
        for( int i=0; i<sens.length; i++ ) {
            // Sensors that hit show as a red 3x3 square with a yellow centre; the others show as a
            // single grey pixel.
            if( sens[i][0] == 1 ) { 
                grf1.setColor(Color.red);   
                grf1.fillRect( sens[i][1]-1, sens[i][2]-1, 3,  3);  
                grf1.setColor(Color.yellow);    
                grf1.drawLine( sens[i][1], sens[i][2],sens[i][1],sens[i][2] );
            } 
            else { 
                grf1.setColor(Color.gray);          
                grf1.drawLine( sens[i][1], sens[i][2],sens[i][1],sens[i][2] );
            }
        }
        
        g.drawImage( offs1, 0, 0, this );
    }

    // カーソル（三角形）の頂点座標の計算
    private float[] getCursor(float x, float y, float a){
    	
    	// Three points at radius 20 around (x,y), stored as x,y pairs: the tip at angle a, then
    	// a-120 and a+120. Example: a=-90 at (200,200) gives (200,180), (182.7,210) and
    	// (217.3,210).
    	float[] ptx = new float[6];
    	
		ptx[0] = (float)( 20*(Math.cos(Math.toRadians( a )    )) + x );
		ptx[1] = (float)( 20*(Math.sin(Math.toRadians( a )    )) + y );
		
		ptx[2] = (float)( 20*(Math.cos(Math.toRadians(a-120)  )) + x );
		ptx[3] = (float)( 20*(Math.sin(Math.toRadians(a-120)  )) + y );

		ptx[4] = (float)( 20*(Math.cos(Math.toRadians( a+120 )) ) + x );
		ptx[5] = (float)( 20*(Math.sin(Math.toRadians( a+120 )) ) + y );
		
    	return ptx;
    }
    
    // プリント処理
    public int print(Graphics g, PageFormat fmt, int pi) {

    	// Prints only page 0, offset 100 units from the page corner. It draws the trail image in a
    	// frame-sized box, a cursor at the last shown heading below it, the title above, and a
    	// footer with version, host, path, time and user.
    	int ox = 100;
    	int oy = 100;
    	
        if( pi > 0 ){ return NO_SUCH_PAGE; }
        
        Graphics2D pg = (Graphics2D)g;
        
        // If nothing has been painted yet, an empty trail image is made so drawImage has something
        // to draw.
        if( offs2==null ) {
            offs2 = createImage( getWidth(), getHeight() );
            grf2 = (Graphics2D)offs2.getGraphics();
        }
        pg.drawImage( offs2, 0+ox, 0+oy, this );
        pg.drawRect(  0+ox, 0+oy, getWidth(), getHeight() );
        // With the 400x400 frame the cursor sits at (150,560), and the footer starts at x=200 with
        // lines at y 520 to 600.
        float x = ( getWidth()/8 )+ox;
        float y = ( getHeight() )+oy+60;
        float[] cx;
        // カーソルの位置・方向を決める
        cx = this.getCursor(x,y,ang);
        // カーソルの描画
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD); // 閉じた折れ線
        path.moveTo( x, y );
        path.lineTo( cx[2], cx[3] );
        path.lineTo( cx[0], cx[1] );
        path.lineTo( cx[4], cx[5] );
        path.closePath();
        pg.setStroke( new BasicStroke(1.5F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND) );
        pg.draw(path);
        pg.setFont(new Font("Courier New",Font.BOLD,16));
        pg.drawString( title, ox+10, oy-10 );
        int cx2 = (getWidth()/4)+ox;
        int cy2 = ( getHeight() )+oy;
        pg.drawString( "*** KLogo version "+VER+" ***", cx2, cy2+20 );
        pg.setFont(new Font("Courier New",Font.PLAIN,14));
        pg.drawString( "[HOST] "+host, cx2, cy2+40 );
        pg.drawString( "[PATH] "+this.path, cx2, cy2+60 );
        pg.drawString( "[TIME] "+time, cx2, cy2+80 );
        pg.drawString( "[USER] "+name, cx2, cy2+100 );
        return Printable.PAGE_EXISTS;
    }
    //---------------------------------------------------------------------------------------------
    // システム情報取得
    private void getInfo() {
        
        // ホスト名を取得
        try {
            // InetAddress.toString gives a name/address form; any failure leaves the host empty.
            host = InetAddress.getLocalHost().toString();
        }
        catch(Exception e) {
            host = "";
        }
        
        //------------------------------------------------------------
        // 時間取得
        //------------------------------------------------------------
        int y=0,mo=0,d=0,h=0,m=0;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 is a blank
        // filler.
        String[] week = {" ","SUN","MON","TUE","WED","THU","FRI","SAT"};
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime( new Date() );
        y  = cal.get(Calendar.YEAR);
        mo = (cal.get(Calendar.MONTH)+1);
        d  = cal.get(Calendar.DAY_OF_MONTH);        
        h  = cal.get(Calendar.HOUR_OF_DAY);
        m  = (cal.get(Calendar.MINUTE));
        // Fields are not zero-padded, so single-digit months, days, hours and minutes print as one
        // digit.
        time = (y+"-"+mo+"-"+d);
        time += ("("+week[cal.get(Calendar.DAY_OF_WEEK)]+")");
        time += ("  "+h+":"+m);
        //------------------------------------------------------------
        
        // 現在のディレクトリを取得
        File file = new File(".");
        // The absolute form of "." is the working directory with the dot kept at its end.
        path = file.getAbsolutePath();
        
        // プリント・ジョブを取得
        pjob = PrinterJob.getPrinterJob();
        
        // ユーザー名前を取得
        name = pjob.getUserName();
    }

    //---------------------------------------------------------------------------------------------
    // Frame初期設定
    private void windowInit() {

    	// レイアウトの設定
        this.setLayout(null);

        // GUIボタンの設定
        btn = new Button[3];
        // With the null layout each button is placed by setBounds in frame coordinates. Only STEP
        // and AUTO are added here; exec adds PRINT once playback ends.
        btn[0] = new Button("STEP");
        btn[0].setBounds( WIN_MAX-60, 40, 50, 20 );
        btn[1] = new Button("PRINT");
        btn[1].setBounds( 10, 40, 50, 20 );
        btn[2] = new Button("AUTO");
        btn[2].setBounds( WIN_MAX-60, WIN_MAX-40, 50, 20 );
        
        // ボタンのリスナー
        for( int i=0; i<btn.length; i++ ) {
        	btn[i].addActionListener(this); 
        }
        
        // GUIボタンを登録
        add(btn[0]); add(btn[2]);
        
        // Windowのイベント
        addWindowListener(this);

        // 色の設定
        this.setBackground(Color.white);
        
        // ウィンドウの位置・大きさ
        this.setBounds( 100, 100, WIN_MAX, WIN_MAX );
        
        // 画面の可変
        this.setResizable(false);
        
        // タイトルバール
        this.setTitle("KLogo "+VER+" : "+title);

        // 表示スイッチ
        this.setVisible(true);
        
    }

    //---------------------------------------------------------------------------------------------
    //Override　WindowEvent
    //Windowを閉じるイベント
    public void windowClosing(WindowEvent e){ System.exit(0); }
    /**
     * Closing the window exits the JVM; the other window events are ignored.
     */
    public void windowOpened( WindowEvent e){ }
    public void windowClosed( WindowEvent e){ }
    public void windowIconified(WindowEvent e) { }
    public void windowDeiconified(WindowEvent e) { }
    public void windowActivated(WindowEvent e) { }
    public void windowDeactivated(WindowEvent e) { }
    
    //---------------------------------------------------------------------------------------------
    
    // メイン
    public static void main(String args[]) {
        
        // The window is already visible when the constructor returns; the loop below only fills
        // vect, and playback waits for STEP or AUTO.
        KLogo klogo = new KLogo("S0001  SAMPLE STUDENT");

        // Records 48 snapshots. The 24 turns of 15 degrees total 360, so the path closes near its
        // start.
        for( int i=1; i<=24; i++ ) { klogo.forward(30); klogo.right(15); }
    }
    //---------------------------------------------------------------------------------------------
}
