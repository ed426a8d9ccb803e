/*
 * Base frame for interactive programs. initWindow sets up a fixed 400x400 window with a File menu
 * and key handling. The arrow, Enter and Space keys call empty hooks and then repaint. Print
 * captures the window's client area from the screen with Robot and prints it with the title and a
 * host, path, time and user footer. start and stop manage one thread by an identity check, as
 * KLogo does, around a run that does nothing here.
 */
package edu.brarezo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Window extends Frame 
implements KeyListener,Runnable,Printable,ActionListener,WindowListener {

    /**
     * Protected so a run loop in a subclass can compare it with the current thread and end when
     * stop clears it.
     */
    protected volatile Thread th;           // スレッド

    private PrinterJob pjob;            // プリントジョブ
    private String name;                // ユーザーネーム
    private String host;                // ホスト名
    private String time;                // 現在時刻
    private String path;                // 作業ディレクトリ
    private String title;           // タイトル
    private BufferedImage capt_image;   // 画面キャプチャ・イメージ
    private MenuItem menuPrint;    // メニュー・アイテム
    private MenuItem menuExit;
    
    //---------------------------------------------------------------------------------------------------
    // コンストラクタ
    public Window() { 
        super();
        // Constructors only set the title; nothing is shown until initWindow is called.
        title = "no name";
        capt_image = null;
    }
    public Window(String str) { 
        super();
        title = str;
        capt_image = null;
    }
    
    // 画面の初期化
    public void initWindow() {
        // Must be called after construction. It shows the window and only then reads system info
        // and the printer job that prePrint needs.
        setLayout(null);                        // レイアウト無し
        setResizable(false);                // ウィンドウのリサイズ不可
        addWindowListener(this); 
        addKeyListener(this);                   // キーイベント        
        setBackground(Color.white);         // 背景は白
        setBounds(100, 100, 400, 400);      // ウィンドウのサイズ
        setTitle("Window : "+title);        //タイトル設定
        initMenu();                             // メニューバー
        setVisible(true);                       // ウィンドウ表示
        getInfo();                              // システム情報取得
    }
    
    //---------------------------------------------------------------------------------------------------
    // メニュー・バー
    private void initMenu() {
        // Both menu items report to this frame's actionPerformed, which tells them apart by
        // source.
        MenuBar mnbar = new MenuBar();
        setMenuBar(mnbar);                      // メニューバーの登録
        //メニュー "File"
        Menu menuFile = new Menu("File");
        mnbar.add(menuFile);
        menuPrint = new MenuItem("Print");
        menuPrint.addActionListener(this);
        menuFile.add(menuPrint);
        menuFile.addSeparator();                // 区切り線
        menuExit  = new MenuItem("Exit");
        menuExit.addActionListener(this); 
        menuFile.add(menuExit);
    }
    public void actionPerformed(ActionEvent e) {
        
        // Pinrtが押された
        if( e.getSource() == menuPrint ) {
            repaint();              // 再描画
            // The capture happens before prePrint opens its dialogs.
            captureImage();         // イメージを捕まえる
            prePrint();             // プリント処理開始
        }
        
        // Exitが押された
        else if( e.getSource() == menuExit ) { System.exit(0); }
    }   
    //---------------------------------------------------------------------------------------------------
    //
    // KeyEvent
    // void keyPressed(KeyEvent e)
    // void keyReleased(KeyEvent e)
    // void keyTyped(KeyEvent e)
    //
    //---------------------------------------------------------------------------------------------------
    public void keyTyped( KeyEvent e ) { }
    public void keyReleased( KeyEvent e ) { }
    /**
     * Each key is checked separately, and repaint follows every key press, handled or not.
     */
    public void keyPressed( KeyEvent e ) {
        // LEFT KEY
        if( e.getKeyCode() == KeyEvent.VK_LEFT )  { keyEvent_LEFT(); }
        // RIGHT KEY
        if( e.getKeyCode() == KeyEvent.VK_RIGHT ) { keyEvent_RIGHT(); }
        // UP KEY
        if( e.getKeyCode() == KeyEvent.VK_UP )    { keyEvent_UP(); }
        // DOWN KEY
        if( e.getKeyCode() == KeyEvent.VK_DOWN )  { keyEvent_DOWN(); }
        // ENTER KEY
        if( e.getKeyCode() == KeyEvent.VK_ENTER ) { keyEvent_ENTER(); }
        // SPACE KEY
        if( e.getKeyCode() == KeyEvent.VK_SPACE ) { keyEvent_SPACE(); }
        // リフレッシュ
        repaint();
    }
    // サブクラスでオーバーライドするキー処理（既定では何もしない）
    public void keyEvent_LEFT() { }
    public void keyEvent_RIGHT() { }
    public void keyEvent_UP() { }
    public void keyEvent_DOWN() { }
    public void keyEvent_ENTER() { }
    public void keyEvent_SPACE() { }
    
    //---------------------------------------------------------------------------------------------------
    //
    // Thread, Runnable Animation
    // Override run()
    //
    //---------------------------------------------------------------------------------------------------
    // スレッド・スタート
    public void start() {
        // Only one thread at a time; a second start while th is set does nothing. run is empty
        // here, so the thread ends at once unless run is overridden.
        if( th==null ){ th = new Thread(this); th.start(); }
    }
    // スレッド・ストップ
    public void stop(){ th = null; }
    // スレッド・ランナ
    public void run(){ }
    //---------------------------------------------------------------------------------------------------
    //
    // main
    //
    //---------------------------------------------------------------------------------------------------
    public static void main(String[] args){
        
        // Shows an empty window whose keys only trigger a repaint.
        new Window().initWindow();
    }
    
    //---------------------------------------------------------------------------------------------------
    //
    // Override WindowEvent
    //
    //---------------------------------------------------------------------------------------------------
    // Windowを閉じるイベント --------------------------------------------------------------------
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
    //---------------------------------------------------------------------------------------------------
    
    //---------------------------------------------------------------------------------------------------
    //
    //  キャプチャ・イメージ
    //
    //---------------------------------------------------------------------------------------------------
    private void captureImage() {
        Robot robot;        
          // ウィンドウの矩形範囲を計算 
          Rectangle windowRect = this.getBounds(); 
          // The client area is the frame bounds minus the insets. Example: bounds
          // (100,100,400,400) with insets top 50, left 4, right 4 and bottom 4 give
          // (104,150,392,346).
          Insets insets = this.getInsets(); 
          Rectangle captureRect = new Rectangle( 
            windowRect.x + insets.left,
            windowRect.y + insets.top, 
            windowRect.width - insets.left - insets.right, 
            windowRect.height - insets.top - insets.bottom 
          );
        // If the Robot cannot be created or the capture fails, the error is printed and capt_image
        // stays null.
        if( capt_image != null ) { capt_image = null; }
        try { 
              robot = new Robot( );     // システムのロボット
            capt_image = robot.createScreenCapture(captureRect); 
          } // end try
          catch(Exception ex) { System.err.println(ex);} 
    }

    //---------------------------------------------------------------------------------------------------
    //
    //  プリント処理
    //
    //---------------------------------------------------------------------------------------------------
    
    private void prePrint() {
        // Page setup comes first, then the print dialog; cancelling only logs a message.
        PageFormat format = pjob.pageDialog( pjob.defaultPage() );
        pjob.setPrintable(this, format);
        // プリント。
        if( pjob.printDialog() ) { 
            try { pjob.print(); }       // プリント
            catch( Exception ex ) { System.err.println(ex); } 
        }
        else { System.err.println("PrintJob canceled"); }
    }
    
    public int print(Graphics g, PageFormat fmt, int pi) {
        
        // Prints page 0 only: the captured image at (100,100) inside a frame-sized box, the title
        // above, and the footer below. With the 400x400 frame the footer starts at x=200 and its
        // lines fall at y 520 to 600.
        int pos = 100;           
        if( pi > 0 ){ return NO_SUCH_PAGE; }                    // 2ページ目以降は描画しない
        
        // 描画
        Graphics2D pg = (Graphics2D) g;
        pg.drawImage( capt_image, 0+pos, 0+pos, this );         // 画面イメージ
        
        // キャプチャ画面の周りの線分
        pg.drawRect(  0+pos, 0+pos, getWidth(), getHeight() );
        
        // タイトルの表示
        pg.setFont( new Font("Courier New",Font.BOLD,16) );
        pg.drawString( title, pos+10, pos-10 );
        // フッター情報の表示
        int cx2 = (getWidth()/4)+pos;
        int cy2 = ( getHeight() )+pos;
        pg.drawString( "*** Window Capture System ***", cx2, cy2+20 );

        pg.setFont( new Font("Courier New",Font.PLAIN,14) );
        pg.drawString( "[HOST] "+host, cx2, cy2+40 );
        pg.drawString( "[PATH] "+path, cx2, cy2+60 );
        pg.drawString( "[TIME] "+time, cx2, cy2+80 );
        pg.drawString( "[USER] "+name, cx2, cy2+100 );
        
        return Printable.PAGE_EXISTS;                           // 成功
    }
    
    // システム情報取得
    private void getInfo() {
        // ホスト名を取得
        try { host = InetAddress.getLocalHost().toString(); }
        catch(Exception e) { host = ""; }
        
        //------------------------------------------------------------
        // 時間取得
        //------------------------------------------------------------
        int y=0,mo=0,d=0,h=0,m=0;
        // Index 0 is filler because DAY_OF_WEEK counts from 1 for Sunday.
        String[] week = {" ","SUN","MON","TUE","WED","THU","FRI","SAT"};
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTime( new Date() );
        y  = cal.get(Calendar.YEAR);
        mo = (cal.get(Calendar.MONTH)+1);
        d  = cal.get(Calendar.DAY_OF_MONTH);        
        h  = cal.get(Calendar.HOUR_OF_DAY);
        m  = (cal.get(Calendar.MINUTE));
        // No field is zero-padded.
        time = (y+"-"+mo+"-"+d);
        time += ("("+week[cal.get(Calendar.DAY_OF_WEEK)]+")");
        time += ("  "+h+":"+m);
        //------------------------------------------------------------
        
        // 現在のディレクトリを取得
        File file = new File(".");
        // The dot stays at the end of the absolute path.
        path = file.getAbsolutePath();
        
        // プリント・ジョブを取得
        pjob = PrinterJob.getPrinterJob();
        
        // ユーザー名前を取得
        name = pjob.getUserName();
    }
    
}
//---------------------------------------------------------------------------------------------------
