/*
 * Runs a one-player grid game server. A 9x9 board gets nine random items and a random start cell,
 * then mainLoop serves one client turn by turn through net, answering each two-letter command with
 * cmd followed by a nine-digit cell string. readyData, lookData and searchData each fill
 * return_value and fx/fy with nine cells, and off-board cells read as BLOCK. walkData moves the
 * player and lets hantei collect items or end the game, and paint draws the board, the cells last
 * examined and the player from those shared fields. Pauses come from timer, which runs this object
 * as a thread and joins it, with sleeps that shorten as turn grows.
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
import java.util.Random;

/**
 * Title:        PreChaser2008 : PreServer2008
 * Description:  PreChaserの練習用サーバプログラム<br>
 * クライアントとポート2008のTcp/Ipで1対1で通信する<br>
 * <br>
 * 四角いブロックは壁<br>
 * ピンクはアイテム<br>
 * 角だけの四角は調べた範囲<br>
 * <br>
 *
 * @version 06.01
 */

/*
        1ターンの通信

           client              Server
           |                     |
           |   <------@-------  |
           |   ------gr------>  |
           |   <--cmd+data----  |
           |   ------命令---->  |
           |   <--cmd+data----  |
           |   ------#------->  |
           |                     |
*/

public class PreServer2008 extends Frame implements WindowListener,Runnable
{
    /**
     * Cell codes used in map and, as single digits, in the strings sent to the client; cells
     * outside the board are always reported as BLOCK.
     */
    private final static int BLOCK       = 2;
    private final static int ITEM        = 3;

    /**
     * The window starts on COLOR_BEGIN and switches to COLOR_BACK once mainLoop begins.
     */
    private final static Color COLOR_BACK     = new Color( 240, 240, 240 );
    private final static Color COLOR_BEGIN    = new Color( 240, 240, 100 );
    private final static Color COLOR_COOL     = new Color( 100, 200, 210 );
    private final static Color COLOR_BLOCK    = Color.darkGray;
    private final static Color COLOR_ITEM     = Color.pink;
    /**
     * COLOR_FRAME draws the corner marks on cells examined by look, search or walk; COLOR_READY
     * draws the circles shown after a "gr" reply.
     */
    private final static Color COLOR_FRAME    = new Color( 100, 240, 250 );
    private final static Color COLOR_READY    = new Color( 100, 220, 230 );

    private TcpServer net;

    //タイマー関係
    private Thread th          = null;
    /**
     * Shared with the timer thread: timer sets both, and run counts cnt up to limit.
     */
    private int limit,cnt;

    private BasicStroke bs;

    /**
     * Off-screen buffer and its graphics, built in paint and dropped at the end of each paint.
     */
    private Image offs;
    private Graphics2D g2d;

    private Random rnd;  //乱数

    //ワールドマップ
    private int [][] map = {
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 },
                            { 0,0,0,0,0,0,0,0,0 }
    };

    /**
     * draw enables board drawing in paint, frame_flg asks paint to mark the nine cells in fx/fy
     * once, and gr_flg turns those marks into circles while the data answers a "gr".
     */
    private boolean draw,frame_flg,gr_flg;

    /**
     * Holds the nine digits of the last readyData, lookData or searchData call in scan order; a
     * turn that sets nothing new reuses the old value.
     */
    private String return_value;  //送信データ変数
    /**
     * x and y can reach -1 or 9 after a walk off the edge, and hantei then sets cmd to 0. dir uses
     * 2 up, 4 left, 6 right and 8 down; cmd is 1 while the game runs and 0 once it ends.
     */
    private int x,y,dir,cmd,turn,point;  //ポジション、方向、命令、ターン、ポイント
    /**
     * Nine entries filled in the same order as the digits of return_value, so paint marks exactly
     * the reported cells.
     */
    private int [] fx,fy;   //調べた範囲の座標

    /**
     * 初期化。通信接続待ち状態になる。その後、サーバループに入る
     */
    public PreServer2008()
    {
        super( "PreChaser2008 : PreServer2008 (Ver.06.01)" );

        netInit();

        bs = new BasicStroke( 2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND );
        fx = new int[9]; //調べた範囲の座標
        fy = new int[9];
        rnd = new Random();

        turn = 0; point = 0; //各種初期化
        // setItem must run before startPosition, which only accepts an empty cell, so the player
        // never starts on an item.
        setItem();
        startPosition();

        dir = 0; cmd = 1; return_value = "";
        frame_flg = false; draw = false; gr_flg = false;

        initWindow();

        draw = true; //初期位置の再描画
        repaint();

        // mainLoop loops forever and gameOver never returns, so the constructor, and with it main,
        // never finish normally.
        mainLoop();
    }

    /**
     * ネットワーク起動
     */
    private void netInit()
    {
        net = new TcpServer( 2008 );
    }

    /**
     * ランダムにアイテムを設定する
     */
    private void setItem()
    {
        int xx,yy;
        for ( int i=0; i<9; i++ )
        {
            // A new random cell is drawn until an empty one turns up, so the nine items always
            // land on nine distinct cells.
            xx = rnd.nextInt( 9 ); yy = rnd.nextInt( 9 );
            while ( map[yy][xx] != 0 )
            {
                xx = rnd.nextInt( 9 ); yy = rnd.nextInt( 9 );
            }
            map[yy][xx] = ITEM;
        }
    }

    /**
     * スタート位置決める
     */
    private void startPosition()
    {
        int xx,yy;
        xx = rnd.nextInt( 9 ); yy = rnd.nextInt( 9 );
        while ( map[yy][xx] != 0 )
        {
            xx = rnd.nextInt( 9 ); yy = rnd.nextInt( 9 );
        }
        x = xx; y = yy;
    }

    /**
     * ウインドウ初期化
     */
    private void initWindow()
    {
        setLayout( null );
        setResizable( false );
        addWindowListener( this );
        // 416 px fits the border ring at 32 px, the board cells from 64 to 352 px and the text
        // line at y 400.
        setBounds( 0, 0, 416, 416 );
        setBackground( COLOR_BEGIN );
        setVisible( true );
    }

    /**
     * メインループ
     */
    private void mainLoop()
    {
        // At turn 0 each timer tick sleeps 30 ms, so each colour holds for 50 ticks, about 1.5 s.
        setBackground( COLOR_BEGIN ); timer( 50 );
        setBackground( COLOR_BACK );  timer( 50 );

        while ( true )
        {
            // Logs the turn as two digits and the score, e.g. "07--------3".
            System.out.println( splitNumber() + "--------" + point );

            //
            //+接続開始
            //
            net.send( "@" ); //開始メッセージ送信
            System.out.println( ">@" );
            String str = net.getString();
            System.out.println( "<" + str );
            // Only a "gr" reply rebuilds the surroundings. Any other reply sends return_value as
            // the previous turn left it.
            if ( "gr".equals( str ) ) //グッドレデイ受信
            {
                readyData();
                gr_flg = true;
                draw = true;
                repaint();
            }
            // Sends cmd followed by the nine digits; for example, cmd 1 and "000300000" give
            // "1000300000". With cmd 0 the game ends right after sending.
            net.send( cmd  + return_value );     //データ送信
            System.out.println( ">" + cmd + return_value );
            if ( cmd == 0 ) gameOver();
            // 30 ticks last about 900 ms before turn 10 and about 150 ms from turn 30.
            timer( 30 );

            str = net.getString();
            System.out.println( "<" + str );
            // From here on, scanned cells are marked with corner frames, not ready circles.
            gr_flg = false;

            //
            //+ 命令分解
            //
            if ( "ll".equals( str ) )
            {
                // Commands are two letters: l looks at the 3x3 two cells ahead, s searches nine
                // cells in a line and w walks one cell, and the second letter picks left, right,
                // up or down. An unknown string changes nothing but still uses up a turn.
                dir = 4; //left
                lookData();
                draw = true;
                repaint();
            } else if ( "lr".equals( str ) )
            {
                dir = 6; //right
                lookData();
                draw = true;
                repaint();
            } else if ( "lu".equals( str ) )
            {
                dir = 2; //up
                lookData();
                draw = true;
                repaint();
            } else if ( "ld".equals( str ) )
            {
                dir = 8; //down
                lookData();
                draw = true;
                repaint();
            } else if ( "sl".equals( str ) )
            {
                dir = 4; //left
                searchData();
                draw = true;
                repaint();
            } else if ( "sr".equals( str ) )
            {
                dir = 6; //right
                searchData();
                draw = true;
                repaint();
            } else if ( "su".equals( str ) )
            {
                dir = 2; //up
                searchData();
                draw = true;
                repaint();
            } else if ( "sd".equals( str ) )
            {
                dir = 8; //down
                searchData();
                draw = true;
                repaint();
            } else if ( "wl".equals( str ) )
            {
                dir = 4; //left
                walkData();
                draw = true;
                repaint();
            } else if ( "wr".equals( str ) )
            {
                dir = 6; //right
                walkData();
                draw = true;
                repaint();
            } else if ( "wu".equals( str ) )
            {
                dir = 2; //up
                walkData();
                draw = true;
                repaint();
            } else if ( "wd".equals( str ) )
            {
                dir = 8; //down
                walkData();
                draw = true;
                repaint();
            }
            // turn starts at 0, so the 81st command sets cmd to 0 and the reply below ends the
            // game.
            turn++; //ターン数をカウント
            if ( turn >= 81 ) cmd = 0;

            // This reply carries the result of the command; if hantei or the turn limit set cmd to
            // 0, gameOver follows.
            net.send( cmd + return_value );     //データ送信
            System.out.println( ">" + cmd + return_value );
            if ( cmd == 0 ) gameOver();

            // The client's closing message is only logged.
            str = net.getString();
            if ( "#".equals( str ) ) ;
            System.out.println( "<" + str );

            timer( 30 );
        }
    }

    /**
     * ゲームオーバー
     */
    private void gameOver()
    {
        // Redraws once so paint shows "Game Over" for cmd 0, closes the connection and then never
        // returns, so the window stays until it is closed.
        draw = true;
        repaint();
        net.close();

        while ( true ) ;
    }

    /**
     * 移動処理
     */
    private void walkData()
    {
        // Moves one cell in dir; a move off the board is caught by hantei, which ends the game.
        switch ( dir )
        {
            case 2: y--; break; //up
            case 4: x--; break; //left
            case 6: x++; break; //right
            case 8: y++; break; //down
        }
        // readyData runs before hantei, so the centre digit of the reply still shows an item the
        // player has just picked up.
        readyData(); //新しいポジションでのデータ作成
        hantei();    //命令決定
    }

    /**
     * 指定方向の2マス先を中心とした3x3の範囲を調べる
     */
    private void lookData()
    {
        // Scans rows top to bottom and cells left to right, shifted two cells in dir. For example,
        // at (4,4) facing right the cells run from (5,3) to (7,5). Each off-board cell adds BLOCK,
        // so the string always has nine digits.
        return_value = "";
        int count = 0;
        for ( int dy=-1; dy<=1; dy++ )
        {
            for ( int dx=-1; dx<=1; dx++ )
            {
                switch ( dir )
                {
                    case 2: fx[count] = x+dx; fy[count] = y+dy-2; break; //up
                    case 4: fx[count] = x+dx-2; fy[count] = y+dy; break; //left
                    case 6: fx[count] = x+dx+2; fy[count] = y+dy; break; //right
                    case 8: fx[count] = x+dx  ; fy[count] = y+dy+2; break; //down
                }
                if ( fx[count] >= 0 && fx[count] < map[0].length && fy[count] >=0 && fy[count] < map.length )
                {
                    return_value = return_value + map[fy[count]][fx[count]];
                }
                else
                {
                    return_value = return_value + BLOCK;
                }

                count++;
            }
        }
        System.out.println();
        // Lets the next paint mark the scanned cells.
        frame_flg = true;
    }

    /**
     * 指定方向に一直線に9マス調べる
     */
    private void searchData()
    {
        // Covers cells 1 to 9 away in dir. For example, from x 3 facing right, x 4 to 8 come from
        // map and x 9 to 12 are off the board, giving five map digits then "2222".
        return_value = "";
        int count = 0;
        for ( int i=1; i<=9; i++ )
        {
            switch ( dir )
            {
                case 2: fx[count] = x  ; fy[count] = y-i; break; //up
                case 4: fx[count] = x-i; fy[count] = y  ; break; //left
                case 6: fx[count] = x+i; fy[count] = y  ; break; //right
                case 8: fx[count] = x  ; fy[count] = y+i; break; //down
            }
            if ( fx[count] >= 0 && fx[count] < map[0].length && fy[count] >=0 && fy[count] < map.length )
            {
                return_value = return_value + map[fy[count]][fx[count]];
            }
            else
            {
                return_value = return_value + BLOCK;
            }

            count++;
        }
        System.out.println();
        frame_flg = true;
    }

    /**
     * 命令決定
     */
    private void hantei()
    {
        // Off the board, or at the ninth item, cmd becomes 0 and mainLoop ends the game after its
        // next reply; clearing the cell makes each item count once.
        if ( x >= 0 && x < map[0].length && y >= 0 && y < map.length )
        {
            if ( map[y][x] == ITEM )
            {
                map[y][x] = 0;
                point++;
                if ( point >= 9 ) cmd = 0;
            }
        } else
        {
            cmd = 0;
        }
    }

    /**
     * 現在位置の周囲3x3のデータ作成
     */
    private void readyData()
    {
        // Uses the same 3x3 order as lookData but is centred on the player, so the fifth digit is
        // the player's own cell.
        return_value = "";
        int count = 0;
        for ( int dy=-1; dy<=1; dy++ )
        {
            for ( int dx=-1; dx<=1; dx++ )
            {
                fx[count] = x + dx;
                fy[count] = y + dy;
                if ( fx[count] >= 0 && fx[count] < map[0].length && fy[count] >=0 && fy[count] < map.length )
                {
                    return_value = return_value + map[fy[count]][fx[count]];
                }
                else
                {
                    return_value = return_value + BLOCK;
                }
                count++;
            }
        }
        frame_flg = true;
    }

    /**
     * 再描画
     */
    public void paint( Graphics g )
    {
        try {
        // Each paint ends by setting offs to null, so every call builds and sets up a fresh blank
        // buffer here.
        if ( offs == null )
        {
            offs = createImage( getWidth(), getHeight() );
            g2d = (Graphics2D) offs.getGraphics();
            g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
            g2d.setStroke( bs );
            g2d.setFont( new Font( "Default", Font.BOLD, 14 ) );
        }

        if ( draw )
        {
            // マップ描画
            for ( int yy=-1; yy<=map.length; yy++ )
            {
                for ( int xx=-1; xx<=map[0].length; xx++ )
                {
                    // Indices -1 and 9 form a ring of blocks around the board; cell (xx,yy) sits
                    // at pixel xx*32+64, so the ring lies at 32 and 352.
                    if ( yy < 0 || yy >= map.length || xx < 0 || xx >= map[0].length )
                    {
                        drawBlock( xx * 32 + 64, yy * 32 + 64, g2d );
                    } else
                    {
                        switch ( map[yy][xx] )
                        {
                            case BLOCK : drawBlock( xx * 32 + 64, yy * 32 + 64, g2d ); break;
                            case ITEM  : drawItem( xx * 32 + 64, yy * 32 + 64, g2d ); break;
                        }
                    }
                }
            }

            // 見えてる範囲描画
            if ( frame_flg )
            {
                for ( int i=0; i < 9; i++ )
                {
                    // Only scanned cells on the board or in that one-cell ring are marked; search
                    // cells farther off the board are skipped.
                    if ( fx[i] >= -1 && fx[i] <= map[0].length && fy[i] >= -1 && fy[i] <= map.length )
                    {
                        if ( gr_flg )
                        {
                            g2d.setPaint( COLOR_READY );
                            // The circle is inset 2 px inside the 32 px cell.
                            g2d.drawOval( fx[i] * 32 + 64 + 2, fy[i] * 32 + 64 + 2, 28, 28 );
                        } else
                        {
                            drawFrame( fx[i] * 32 + 64, fy[i] * 32 + 64, g2d );
                        }
                    }
                }
            }

            //キャラクタ描画
            drawCool( x * 32 + 64, y * 32 + 64, g2d );
        } //if ( draw )

        //文字表示
        g2d.setPaint( Color.black );
        g2d.drawString( "Turn : " + splitNumber(), 32, 400 );
        g2d.setPaint( Color.red );
        g2d.drawString( "Point : " + point, 320, 400 );

        if ( cmd == 0 )
        {
            g2d.setPaint( Color.red.brighter() );
            g2d.drawString( "Game Over", 175, 200 );
        }

        // 実際に描画をする。
        g.drawImage( offs, 0, 0, this );
        // Clearing frame_flg shows the marks only on the paint right after a scan, and dropping
        // offs makes the next paint start from a fresh image.
        frame_flg = false;
        offs = null;
        }
        catch ( java.lang.NullPointerException e )
        {
            System.err.println( e );
        }

        return;
    }

    /**
     * turnの表示処理
     */
    private String splitNumber()
    {
        int i, j;
        // Pads turn to two digits: 7 gives i 0 and j 7, "07"; 45 stays "45".
        i = turn/10;
        j = turn - i*10;
        return i + "" + j;
    }

    /**
     * 再描画
     */
    public void update( Graphics g )
    {
        // Overriding update skips AWT's default clearing of the window, so the buffered image
        // replaces the screen in one draw.
        paint( g );
    }

    /**
     * Windows閉じるボタンが押された時
     */
    public void windowClosing( WindowEvent e )
    {
        // Closing the window ends the whole program, even while mainLoop waits or gameOver holds.
        System.exit( 0 );
    }
    public void windowOpened( WindowEvent e )       { }
    public void windowClosed( WindowEvent e )       { }
    public void windowIconified( WindowEvent e )    { }
    public void windowDeiconified( WindowEvent e )  { }
    public void windowActivated( WindowEvent e )    { }
    public void windowDeactivated( WindowEvent e )  { }

    /**
     * mainメソッド（プログラムの開始）
     * @param args String[]
     */
    public static void main ( String [] args )
    {
        new PreServer2008();
    }

    /**
     * ブロックの表示
     *
     * @param i int
     * @param j int
     * @param g Graphics2D
     */
    private void drawBlock( int i, int j, Graphics2D g )
    {
        // パス(線があるだけ)
        GeneralPath path = new GeneralPath( GeneralPath.WIND_EVEN_ODD );

        // Square inset 2 px in the 32 px cell, crossed by both diagonals.
        path.moveTo( i +  2, j +  2 ); path.lineTo( i + 29, j +  2 );
        path.lineTo( i + 29, j + 29 ); path.lineTo( i +  2, j + 29 );
        path.lineTo( i +  2, j +  2 );

        path.moveTo( i +  2, j +  2 ); path.lineTo( i + 29, j + 29 );
        path.moveTo( i + 29, j +  2 ); path.lineTo( i +  2, j + 29 );

        g.setPaint( COLOR_BLOCK );
        g.draw( path );
    }

    /**
     * フレームの表示
     *
     * @param i int
     * @param j int
     * @param g Graphics2D
     */
    private void drawFrame( int i, int j, Graphics2D g )
    {
        // パス(線があるだけ)
        GeneralPath path = new GeneralPath( GeneralPath.WIND_EVEN_ODD );

        // Four L-shaped corners of 11 px each, leaving gaps in the middle of every side.
        path.moveTo( i + 13, j +  2 ); path.lineTo( i +  2, j +  2 );
        path.lineTo( i +  2, j + 13 );

        path.moveTo( i +  2, j + 18 ); path.lineTo( i +  2, j + 29 );
        path.lineTo( i + 13, j + 29 );

        path.moveTo( i + 18, j + 29 ); path.lineTo( i + 29, j + 29 );
        path.lineTo( i + 29, j + 18 );

        path.moveTo( i + 29, j + 13 ); path.lineTo( i + 29, j +  2 );
        path.lineTo( i + 18, j +  2 );

        g.setPaint( COLOR_FRAME );
        g.draw( path );
    }

    /**
     * キャラの表示
     *
     * @param i int
     * @param j int
     * @param g Graphics2D
     */
    private void drawCool( int i, int j, Graphics2D g )
    {
        // パス(線があるだけ)
        GeneralPath path = new GeneralPath( GeneralPath.WIND_EVEN_ODD );

        // Closed outline of the player, stroked and filled.
        path.moveTo( i + 15, j + 15 ); path.lineTo( i + 21, j + 19 );
        path.lineTo( i + 26, j + 15 );  path.lineTo( i + 26, j + 10 );
        path.lineTo( i + 21, j +  5 );  path.lineTo( i + 10, j +  5 );
        path.lineTo( i +  5, j + 10 );  path.lineTo( i +  5, j + 21 );
        path.lineTo( i + 10, j + 26 );  path.lineTo( i + 21, j + 26 );
        path.lineTo( i + 26, j + 22 );  path.lineTo( i + 16, j + 23 );
        path.lineTo( i + 11, j + 20 );  path.lineTo( i + 10, j + 16 );
        path.lineTo( i + 11, j + 11 );  path.lineTo( i + 16, j +  9 );
        path.lineTo( i + 21, j + 12 );  path.lineTo( i + 20, j + 15 );
        path.closePath();

        g.setPaint( COLOR_COOL );
        g.draw( path );
        g.fill( path );
    }

    /**
     * アイテムの表示
     *
     * @param i int
     * @param j int
     * @param g Graphics2D
     */
    private void drawItem( int i, int j, Graphics2D g )
    {
        // パス(線があるだけ)
        GeneralPath path = new GeneralPath( GeneralPath.WIND_EVEN_ODD );

        // Closed ten-point outline, stroked and filled.
        path.moveTo( i + 15, j + 12 ); path.lineTo( i + 12, j +  9 );
        path.lineTo( i +  8, j +  9 ); path.lineTo( i +  6, j + 12 );
        path.lineTo( i +  6, j + 16 ); path.lineTo( i + 14, j + 25 );
        path.lineTo( i + 25, j + 16 ); path.lineTo( i + 25, j + 12 );
        path.lineTo( i + 22, j +  9 ); path.lineTo( i + 17, j +  9 );
        path.closePath();

        g.setPaint( COLOR_ITEM );
        g.draw( path );
        g.fill( path );
    }

    /**
     * 指定された回数だけスリープを繰り返して待つ。
     * @param l int
     */
    private void timer( int l )
    {
        // スリープを繰り返す回数
        limit = l;
        // スリープした回数のカウンター
        cnt = 0;
        // タイマースレッドを開始
        start();
        // タイマースレッドの終了を待つ
        try
        {
            // Blocks the caller until run has slept limit times and stop has cleared th.
            th.join();
        } catch ( Exception e )
        {
            System.err.println( e );
        }
    }

    /**
     * タイマースレッドを開始する。
     */
    public void start()
    {
        // 動作しているスレッドがないときのみ開始する。
        if ( th == null )
        {
            // A new thread is made for every wait, since stop leaves th null after each one.
            th = new Thread( this );
            th.start();
        }
    }

    /**
     * タイマースレッドを止める
     */
    public void stop()
    {
        // Clearing th is what ends the loop in run.
        th = null;
    }

    /**
     * タイマースレッド
     */
    public void run()
    {
        // The sleep per tick shrinks as the game goes on: 30 ms before turn 10, then 20 and 10,
        // and 5 ms from turn 30.
        int del;
        // stop()でthがnullになるまでループする。
        while ( th != null )
        {
            // ターンが進むほど待ち時間を短くする
            if ( turn >= 30 )
                del = 5;
            else if ( turn >= 20 )
                del = 10;
            else if ( turn >= 10 )
                del = 20;
            else
                del = 30;

            try
            {
                Thread.sleep( del );
            } catch ( Exception e )
            {
                System.err.println( e );
            }
            // カウンターを進める。
            cnt++;
            // limit回スリープしたらスレッドを止める。
            if ( cnt >= limit )
            {
                stop();
            }
        }
    }
}
