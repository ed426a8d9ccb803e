/*
 * Runs a two-player artillery game server. Red and Blue each get a TcpServer on port 2006 and send
 * a start position on a 0 to 255 line, then take turns driven by mainLoop as a ten-step state
 * machine. On its turn a client is sent "@" and answers with a move or shoot command and its
 * parameters. It then gets back "%" and a score, from 0 (within 7 units of the rival) up to 5, or
 * 99 for bad parameters. Shots follow the projectile formula and are animated one unit per 30 ms
 * tick through the timer thread, while paint draws the shared fields through two off-screen
 * images.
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

public class Server2006
  extends Frame
  implements Runnable, WindowListener
{
  /**
   * Standard gravity in m/s², applied to field units and client speeds as if both were metres.
   */
  private final double GRV = 9.80665;
  /**
   * Screen x of field position 0; a field x is drawn at X_PLUS + x.
   */
  private final double X_PLUS = 50.0;
  /**
   * Screen y of the ground line; heights are subtracted from it so balls rise upward on screen.
   */
  private final double Y_PLUS = 285.0;
  /**
   * Red's target x (0..255 once clamped), ball position, launch angle in degrees and launch speed.
   */
  private double t0x, b0x, b0y, b0ang, b0vel;
  /**
   * b0dir is +1 or -1, set from Red's "<" or ">" command before any shot; drop0 is the landing x
   * computed in target0Throw.
   */
  private int    b0dir, drop0;
  /**
   * Blue's counterparts of the Red fields above.
   */
  private double t1x, b1x, b1y, b1ang, b1vel;
  private int    b1dir, drop1;

  /**
   * mode selects the mainLoop step; limit and cnt are the tick goal and tick count shared by timer
   * and the run thread.
   */
  private int     mode, limit, cnt;
  private boolean run, hit;
  /**
   * Score text to show, with its offset from the field origin: 20 below ground after a move, -10
   * above after a landing, -20 when the ball left the field.
   */
  private String  disp_msg;
  private int     disp_x, disp_y;

  /**
   * offs1 holds each composed frame; offs2 is a background layer that keeps its drawings between
   * frames until set to null.
   */
  private Image offs1, offs2;
  private Graphics2D grf1, grf2;
  private BasicStroke bs;
  /**
   * Tick thread; null means none is running, and stop ends it by nulling this field.
   */
  private Thread th = null;

  private TcpServer net1;
  private TcpServer net2;
  private String  msg;
  private int     val;
  private int     dir;
  private int     game_cnt;
  /**
   * Set while reading parameters when one is not a number or is out of range; getValue then yields
   * 99.
   */
  private boolean para_err;
  private int     th_sum0, th_sum1;
  private int     th_cnt0, th_cnt1;
  /**
   * Scoring: the sum of shot scores, the shot count, and the average times 100 in integer
   * arithmetic.
   */
  private int     th_ave0, th_ave1;

  public static void main(String[] args)
  {
    new Server2006();
  }

  /**
   * netInit blocks until both clients have given positions, and the whole game then runs inside
   * the constructor via mainLoop.
   */
  public Server2006()
  {
    super("TargetSearch2 : Server2006 Ver.0612");
    netInit();
    windowInit();
    mainLoop();
  }

  private void netInit()
  {
    net1 = new TcpServer(2006);
    msg  = net1.getString();
    // A non-numeric start position becomes a random 0..255 value; numeric ones are clamped, so
    // "300" gives 255.
    try {val = Integer.parseInt(msg);}
    catch(NumberFormatException e) {val = (int)(256.0 * Math.random());}
    if(val < 0) val = 0;
    if(val > 255) val = 255;
    t0x = val;
    System.out.println("    Red  - "+ myPrint((int)t0x));

    net2 = new TcpServer(2006);
    msg  = net2.getString();
    try {val = Integer.parseInt(msg);}
    catch(NumberFormatException e) {val = (int)(256.0 * Math.random());}
    if(val < 0) val = 0;
    if(val > 255) val = 255;
    t1x = val;
    System.out.println("    Blue - "+ myPrint((int)t1x));
  }

  /**
   * Each pass runs one mode step, so a client turn is always prompt, read, then reply: 1→2→4,
   * 1→3→4 or 1→4.
   */
  private void mainLoop()
  {
    setInit();
    setVisible(true);

    // Red's turn is modes 0-4 and Blue's is 5-9. The loop ends once a hit has set run to false,
    // after the turn that shows it.
    while(true)
    {
      if(!run)
      {
        // "*" tells both clients the game is over before their connections are closed.
        net1.send("*");
        System.out.println("    Red  - \"*\"");
        net2.send("*");
        System.out.println("    Blue - \"*\"");
        net1.close();
        net2.close();
        System.out.println("* * * GAME SET * * *");
        return;
      }
      switch(mode)
      {
        /*---------------------------*/
        case 0:                      //A-
        /*---------------------------*/
        repaint();
        // About 0.9 s pause (30 ticks of 30 ms) while paint shows the last result or the winner;
        // hit is checked after it so the win picture is drawn before the loop stops.
        timer(30);
        if(hit) run = false;
        mode ++;
        break;

        /*---------------------------*/
        case 1:                      //A:0
        /*---------------------------*/
        net1.send("@");
        System.out.print(myPrint(game_cnt)+" Red  - \"@\" - ");
        msg  = net1.getString();
        System.out.print("'"+msg+"' - ");
        // "[" and "]" move left or right; "<" and ">" shoot left or right; anything else skips to
        // the reply.
        if(msg.equals("["))
        {
          mode = 2;
          dir  = -1;
        }
        else if(msg.equals("]"))
        {
          mode = 2;
          dir  = 1;
        }
        else if(msg.equals("<"))
        {
          mode = 3;
          b0dir = -1;
        }
        else if(msg.equals(">"))
        {
          mode = 3;
          b0dir = 1;
        }
        else mode = 4;
        break;

        /*---------------------------*/
        case 2:                      //A:1  移動
        /*---------------------------*/
        para_err = false;
        msg = net1.getString();
        try {val = Integer.parseInt(msg);}
        catch(NumberFormatException e) {val = 0; para_err = true;}
        // A step outside 0..9 moves nothing and, through para_err, scores 99.
        if(val < 0 || val > 9) {val = 0; para_err = true;}
        System.out.print("  "+ val +" - ");
        // A second token is read and only logged.
        msg = net1.getString();
        System.out.print("'"+msg+"' - ");

        /* ここに移動処理 */
        offs2 = null;
        t0x += val * dir;
        if(t0x < 0.0) t0x = 0.0;
        else if(t0x > 255.0) t0x = 255.0;
        // The move's score is the target gap, e.g. t0x 100 and t1x 120 give distance 20 and score
        // 2.
        disp_msg = ""+getValue(Math.abs((int)t0x-(int)t1x));
        disp_x = (int)t0x;
        disp_y = 20;
        /*------------*/

        repaint();
        mode = 4;
        break;

        /*---------------------------*/
        case 3:                      //A:1  射撃
        /*---------------------------*/
        para_err = false;
        msg = net1.getString();
        try {val = Integer.parseInt(msg);}
        catch(NumberFormatException e) {val = 0; para_err = true;}
        // Speed must be 1..300 and, below, angle 1..89; any bad value marks the shot as a 99
        // without flying it.
        if(val < 1 || val > 300) {val = 0; para_err = true;}
        b0vel = val;
        System.out.print(myPrint(val)+" - ");

        msg = net1.getString();
        try {val = Integer.parseInt(msg);}
        catch(NumberFormatException e) {val = 0; para_err = true;}
        if(val < 1 || val > 89) {val = 0; para_err = true;}
        b0ang = val;
        System.out.print(myPrint(val)+" - ");

        /* ここに射撃処理 */
        b0x = t0x;
        b0y = 0.0;
        offs2 = null;
        if(para_err)
        {
          disp_msg = "99";
          disp_x = (int)t0x;
          disp_y = -10;
          repaint();
          timer(10);
        }
        else
        {
          target0Throw();
          isHit0();
        }
        // disp_msg is always numeric here; after scores 3 and 4, th_ave0 = 7*100/2 = 350.
        th_sum0 += Integer.parseInt(disp_msg);
        th_cnt0 ++;
        th_ave0 = th_sum0 * 100 / th_cnt0;
        /*------------*/

        mode = 4;
        break;

        /*---------------------------*/
        case 4:                      //A:2
        /*---------------------------*/
        net1.send("%");
        System.out.print("\"%\" - ");
        net1.send(disp_msg);
        System.out.print("\""+disp_msg+"\" - ");
        System.out.println("Red  point = "+th_ave0);
        mode = 5;
        break;

        /*---------------------------*/
        case 5:                      //B-
        /*---------------------------*/
        repaint();
        timer(30);
        if(hit) run = false;
        mode ++;
        break;

        /*---------------------------*/
        case 6:                      //B:0
        /*---------------------------*/
        net2.send("@");
        // Mirrors Red's turn with net2, t1x, b1* and the *1 sums; game_cnt grows once per round
        // and wraps past 999 to 0.
        game_cnt ++;
        if(game_cnt > 999) game_cnt = 0;
        System.out.print("    Blue - \"@\" - ");
        msg  = net2.getString();
        System.out.print("'"+msg+"' - ");
        if(msg.equals("["))
        {
          mode = 7;
          dir  = -1;
        }
        else if(msg.equals("]"))
        {
          mode = 7;
          dir  = 1;
        }
        else if(msg.equals("<"))
        {
          mode = 8;
          b1dir = -1;
        }
        else if(msg.equals(">"))
        {
          mode = 8;
          b1dir = 1;
        }
        else mode = 9;
        break;

        /*---------------------------*/
        case 7:                      //B:1  移動
        /*---------------------------*/
        para_err = false;
        msg = net2.getString();
        try {val = Integer.parseInt(msg);}
        catch(NumberFormatException e) {val = 0; para_err = true;}
        if(val < 0 || val > 9) {val = 0; para_err = true;}
        System.out.print("  "+ val +" - ");
        msg = net2.getString();
        System.out.print("'"+msg+"' - ");

        /* ここに移動処理 */
        offs2 = null;
        // Moves are clamped to the field, so t1x 250 moving right by 9 stops at 255.
        t1x += val * dir;
        if(t1x < 0.0) t1x = 0.0;
        else if(t1x > 255.0) t1x = 255.0;
        disp_msg = ""+getValue(Math.abs((int)t0x-(int)t1x));
        disp_x = (int)t1x;
        disp_y = 20;
        /*------------*/

        repaint();
        mode = 9;
        break;

        /*---------------------------*/
        case 8:                      //B:1  射撃
        /*---------------------------*/
        para_err = false;
        msg = net2.getString();
        try {val = Integer.parseInt(msg);}
        catch(NumberFormatException e) {val = 0; para_err = true;}
        if(val < 1 || val > 300) {val = 0; para_err = true;}
        b1vel = val;
        System.out.print(myPrint(val)+" - ");

        msg = net2.getString();
        try {val = Integer.parseInt(msg);}
        catch(NumberFormatException e) {val = 0; para_err = true;}
        if(val < 1 || val > 89) {val = 0; para_err = true;}
        b1ang = val;
        System.out.print(myPrint(val)+" - ");

        /* ここに射撃処理 */
        b1x = t1x;
        b1y = 0.0;
        offs2 = null;
        if(para_err)
        {
          disp_msg = "99";
          disp_x = (int)t1x;
          disp_y = -10;
          repaint();
          timer(10);
        }
        else
        {
          target1Throw();
          isHit1();
        }
        th_sum1 += Integer.parseInt(disp_msg);
        th_cnt1 ++;
        th_ave1 = th_sum1 * 100 / th_cnt1;
        /*------------*/

        mode = 9;
        break;

        /*---------------------------*/
        case 9:                      //B:2
        /*---------------------------*/
        net2.send("%");
        System.out.print("\"%\" - ");
        net2.send(disp_msg);
        System.out.print("\""+disp_msg+"\" - ");
        System.out.println("Blue point = "+th_ave1);
        mode = 0;
        break;
      }
    }
  }

  /**
   * Resets per-game state; mode 0 starts with Red's display step.
   */
  private void setInit()
  {
    run    = true;
    hit    = false;
    game_cnt = 1;
    para_err = false;
    th_sum0 = 0;
    th_sum1 = 0;
    th_cnt0 = 0;
    th_cnt1 = 0;
    th_ave0 = 0;
    th_ave1 = 0;
    b0vel  = 30.0;
    b0ang  = 70.0;
    b1vel  = 40.0;
    b1ang  = 70.0;
    mode   = 0;
    disp_msg = "";
    // b0x is still 0 here, so the first text offset sits at the field origin.
    disp_x = (int)b0x;
    disp_y = 20;
  }

  private void setDistance()
  {
    drop0 = (int)(Math.pow(b0vel, 2) * Math.sin(2.0 * Math.toRadians(b0ang)) / GRV + t0x);
  }

  /**
   * Height on the trajectory y = tanθ·x − g·x²/(2v²cos²θ), with x the distance travelled in the
   * shot direction; v 30, θ 45°, x 10 gives 10 − 1.09 ≈ 8.91. Both balls are recomputed on every
   * call.
   */
  private void setHeight()
  {
    b0y = -1.0*GRV*Math.pow((b0x-t0x)*b0dir, 2) / (2.0*Math.pow(b0vel, 2)*Math.pow(Math.cos(Math.toRadians(b0ang)), 2))
        + Math.tan(Math.toRadians(b0ang))*(b0x-t0x)*b0dir;
    b1y = -1.0*GRV*Math.pow((b1x-t1x)*b1dir, 2) / (2.0*Math.pow(b1vel, 2)*Math.pow(Math.cos(Math.toRadians(b1ang)), 2))
        + Math.tan(Math.toRadians(b1ang))*(b1x-t1x)*b1dir;
  }

  /**
   * Fixed 355×320 frame sized to the field drawn at X_PLUS and Y_PLUS.
   */
  private void windowInit()
  {
    setBounds(0, 0, 355, 320);
    setBackground(Color.white);
    setLayout(null);
    setResizable(false);
    addWindowListener(this);
    bs = new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
  }

  public void windowClosing(WindowEvent e)
  {System.exit(0);}
  public void windowOpened(WindowEvent e)
  {}
  public void windowClosed(WindowEvent e)
  {}
  public void windowIconified(WindowEvent e)
  {}
  public void windowDeiconified(WindowEvent e)
  {}
  public void windowActivated(WindowEvent e)
  {}
  public void windowDeactivated(WindowEvent e)
  {}

  /**
   * Blocks the caller for about limit × 30 ms, and at least one tick, by joining the tick thread.
   */
  private void timer(int limit)
  {
    this.limit = limit;
    cnt = 0;
    start();
    try {th.join();}
    catch(Exception e) {}
  }

  /**
   * A new thread is made only when none is running; stop nulls th so the next call makes another.
   */
  public void start()
  {
    if(th == null)
    {
      th = new Thread(this);
      th.start();
    }
  }

  public void stop()
  {
    th = null;
  }

  /**
   * Counts 30 ms sleeps until cnt reaches limit, then stop ends the loop.
   */
  public void run()
  {
    while(th != null)
    {
      try {Thread.sleep(30);}
      catch(Exception e) {}
      cnt ++;
      if(cnt >= limit) stop();
    }
  }

  /**
   * Landing x is t0x + dir·v²·sin2θ/g, truncated: v 30, θ 45°, t0x 100 going right gives 100 +
   * 91.77, so drop0 is 191.
   */
  private void target0Throw()
  {
    boolean loop = true;
    boolean err  = false;

    drop0 = (int)(t0x+(b0dir*Math.pow(b0vel, 2)*Math.sin(2.0*Math.toRadians(b0ang))/GRV));
    while(loop)
    {
      // Each step waits one tick, updates height, repaints, then advances one field unit.
      timer(1);
      setHeight();
      repaint();
      b0x += b0dir;
      if(b0dir == 1)
      {
        // The landing test comes first, so a drop inside the field ends the flight before the edge
        // test.
        if(b0x > drop0) loop = false;
        else if(b0x > 255.0)
        {loop = false; err = true; disp_x = 260; disp_y = -20;}
      }
      else if(b0dir == -1)
      {
        if(b0x < drop0) loop = false;
        else if(b0x < 0.0)
        {loop = false; err = true; disp_x = -5; disp_y = -20;}
      }
    }
    // The ball is snapped to drop0 even when it left the field, so scoring and the hit test use
    // the computed landing point.
    b0x = drop0;
    b0y = 0.0;
    // Scored by distance from the landing point to Blue's target.
    disp_msg = ""+getValue(Math.abs(drop0-(int)t1x));
    // Off-field flights keep the edge text position set in the loop.
    if(!err) {disp_x = (int)b0x; disp_y = -10;}
    timer(10);
  }

  /**
   * Same flight as target0Throw, measured against Red's target.
   */
  private void target1Throw()
  {
    boolean loop = true;
    boolean err  = false;

    drop1 = (int)(t1x+(b1dir*Math.pow(b1vel, 2)*Math.sin(2.0*Math.toRadians(b1ang))/GRV));
    while(loop)
    {
      timer(1);
      setHeight();
      repaint();
      b1x += b1dir;
      if(b1dir == 1)
      {
        if(b1x > drop1) loop = false;
        else if(b1x > 255.0)
        {loop = false; err = true; disp_x = 260; disp_y = -20;}
      }
      else if(b1dir == -1)
      {
        if(b1x < drop1) loop = false;
        else if(b1x < 0.0)
        {loop = false; err = true; disp_x = -5; disp_y = -20;}
      }
    }
    b1x = drop1;
    b1y = 0.0;
    disp_msg = ""+getValue(Math.abs(drop1-(int)t0x));
    if(!err) {disp_x = (int)b1x; disp_y = -10;}
    timer(10);
  }

  /**
   * The 7-unit bound matches getValue's score-0 band, and both positions hold whole numbers, so a
   * score of 0 on a valid shot means a hit.
   */
  private void isHit0()
  {
    if(Math.abs(b0x-t1x) < 7.0) hit = true;
  }

  private void isHit1()
  {
    if(Math.abs(b1x-t0x) < 7.0) hit = true;
  }

  /**
   * Maps a distance to bands that roughly double in width; dist 40 falls below 63 and gives 3.
   */
  private int getValue(int dist)
  {
    int val;

    if(para_err) val = 99;
    else if(dist < 7)   val = 0;
    else if(dist < 15)  val = 1;
    else if(dist < 31)  val = 2;
    else if(dist < 63)  val = 3;
    else if(dist < 127) val = 4;
    else val = 5;
    return val;
  }

  /**
   * offs1 is made once; offs2 is rebuilt whenever nulled, starting with the ground line from field
   * x 0 to 255.
   */
  private void setOffs()
  {
    if(offs1 == null)
    {
      offs1 = createImage(getWidth(), getHeight());
      grf1  = (Graphics2D)offs1.getGraphics();
      grf1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      grf1.setStroke(bs);
    }
    if(offs2 == null)
    {
      offs2 = createImage(getWidth(), getHeight());
      grf2  = (Graphics2D)offs2.getGraphics();
      grf2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      grf2.setStroke(bs);
      grf2.setFont(new Font("Default", Font.BOLD, 14));
      grf2.setColor(Color.black);
      grf2.drawLine((int)X_PLUS, (int)Y_PLUS, (int)X_PLUS+255, (int)Y_PLUS);
    }
  }

  /**
   * Draws both targets and any trail dot onto offs2, where they accumulate, then copies offs2 into
   * offs1, adds the moving ball and shows offs1.
   */
  public void paint(Graphics g)
  {
    try
    {
      //表示設定
      setOffs();

      //赤三角形を示す
      GeneralPath arw1 = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
      // Red's marker is a post on a small block; Blue's is a triangle.
      arw1.moveTo((int)(t0x+X_PLUS), (float)(Y_PLUS-10));
      arw1.lineTo((int)(t0x+X_PLUS), (float)(Y_PLUS-5));
      arw1.lineTo((int)(t0x-5+X_PLUS), (float)(Y_PLUS-5));
      arw1.lineTo((int)(t0x-5+X_PLUS), (float)(Y_PLUS));
      arw1.lineTo((int)(t0x+5+X_PLUS), (float)(Y_PLUS));
      arw1.lineTo((int)(t0x+5+X_PLUS), (float)(Y_PLUS-5));
      arw1.lineTo((int)(t0x+X_PLUS), (float)(Y_PLUS-5));
      arw1.closePath();
      grf2.setPaint(Color.red);
      grf2.draw(arw1);

      //青三角形を示す
      GeneralPath arw2 = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
      arw2.moveTo((int)(t1x+X_PLUS), (float)(Y_PLUS-10));
      arw2.lineTo((int)(t1x-5+X_PLUS), (float)(Y_PLUS));
      arw2.lineTo((int)(t1x+5+X_PLUS), (float)(Y_PLUS));
      arw2.closePath();
      grf2.setPaint(Color.blue);
      grf2.draw(arw2);

      //赤ボールを放物線上に示す
      if(mode == 3)
      {
        // Small dots left on offs2 build up the flight trail across frames.
        grf2.setColor(Color.orange);
        grf2.drawOval((int)(b0x-1.0+X_PLUS), (int)(Y_PLUS-(1.0+b0y)), 2, 2);
      }

      //青ボールを放物線上に示す
      else if(mode == 8)
      {
        grf2.setColor(Color.cyan);
        grf2.drawOval((int)(b1x-1.0+X_PLUS), (int)(Y_PLUS-(1.0+b1y)), 2, 2);
      }

      //命中を示す
      if(mode == 0)
      {
        // Mode 0 follows Blue's turn, so it shows Blue's win or Blue's last result.
        if(hit)
        {
          grf2.setColor(Color.cyan);
          grf2.fillOval((int)(b1x-16.0+X_PLUS), (int)(Y_PLUS-(16.0+b1y)), 32, 32);
          grf2.setColor(Color.blue);
          grf2.drawString("Blue Win", (int)X_PLUS, 70);
        }
        else 
        {
          grf2.drawString("Ready...", (int)X_PLUS, 70);
          grf2.setColor(Color.blue);
          // disp_y -10 marks a landing or bad shot, so a tick is drawn under Blue's ball at ground
          // level.
          if(disp_y == -10)
          {grf2.drawLine((int)(b1x+X_PLUS), (int)Y_PLUS, (int)(b1x+X_PLUS), (int)Y_PLUS+10);}
          grf2.drawString(disp_msg, disp_x+(int)X_PLUS, (int)Y_PLUS+disp_y);
        }
      }
      else if(mode == 5)
      {
        // Mode 5 does the same for Red's turn.
        if(hit)
        {
          grf2.setColor(Color.orange);
          grf2.fillOval((int)(b0x-16.0+X_PLUS), (int)(Y_PLUS-(16.0+b0y)), 32, 32);
          grf2.setColor(Color.red);
          grf2.drawString("Red Win", (int)X_PLUS, 70);
        }
        else 
        {
          grf2.drawString("Ready...", (int)X_PLUS, 70);
          grf2.setColor(Color.red);
          if(disp_y == -10)
          {grf2.drawLine((int)(b0x+X_PLUS), (int)Y_PLUS, (int)(b0x+X_PLUS), (int)Y_PLUS+10);}
          grf2.drawString(disp_msg, disp_x+(int)X_PLUS, (int)Y_PLUS+disp_y);
        }
      }

      //画面に反映
      grf1.drawImage(offs2, 0, 0, this);

      //ボールを重ねる
      if(mode == 3)
      {
        // The large ball goes only on offs1, which is refilled from offs2 each frame, so it moves
        // without leaving copies.
        grf1.setColor(Color.red);
        grf1.drawOval((int)(b0x-6.0+X_PLUS), (int)(Y_PLUS-(6.0+b0y)), 12, 12);
      }
      else if(mode == 8)
      {
        grf1.setColor(Color.blue);
        grf1.fillOval((int)(b1x-6.0+X_PLUS), (int)(Y_PLUS-(6.0+b1y)), 12, 12);
      }
      // A NullPointerException, such as one from createImage returning null before the frame is
      // displayable, skips the frame silently.
      g.drawImage(offs1, 0, 0, this);
    }
    catch(NullPointerException e)
    {}
  }

  /**
   * Calls paint directly, skipping AWT's default clear; offs1 covers the whole window anyway.
   */
  public void update(Graphics g)
  {
    paint(g);
  }

  /**
   * Right-aligns to width 3 for values below 1000: 7 gives "  7" and 42 gives " 42".
   */
  private String myPrint(int value)
  {
    if(value < 10)
    {return "  "+ value;}
    else if(value < 100)
    {return " "+ value;}
    else
    {return ""+ value;}
  }
}
