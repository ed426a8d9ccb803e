/*
 * Referees a two-player game on a grid, shown in an AWT window, between two TCP clients: Cool on
 * net1 and Hot on net2. The constructor fills map (0 empty, 2 block, 3 item, with 1 marking the
 * opponent's square during a turn), scatters items and start squares, opens the window and enters
 * mainLoop, which never returns. Each half-turn sends the mover "@" and answers a "gr" with its
 * 3x3 surroundings. It then applies one two-letter action that sets return_value, the highlighted
 * cells in fx/fy and possibly cmd = 0, and sends the result back. paint redraws from these same
 * fields, and timer paces play through a worker thread whose ticks shorten as turn grows.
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

public class Server2008
  extends Frame
  implements WindowListener, Runnable {

  /**
   * Cell codes stored in map; 0 is an empty cell and 1 marks the opponent's square during a turn.
   * Any cell off the board is reported to clients as 2, the same digit as a block.
   */
  private static final int BLOCK = 2, ITEM = 3;

  /**
   * Board row y is drawn at 32*y + MARGIN_TOP and column x at 32*x + 64, which leaves room above
   * for the score line and the game-over banner.
   */
  private static final int MARGIN_TOP = 128;
  private static final Color COLOR_BACK = new Color(240, 240, 240),
                             COLOR_BEGIN = new Color(240, 240, 100);
  private static final Color COLOR_COOL = new Color(100, 200, 210),
                             COLOR_HOT = new Color(210, 100, 100);
  private static final Color COLOR_BLOCK = Color.darkGray;
  private static final Color COLOR_ITEM = Color.pink;
  private static final Color COLOR_FRAME = new Color(100, 240, 250);
  private static final Color COLOR_READY = new Color(100, 220, 230);

  /**
   * net1 serves Cool and net2 serves Hot; both are built for port 2008, and mainLoop talks to them
   * strictly in turn order.
   */
  private TcpServer net1, net2;

  /**
   * Board size comes from the arguments: none gives 11 by 11, one gives a square clamped to 9..17,
   * and two give a width clamped to 9..23 and a height clamped to 9..17. For example, "30 5"
   * becomes 23 by 9.
   */
  public static void main(String[] args) {
    int x = 11, y = 11;
    if (args.length <= 0) {
      new Server2008(x, y);
    }
    else if (args.length == 1) {
      try {
        x = Integer.parseInt(args[0]);
      }
      catch (NumberFormatException e) {
        // A bad number resets the size to 11 before clamping, so "abc" yields an 11 by 11 board.
        x = y = 11;
      }
      if (x < 9) {
        x = 9;
      }
      else if (x > 17) {
        x = 17;
      }
      y = x;
      new Server2008(x, y);
    }
    else {
      try {
        x = Integer.parseInt(args[0]);
        y = Integer.parseInt(args[1]);
      }
      catch (NumberFormatException e) {
        // If either argument fails to parse, both sides are reset, even when the first one was
        // valid.
        x = y = 11;
      }
      if (x < 9) {
        x = 9;
      }
      else if (x > 23) {
        x = 23;
      }
      if (y < 9) {
        y = 9;
      }
      else if (y > 17) {
        y = 17;
      }
      new Server2008(x, y);
    }
  }

  private Thread th = null;
  /**
   * Shared with the timer thread: run counts cnt up to limit, and timer resets both before each
   * wait.
   */
  private int limit, cnt;
  private BasicStroke bs;
  private Image offs;
  private Graphics2D g2d;
  private Random rnd;
  private int yoko, tate;
  /**
   * Indexed as map[y][x], with tate rows of yoko cells each.
   */
  private int[][] map;
  private boolean draw;
  /**
   * frame_flg makes the next paint highlight the nine cells in fx/fy; gr_flg selects yellow
   * circles, used after a "gr", instead of coloured corner frames.
   */
  private boolean frame_flg, gr_flg;
  private boolean isCool;
  /**
   * The reply body, one digit per inspected cell. It is sent after cmd, so a normal reply is "1"
   * followed by nine digits.
   */
  private String return_value;
  /**
   * Starts as the number of items setItem places, which equals the board height.
   */
  private int TOTAL_POINT;
  /**
   * cx/cy and hx/hy are the Cool and Hot squares; fx/fy hold the nine cells inspected by the last
   * readyData, lookData or searchData.
   */
  private int cx, cy, hx, hy, fx[], fy[];
  /**
   * dir uses 4 for left, 6 for right, 2 for up and 8 for down; cmd is 1 while play goes on and 0
   * once the game has ended.
   */
  private int dir, cmd;
  private int turn;
  private int coolPoint, hotPoint;
  /**
   * 0 means the turn limit ended the game, 1 means Cool won and 2 means Hot won; paint picks the
   * banner from it.
   */
  private int game_over_mode;
  /**
   * Width times height, so an 11 by 11 game ends after 121 rounds.
   */
  private int TURN_LIMIT;

  /**
   * Opens the network ends first, then builds the board and window. It never returns, because
   * mainLoop runs until gameOver or until the window is closed.
   */
  public Server2008(int x, int y) {
    super("Chaser2008 : Server2008 (Ver.10.27) " + x + " by " + y);
    netInit();
    bs = new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    yoko = x;
    tate = y;
    TOTAL_POINT = tate;
    TURN_LIMIT = x * y;
    map = new int[tate][yoko];
    for (int i = 0; i < map.length; i++) {
      for (int j = 0; j < map[0].length; j++) {
        map[i][j] = 0;
      }
    }

    // Each inspection writes nine entries; main keeps both sides at least 9, so these arrays are
    // large enough.
    fx = new int[yoko];
    fy = new int[tate];
    rnd = new Random();
    turn = 0;
    coolPoint = 0;
    hotPoint = 0;
    setItem();
    startPosition();
    dir = 0;
    cmd = 1;
    return_value = "";
    // draw stays false until the window is up, so a paint triggered by setVisible shows only the
    // header.
    frame_flg = false;
    draw = false;
    gr_flg = false;
    isCool = true;
    game_over_mode = 0;

    initWindow();
    draw = true;
    repaint();
    mainLoop();
  }

  private void netInit() {
    net1 = new TcpServer(2008);
    net2 = new TcpServer(2008);
  }

  /**
   * Redraws random cells until an empty one turns up, so every item lands on a distinct square.
   * This only terminates while free cells remain.
   */
  private void setItem() {
    for (int i = 0; i < TOTAL_POINT; i++) {
      int x = rnd.nextInt(yoko), y = rnd.nextInt(tate);
      while (map[y][x] != 0) {
        x = rnd.nextInt(yoko);
        y = rnd.nextInt(tate);
      }
      map[y][x] = ITEM;
    }
  }

  /**
   * Cool gets a random empty cell, then Hot gets another empty cell that differs from Cool's.
   * Running after setItem keeps both players off items at the start.
   */
  private void startPosition() {
    int x = rnd.nextInt(yoko), y = rnd.nextInt(tate);
    while (map[y][x] != 0) {
      x = rnd.nextInt(yoko);
      y = rnd.nextInt(tate);
    }
    cx = x;
    cy = y;
    x = rnd.nextInt(yoko);
    y = rnd.nextInt(tate);
    while (map[y][x] != 0 || (cx == x && cy == y)) {
      x = rnd.nextInt(yoko);
      y = rnd.nextInt(tate);
    }
    hx = x;
    hy = y;
  }

  private void initWindow() {
    setLayout(null);
    setResizable(false);
    addWindowListener(this);
    // The board plus its border ring is 32*(yoko+2) pixels wide starting at x 32; the extra height
    // holds the 128-pixel header.
    setBounds(0, 0, yoko * 32 + 128, tate * 32 + 192);
    setBackground(COLOR_BEGIN);
    setVisible(true);
  }

  private void mainLoop() {
    setBackground(COLOR_BEGIN);
    // At turn 0 each timer tick is 30 ms, so each of these two pauses lasts about 1.5 seconds.
    timer(50);
    setBackground(COLOR_BACK);
    timer(50);

    while (true) {

      ///////////////// COOL TURN //////////////////

      System.out.println("[" + splitNumber3(turn) + "-Cool](" + splitNumber2(coolPoint) + ")");
      isCool = true;

      // Hot's square is marked 1 only while Cool moves, so Cool's look, search and ready replies
      // show the opponent as 1, and a block put on that square wins. The end of Cool's turn clears
      // it to 0 again.
      map[hy][hx] = 1;
      net1.send("@");
      System.out.println("C>" + "@");
      String str = net1.getString();
      System.out.println("C<" + str);

      // If the client sends anything other than "gr", the reply reuses return_value from the
      // previous action.
      if ("gr".equals(str)) {
        readyData();
        gr_flg = true;
        draw = true;
        repaint();
      }
      // The reply is cmd followed by return_value, normally "1" and nine digits.
      net1.send(cmd + return_value);
      System.out.println("C>" + cmd + return_value);
      if (cmd == 0) {
        gameOver();
      }
      timer(30);

      str = net1.getString();
      System.out.println("C<" + str);
      gr_flg = false;

      // The first letter selects look, search, walk or put, and the second selects left, right, up
      // or down. An unknown string changes nothing, so the previous return_value is sent again.
      if ("ll".equals(str)) {
        dir = 4;
        lookData();
      }
      else if ("lr".equals(str)) {
        dir = 6;
        lookData();
      }
      else if ("lu".equals(str)) {
        dir = 2;
        lookData();
      }
      else if ("ld".equals(str)) {
        dir = 8;
        lookData();
      }
      else if ("sl".equals(str)) {
        dir = 4;
        searchData();
      }
      else if ("sr".equals(str)) {
        dir = 6;
        searchData();
      }
      else if ("su".equals(str)) {
        dir = 2;
        searchData();
      }
      else if ("sd".equals(str)) {
        dir = 8;
        searchData();
      }
      else if ("wl".equals(str)) {
        dir = 4;
        walkData();
      }
      else if ("wr".equals(str)) {
        dir = 6;
        walkData();
      }
      else if ("wu".equals(str)) {
        dir = 2;
        walkData();
      }
      else if ("wd".equals(str)) {
        dir = 8;
        walkData();
      }
      else if ("pl".equals(str)) {
        dir = 4;
        putData();
      }
      else if ("pr".equals(str)) {
        dir = 6;
        putData();
      }
      else if ("pu".equals(str)) {
        dir = 2;
        putData();
      }
      else if ("pd".equals(str)) {
        dir = 8;
        putData();
      }

      net1.send(cmd + return_value);
      System.out.println("C>" + cmd + return_value);
      // When this action ended the game, Hot still gets its "@" exchange and then a reply of ten
      // zeros, so both clients learn of the end before the sockets close.
      if (cmd == 0) {
        System.out.println("xxxxxxxxxxxx");
        net2.send("@");
        System.out.println("H>" + "@");
        str = net2.getString();
        System.out.println("H<" + str);
        net2.send("0000000000");
        System.out.println("H>" + "0000000000");
        gameOver();
      }

      // Reads the client's end-of-turn string; its content is not checked.
      str = net1.getString();
      if ("#".equals(str)) {
      }
      System.out.println("C<" + str);
      // Clears Hot's marker so that Hot sees its own square as empty during its turn.
      map[hy][hx] = 0;
      timer(30);

      ///////////////// HOT TURN /////////////////

      System.out.println("[" + splitNumber3(turn) + "-Hot ](" + splitNumber2(hotPoint) + ")");
      isCool = false;

      // Mirrors the Cool turn: Cool's square reads 1 while Hot moves.
      map[cy][cx] = 1;
      net2.send("@");
      System.out.println("H>" + "@");
      str = net2.getString();
      System.out.println("H<" + str);
      if ("gr".equals(str)) {
        readyData();
        gr_flg = true;
        draw = true;
        repaint();
      }
      net2.send(cmd + return_value);
      System.out.println("H>" + cmd + return_value);
      if (cmd == 0) {
        gameOver();
      }
      timer(30);

      str = net2.getString();
      System.out.println("H<" + str);
      gr_flg = false;

      if ("ll".equals(str)) {
        dir = 4;
        lookData();
      }
      else if ("lr".equals(str)) {
        dir = 6;
        lookData();
      }
      else if ("lu".equals(str)) {
        dir = 2;
        lookData();
      }
      else if ("ld".equals(str)) {
        dir = 8;
        lookData();
      }
      else if ("sl".equals(str)) {
        dir = 4;
        searchData();
      }
      else if ("sr".equals(str)) {
        dir = 6;
        searchData();
      }
      else if ("su".equals(str)) {
        dir = 2;
        searchData();
      }
      else if ("sd".equals(str)) {
        dir = 8;
        searchData();
      }
      else if ("wl".equals(str)) {
        dir = 4;
        walkData();
      }
      else if ("wr".equals(str)) {
        dir = 6;
        walkData();
      }
      else if ("wu".equals(str)) {
        dir = 2;
        walkData();
      }
      else if ("wd".equals(str)) {
        dir = 8;
        walkData();
      }
      else if ("pl".equals(str)) {
        dir = 4;
        putData();
      }
      else if ("pr".equals(str)) {
        dir = 6;
        putData();
      }
      else if ("pu".equals(str)) {
        dir = 2;
        putData();
      }
      else if ("pd".equals(str)) {
        dir = 8;
        putData();
      }

      // A round is one Cool move plus one Hot move. Reaching TURN_LIMIT sets cmd to 0 without
      // touching game_over_mode, so a plain limit shows "Game  Over".
      turn++;
      if (turn >= TURN_LIMIT) {
        cmd = 0;
      }

      net2.send(cmd + return_value);
      System.out.println("H>" + cmd + return_value);
      if (cmd == 0) {
        System.out.println("xxxxxxxxxxxx");
        net1.send("@");
        System.out.println("C>" + "@");
        str = net1.getString();
        System.out.println("C<" + str);
        net1.send("0000000000");
        System.out.println("C>" + "0000000000");
        gameOver();
      }

      str = net2.getString();
      if ("#".equals(str)) {
      }
      System.out.println("H<" + str);
      map[cy][cx] = 0;
      timer(30);

      System.out.println("--------------");
    }
  }

  /**
   * Requests the final paint and closes both connections, then spins forever so that mainLoop
   * never resumes. Only closing the window ends the process.
   */
  private void gameOver() {
    draw = true;
    repaint();
    net1.close();
    net2.close();
    while (true) {
    }
  }

  ////////// 状態 //////////

  private void walkData() {
    // Moves the mover one square, then builds the surroundings before hantei runs, so an item
    // underfoot is still reported as 3. A step off the board gives a reply whose centre digit is 2
    // and ends the game in the opponent's favour.
    int x = 0, y = 0;
    switch (dir) {
      case 4:
        x = -1;
        break;
      case 6:
        x = 1;
        break;
      case 2:
        y = -1;
        break;
      case 8:
        y = 1;
        break;
    }
    if (isCool) {
      cx += x;
      cy += y;
    }
    else {
      hx += x;
      hy += y;
    }
    readyData();
    hantei();
    draw = true;
    repaint();
  }

  /**
   * Reports the 3x3 block centred two squares away in dir, row by row from the top left. For
   * example, Cool at (3,5) looking right checks columns 4..6 of rows 4..6; off-board cells read 2.
   */
  private void lookData() {
    return_value = "";
    int c = 0;
    for (int j = -1; j <= 1; j++) {
      for (int i = -1; i <= 1; i++) {
        switch (dir) {
          case 4:
            if (isCool) {
              fx[c] = cx + i - 2;
              fy[c] = cy + j;
            }
            else {
              fx[c] = hx + i - 2;
              fy[c] = hy + j;
            }
            break;
          case 6:
            if (isCool) {
              fx[c] = cx + i + 2;
              fy[c] = cy + j;
            }
            else {
              fx[c] = hx + i + 2;
              fy[c] = hy + j;
            }
            break;
          case 2:
            if (isCool) {
              fx[c] = cx + i;
              fy[c] = cy + j - 2;
            }
            else {
              fx[c] = hx + i;
              fy[c] = hy + j - 2;
            }
            break;
          case 8:
            if (isCool) {
              fx[c] = cx + i;
              fy[c] = cy + j + 2;
            }
            else {
              fx[c] = hx + i;
              fy[c] = hy + j + 2;
            }
            break;
        }
        if (fx[c] < 0 || fx[c] >= map[0].length || fy[c] < 0 ||
            fy[c] >= map.length) {
          return_value += "2";
        }
        else {
          return_value += map[fy[c]][fx[c]];
        }
        c++;
      }
    }
    System.out.println();
    frame_flg = true;
    draw = true;
    repaint();
  }

  /**
   * Reports the nine cells in a straight line, from 1 to 9 steps away in dir. On an 11-wide board,
   * a search to the right from column 8 gives "2" for steps 3 through 9.
   */
  private void searchData() {
    return_value = "";
    int c = 0;
    for (int j = 1; j <= 9; j++) {
      switch (dir) {
        case 4:
          if (isCool) {
            fx[c] = cx - j;
            fy[c] = cy;
          }
          else {
            fx[c] = hx - j;
            fy[c] = hy;
          }
          break;
        case 6:
          if (isCool) {
            fx[c] = cx + j;
            fy[c] = cy;
          }
          else {
            fx[c] = hx + j;
            fy[c] = hy;
          }
          break;
        case 2:
          if (isCool) {
            fx[c] = cx;
            fy[c] = cy - j;
          }
          else {
            fx[c] = hx;
            fy[c] = hy - j;
          }
          break;
        case 8:
          if (isCool) {
            fx[c] = cx;
            fy[c] = cy + j;
          }
          else {
            fx[c] = hx;
            fy[c] = hy + j;
          }
          break;
      }
      if (fx[c] < 0 || fx[c] >= map[0].length || fy[c] < 0 ||
          fy[c] >= map.length) {
        return_value += "2";
      }
      else {
        return_value += map[fy[c]][fx[c]];
      }
      c++;
    }
    System.out.println();
    frame_flg = true;
    draw = true;
    repaint();
  }

  /**
   * Places a block on the neighbouring square in dir. If that square holds the opponent's 1
   * marker, the mover wins; an item there is destroyed and TOTAL_POINT drops; a target off the
   * board changes nothing. The reply is the 3x3 around the mover after the placement.
   */
  private void putData() {
    int x = 0, y = 0;
    switch (dir) {
      case 4:
        x = -1;
        break;
      case 6:
        x = 1;
        break;
      case 2:
        y = -1;
        break;
      case 8:
        y = 1;
        break;
    }

    if (isCool) {
      if ( (cx + x >= 0) && (cx + x < map[0].length) && (cy + y >= 0) &&
          (cy + y < map.length)) {
        if (map[cy + y][cx + x] == 1) {
          game_over_mode = 1;
          cmd = 0;
        }
        else if (map[cy + y][cx + x] == ITEM) {
          TOTAL_POINT -= 1;
        }
        map[cy + y][cx + x] = BLOCK;
      }
    }
    else {
      if ( (hx + x >= 0) && (hx + x < map[0].length) && (hy + y >= 0) &&
          (hy + y < map.length)) {
        if (map[hy + y][hx + x] == 1) {
          game_over_mode = 2;
          cmd = 0;
        }
        else if (map[hy + y][hx + x] == ITEM) {
          TOTAL_POINT -= 1;
        }
        map[hy + y][hx + x] = BLOCK;
      }
    }
    // hantei checks the mover's own square here, which the put leaves unchanged.
    readyData();
    hantei();
    draw = true;
    repaint();
  }

  /**
   * Judges the mover's square. An item is collected for a point, while a square off the board or
   * holding a block gives the win to the opponent: Cool's loss sets mode 2 and Hot's loss sets
   * mode 1. The item branch clears the cell first, so both checks never fire together.
   */
  private void hantei() {
    if (isCool) {
      if ( (cx >= 0) && (cx < map[0].length) && (cy >= 0) &&
          (cy < map.length)) {
        if (map[cy][cx] == ITEM) {
          map[cy][cx] = 0;
          coolPoint++;
        }
        if (map[cy][cx] == BLOCK) {
          game_over_mode = 2;
          cmd = 0;
        }
      }
      else {
        game_over_mode = 2;
        cmd = 0;
      }
    }
    else {
      if ( (hx >= 0) && (hx < map[0].length) && (hy >= 0) &&
          (hy < map.length)) {
        if (map[hy][hx] == ITEM) {
          map[hy][hx] = 0;
          hotPoint++;
        }
        if (map[hy][hx] == BLOCK) {
          game_over_mode = 1;
          cmd = 0;
        }
      }
      else {
        game_over_mode = 1;
        cmd = 0;
      }
    }
  }

  /**
   * Builds the nine digits of the 3x3 block centred on the mover, row by row from the top left,
   * with off-board cells as 2. It also records those cells in fx/fy for highlighting; the fifth
   * digit is the mover's own square.
   */
  private void readyData() {
    return_value = "";
    int c = 0;
    for (int j = -1; j <= 1; j++) {
      for (int i = -1; i <= 1; i++) {
        if (isCool) {
          fx[c] = cx + i;
          fy[c] = cy + j;
        }
        else {
          fx[c] = hx + i;
          fy[c] = hy + j;
        }
        if (fx[c] < 0 || fx[c] >= map[0].length || fy[c] < 0 ||
            fy[c] >= map.length) {
          return_value += "2";
        }
        else {
          return_value += map[fy[c]][fx[c]];
        }
        c++;
      }
    }
    frame_flg = true;
  }

  ////////// 周辺 //////////

  public void paint(Graphics g) {
    // Draws into an offscreen image and then copies it to the window. Because offs is nulled at
    // the end, every paint builds a fresh image.
    try {
      // createImage returns null while the frame is not displayable, so the next line would throw;
      // the catch below logs that and skips the frame.
      if (offs == null) {
        offs = createImage(getWidth(), getHeight());
        g2d = (Graphics2D) offs.getGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setStroke(bs);
        g2d.setFont(new Font("Default", Font.BOLD, 14));
      }
      if (draw) {
        // Runs one step past each edge so that a ring of blocks outlines the board.
        for (int y = -1; y <= map.length; y++) {
          for (int x = -1; x <= map[0].length; x++) {
            if ( (y < 0) || (y >= map.length)) {
              drawBlock(32 * x + 64, 32 * y + MARGIN_TOP, g2d);
              continue;
            }
            if ( (x < 0) || (x >= map[0].length)) {
              drawBlock(32 * x + 64, 32 * y + MARGIN_TOP, g2d);
              continue;
            }
            switch (map[y][x]) {
              case BLOCK:
                drawBlock(32 * x + 64, 32 * y + MARGIN_TOP, g2d);
                break;
              case ITEM:
                drawItem(32 * x + 64, 32 * y + MARGIN_TOP, g2d);
                break;
            }
          }
        }

        if (frame_flg) {
          for (int k = 0; k < 9; k++) {
            // Skips cells more than one step past the edge, since a search can reach nine squares
            // out.
            if ( (fx[k] < -1) || (fx[k] > map[0].length) || (fy[k] < -1) ||
                (fy[k] > map.length)) {
              continue;
            }
            if (gr_flg) {
              g2d.setPaint(Color.yellow);
              g2d.drawOval(32 * fx[k] + 64 + 2, 32 * fy[k] + MARGIN_TOP + 2,
                           28, 28);
            }
            else {
              drawFrame(32 * fx[k] + 64, 32 * fy[k] + MARGIN_TOP, g2d);
            }
          }
        }
        drawCool(32 * cx + 64, 32 * cy + MARGIN_TOP, g2d);
        drawHot(32 * hx + 64, 32 * hy + MARGIN_TOP, g2d);
      }

      g2d.setPaint(Color.black);
      g2d.drawString("Turn : " + splitNumber3(turn), 32 * (yoko / 2) + 32, 48);
      g2d.setPaint(Color.blue);
      g2d.drawString("Cool : " + splitNumber2(coolPoint), 32, 48);
      g2d.setPaint(Color.red);
      g2d.drawString("Hot : " + splitNumber2(hotPoint), yoko * 32 + 32, 48);
      g2d.setPaint(Color.yellow);
      g2d.drawLine(32, 50, 32 * (2 + yoko) + 32, 56);

      // The banner appears only after cmd has dropped to 0.
      if (cmd == 0) {
        switch (game_over_mode) {
          case 0:
            g2d.setPaint(Color.black);
            g2d.drawString("Game  Over", 32 * (yoko / 2) + 24, 80);
            break;
          case 1:
            // The player icon fills the 32 pixels just left of the text drawn after it.
            drawCool(32 * (yoko / 2) + 24, 64, g2d);
            g2d.setPaint(COLOR_COOL);
            g2d.drawString("ool  Win!!", 32 * (yoko / 2) + 24 + 32, 88);
            break;
          case 2:
            drawHot(32 * (yoko / 2) + 24, 64, g2d);
            g2d.setPaint(COLOR_HOT);
            g2d.drawString("ot   Win!!", 32 * (yoko / 2) + 24 + 32, 88);
            break;
        }
      }
      g.drawImage(offs, 0, 0, this);
      // Each highlight is drawn once: the next paint shows the plain board unless another action
      // sets frame_flg again.
      frame_flg = false;
      offs = null;
    }
    catch (NullPointerException e) {
      System.err.println(e);
    }
  }

  /**
   * Pads to two characters, so 7 becomes " 7" and 42 stays "42"; larger values are not cut.
   */
  private String splitNumber2(int x) {
    if (x >= 10) {
      return x + "";
    }
    else {
      return " " + x;
    }
  }

  /**
   * Pads to three characters, so 7 becomes "  7" and 42 becomes " 42".
   */
  private String splitNumber3(int x) {
    if (x >= 100) {
      return x + "";
    }
    else if (x >= 10) {
      return " " + x;
    }
    else {
      return "  " + x;
    }
  }

  /**
   * Calls paint directly, skipping AWT's default background clear, since paint covers the window
   * with a full offscreen image.
   */
  public void update(Graphics g) {
    paint(g);
  }

  /**
   * This is the only exit, because mainLoop and gameOver never return.
   */
  public void windowClosing(WindowEvent e) {
    System.exit(0);
  }

  public void windowOpened(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowDeactivated(WindowEvent e) {
  }

  ////////// 描画 //////////

  private void drawBlock(int x, int y, Graphics2D g2d) {
    // Draws a square outline inset 2 pixels in the 32-pixel cell, crossed by both diagonals.
    GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    gp.moveTo(x + 2, y + 2);
    gp.lineTo(x + 29, y + 2);
    gp.lineTo(x + 29, y + 29);
    gp.lineTo(x + 2, y + 29);
    gp.lineTo(x + 2, y + 2);
    gp.moveTo(x + 2, y + 2);
    gp.lineTo(x + 29, y + 29);
    gp.moveTo(x + 29, y + 2);
    gp.lineTo(x + 2, y + 29);
    g2d.setPaint(COLOR_BLOCK);
    g2d.draw(gp);
  }

  /**
   * Draws four corner brackets with a gap in the middle of each side, coloured by isCool for the
   * side whose turn it is.
   */
  private void drawFrame(int x, int y, Graphics2D g2d) {
    GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    gp.moveTo(x + 13, y + 2);
    gp.lineTo(x + 2, y + 2);
    gp.lineTo(x + 2, y + 13);
    gp.moveTo(x + 2, y + 18);
    gp.lineTo(x + 2, y + 29);
    gp.lineTo(x + 13, y + 29);
    gp.moveTo(x + 18, y + 29);
    gp.lineTo(x + 29, y + 29);
    gp.lineTo(x + 29, y + 18);
    gp.moveTo(x + 29, y + 13);
    gp.lineTo(x + 29, y + 2);
    gp.lineTo(x + 18, y + 2);
    if (isCool) {
      g2d.setPaint(COLOR_COOL);
    }
    else {
      g2d.setPaint(COLOR_HOT);
    }
    g2d.draw(gp);
  }

  /**
   * Traces one closed outline, then strokes and fills it in COLOR_COOL.
   */
  private void drawCool(int x, int y, Graphics2D g2d) {
    GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    gp.moveTo(x + 15, y + 15);
    gp.lineTo(x + 21, y + 19);
    gp.lineTo(x + 26, y + 15);
    gp.lineTo(x + 26, y + 10);
    gp.lineTo(x + 21, y + 5);
    gp.lineTo(x + 10, y + 5);
    gp.lineTo(x + 5, y + 10);
    gp.lineTo(x + 5, y + 21);
    gp.lineTo(x + 10, y + 26);
    gp.lineTo(x + 21, y + 26);
    gp.lineTo(x + 26, y + 22);
    gp.lineTo(x + 16, y + 23);
    gp.lineTo(x + 11, y + 20);
    gp.lineTo(x + 10, y + 16);
    gp.lineTo(x + 11, y + 11);
    gp.lineTo(x + 16, y + 9);
    gp.lineTo(x + 21, y + 12);
    gp.lineTo(x + 20, y + 15);
    gp.closePath();
    g2d.setPaint(COLOR_COOL);
    g2d.draw(gp);
    g2d.fill(gp);
  }

  /**
   * Traces one closed outline, then strokes and fills it in COLOR_HOT.
   */
  private void drawHot(int x, int y, Graphics2D g2d) {
    GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    gp.moveTo(x + 5, y + 5);
    gp.lineTo(x + 7, y + 7);
    gp.lineTo(x + 7, y + 24);
    gp.lineTo(x + 5, y + 26);
    gp.lineTo(x + 13, y + 26);
    gp.lineTo(x + 11, y + 24);
    gp.lineTo(x + 11, y + 18);
    gp.lineTo(x + 20, y + 18);
    gp.lineTo(x + 20, y + 24);
    gp.lineTo(x + 18, y + 26);
    gp.lineTo(x + 26, y + 26);
    gp.lineTo(x + 24, y + 24);
    gp.lineTo(x + 24, y + 7);
    gp.lineTo(x + 26, y + 5);
    gp.lineTo(x + 18, y + 5);
    gp.lineTo(x + 20, y + 7);
    gp.lineTo(x + 20, y + 13);
    gp.lineTo(x + 11, y + 13);
    gp.lineTo(x + 11, y + 7);
    gp.lineTo(x + 13, y + 5);
    gp.closePath();
    g2d.setPaint(COLOR_HOT);
    g2d.draw(gp);
    g2d.fill(gp);
  }

  /**
   * Traces one closed outline, then strokes and fills it in COLOR_ITEM.
   */
  private void drawItem(int x, int y, Graphics2D g2d) {
    GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
    gp.moveTo(x + 15, y + 12);
    gp.lineTo(x + 12, y + 9);
    gp.lineTo(x + 8, y + 9);
    gp.lineTo(x + 6, y + 12);
    gp.lineTo(x + 6, y + 16);
    gp.lineTo(x + 14, y + 25);
    gp.lineTo(x + 25, y + 16);
    gp.lineTo(x + 25, y + 12);
    gp.lineTo(x + 22, y + 9);
    gp.lineTo(x + 17, y + 9);
    gp.closePath();
    g2d.setPaint(COLOR_ITEM);
    g2d.draw(gp);
    g2d.fill(gp);
  }

  /**
   * Blocks the caller for limit ticks of the worker thread. Below turn 10 a tick is 30 ms, so
   * timer(30) waits about 0.9 s; from turn 30 a tick is 5 ms, so the same call waits about 0.15 s.
   */
  private void timer(int m) {
    limit = m;
    cnt = 0;
    start();
    try {
      th.join();
    }
    catch (Exception e) {
      System.err.println(e);
    }
  }

  /**
   * Creates a worker only when th is null. Since run ends by nulling th, each timer call gets a
   * new thread.
   */
  public void start() {
    if (th == null) {
      th = new Thread(this);
      th.start();
    }
  }

  /**
   * Clearing th is what ends the loop in run.
   */
  public void stop() {
    th = null;
  }

  /**
   * Sleeps one tick per pass, re-reading turn each time to choose the tick length. cnt rises
   * before the check, so a limit of 0 still sleeps once.
   */
  public void run() {
    while (th != null) {
      int speed = 30;
      if (turn >= 10) {
        speed = 20;
      }
      if (turn >= 20) {
        speed = 10;
      }
      if (turn >= 30) {
        speed = 5;
      }
      try {
        Thread.sleep(speed);
      }
      catch (Exception e) {
        System.err.println(e);
      }
      cnt++;
      if (cnt >= limit) {
        stop();
      }
    }
  }

}
