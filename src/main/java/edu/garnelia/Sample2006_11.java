/*
 * Runs an endless move-and-throw cycle through one Connect2006 connection. It picks a random
 * start, moves, and then each turn chooses a fall point, throws toward it and moves again. Each
 * move or throw result becomes a left range and a right range around the point, built by the four
 * helper methods from the shared threshold table {6,14,30,62,126,255}, which is indexed by the
 * result value. Throw_Data and Move_Data keep these ranges per turn, and Enemy_Data.Area_Cal turns
 * the newest ranges into the Flag and area fields that the next turn's target choice reads. The
 * first turn runs before the loop and fills every history slot with the same values, so slot 0 and
 * slot 1 are equal when the loop first compares them.
 */
package edu.garnelia;

public class Sample2006_11 {

//================================================================//
// メインメソッド
//================================================================//
  public static void main(String[] args) {

    // Counts turns the player has stood still because the last move result was above 5; only one
    // such turn in a row is allowed, and any random move resets it to 0.
    int loopcou = 0; // ループカウンター
    double rand = 0.0;

    // The code always reads slot 0 of these records as the entry recorded most recently; the first
    // turn fills every slot itself, and the loop records through Throw_Swap and Move_Swap.
    Throw_Data tdata = new Throw_Data();
    Move_Data mdata = new Move_Data();
    Enemy_Data edata = new Enemy_Data();

    //投げ行動対応表
    int drti[] = {
        0, 9,11,14,18,

        17,19,20,22,23,24,
        25,27,28,29,33,

        34,31,32,33,34,32,40,
        41,37,32,

        39,44,40,37,46,42,39,
        56,44,50,72,

        46,52,47,48,54,
        63,64,
        50,43,51,58,48,53,49,
        60,61,50,62,51,63,52,64,49,
        92,44,94,77,48,61,79,69,62,
        70,63,71,64,72,65,73,104,
        66,86,67,87,68,88,153,77,59,
        70,111,79,71,80,61,114,81,73,82,74,83,
        68,75,84,64,76,70,121,122,173,
        78,101,88,79,125,89,80,90,104,81,91,
        129,82,92,83,131,132,84,94,109,85,95,
        135,86,136,193,97,87,195,196,139,197,198,199,141,200,
        90,101,202,91,144,204,92,103,206,207,
        93,70,209,94,149,211,95,150,213,214,
        96,215,108,97,217,154,218,98,110,220,221,
        111,222,223,100,224,159,101,226,160,227,
        102,228,229,103,230,231,116,104,71,233,234,
        105,235,136,236,237,137,238,107,239,240,
        139,108,121,171,74,109,141,173,245,110,174,
        101,175,111,70,102,125,112,80,251,126,
        113,253,127,254,114,255,128,256,115,257,
        258,92,116,130,260,99,117,185,262,77,118,
        108,187,265,119,188,154,267,120,268};

    //投げ対応速度表
    int dstp[] = {
        0, 5, 5, 5, 4,

        5, 5, 5, 5, 5, 5,
        5, 5, 5, 5, 4,

        4, 5, 5, 5, 5, 6, 4,
        4, 5, 7,

        5, 4, 5, 6, 4, 5, 6,
        3, 5, 4, 2,
        5, 4, 5, 5, 4, 3, 3,
        5, 7, 5, 4, 6, 5, 6, 4, 4,
        6, 4, 6, 4, 6, 4, 7, 2,
        9, 2, 3, 8, 5, 3, 4, 5, 4,
        5, 4, 5, 4, 5, 4, 2, 5,
        3, 5, 3, 5, 3, 1, 4, 7, 5,
        2, 4, 5, 4, 7, 2, 4, 5, 4,
        5, 4, 6, 5, 4, 7, 5, 6,
        2, 2, 1, 5, 3, 4, 5, 2,
        4, 5, 4, 3, 5, 4, 2, 5,
        4, 5, 2, 2, 5, 4, 3, 5,
        4, 2, 5, 2, 1, 4, 5, 1,
        1, 2, 1, 1, 1, 2, 1,
        5, 4, 1, 5, 2, 1, 5, 4,
        1, 1, 5, 9, 1, 5, 2, 1,
        5, 2, 1, 1, 5, 1, 4, 5,
        1, 2, 1, 5, 4, 1, 1, 4,
        1, 1, 5, 1, 2, 5, 1, 2,
        1, 5, 1, 1, 5, 1, 1, 4,
        5, 11, 1, 1, 5, 1, 3, 1,
        1, 3, 1, 5, 1, 1, 3, 5,
        4, 2, 11, 5, 3, 2, 1, 5, 2,
        6, 2, 5, 13, 6, 4, 5, 10,
        1, 4, 5, 1, 4, 1, 5, 1,
        4, 1, 5, 1, 1, 8, 5, 4, 1, 7,
        5, 2, 1, 12, 5, 6, 2, 1, 5,
        2, 3, 1, 5, 1};

    //当方位置別開始判定基準表
    int L[] = {6,14,30,62,126,255};

    // 1回目の実行

    int frag = (int)((Math.random() * 100) % 2);
    int mypoint;
    // frag is 0 or 1, because the double product modulo 2 lies in [0,2) and the cast truncates it;
    // frag 1 starts the player in 31 to 125, frag 0 in 129 to 223, and frag also picks which side
    // the first throw aims at.
    if(frag >= 1){
      mypoint = (int)(Math.random() * 95 + 31);  //31～125よりランダムで決定
    }
    else{
      mypoint = (int)(Math.random() * 95 + 129);  //129～223よりランダムで決定
    }

    // Every later move and throw goes through this one instance, and each call returns the value
    // that the range helpers use as a table index.
    Connect2006 con1 = new Connect2006(mypoint);

    // Seeds every position slot with the start; the first move below overwrites them with the
    // moved position.
    for(int j = 0; j < mdata.My_P.length; j++){
      mdata.My_P[j] = mypoint;
    }

    System.out.println(mypoint);

    // The cast binds before %, so an integer 0 to 99 modulo 3 gives 0 to 2 and the step is 7, 8 or
    // 9.
    int step = (int) (Math.random() * 100) % 3 + 7;  //1回の移動距離
    int dir = (int)((Math.random() * 100) % 2);      //移動方向:右1・左0
    int mvalue;
    int type;

    // Below 31 the move is always right and from 224 up always left, so a 7 to 9 step keeps the
    // tracked position inside 0 to 255; between those, dir decides. type is the position as
    // tracked here, not read back from the connection.
    if( mypoint < 31 ){
      mvalue = con1.moveRight(step);
      type = mypoint + step;
    }
    else if( mypoint < 224 ){
      if( dir >= 1 ){
        mvalue = con1.moveRight(step);
        type = mypoint + step;
      }
      else{
        mvalue = con1.moveLeft(step);
        type = mypoint - step;
      }
    }
    else{
      mvalue = con1.moveLeft(step);
      type = mypoint - step;
    }

    // Fills every history slot with the first move and clamps each of the four bounds into 0 to
    // 255; e.g. type 40 with value 3 gives a left range of 40-62 = -22 to 40-30-1 = 9, stored as 0
    // to 9, and a right range of 71 to 102.
    for(int j = 0; j < mdata.Return_V.length; j++){

      mdata.Return_V[j] = mvalue;
      mdata.My_P[j] = type;

      // mvalue must be 0 to 5, because every helper indexes the six-entry table with it; value 0
      // gives the ranges type-6 to type and type to type+6.
      if(L_Low_C(type, mvalue) < 0){
        mdata.Low_AL[j] = 0;
      }
      else if(L_Low_C(type, mvalue) > 255){
        mdata.Low_AL[j] = 255;
      }
      else{
        mdata.Low_AL[j] = L_Low_C(type, mvalue);
      }

      if(L_High_C(type, mvalue) < 0){
        mdata.Low_AH[j] = 0;
      }
      else if(L_High_C(type, mvalue) > 255){
        mdata.Low_AH[j] = 255;
      }
      else{
        mdata.Low_AH[j] = L_High_C(type, mvalue);
      }

      if(H_Low_C(type, mvalue) < 0){
        mdata.High_AL[j] = 0;
      }
      else if(H_Low_C(type, mvalue) > 255){
        mdata.High_AL[j] = 255;
      }
      else{
        mdata.High_AL[j] = H_Low_C(type, mvalue);
      }

      if(H_High_C(type, mvalue) < 0){
        mdata.High_AH[j] = 0;
      }
      else if(H_High_C(type, mvalue) > 255){
        mdata.High_AH[j] = 255;
      }
      else{
        mdata.High_AH[j] = H_High_C(type, mvalue);
      }
    }

    /*
      落下位置設定
      High_AL > 255の場合低階級にいく
     */

    int dpoint;
    // If even the near end of the left range is below 0, the whole left side is off the line, so
    // the target is the middle of the right range; if the right range starts above 255, the left
    // range is used; otherwise frag picks the side.
    if(L_High_C(type, mvalue) < 0) {
      dpoint =
          ((mdata.High_AL[0] + mdata.High_AH[0]) / 2);
    } else if (H_Low_C(type, mvalue) > 255) {
      dpoint =
          ((mdata.Low_AL[0] + mdata.Low_AH[0]) / 2);
    } else {
      // frag 1 aims at the high range: with type 100 and value 2 that range is 115 to 130, so
      // dpoint is (115+130)/2 = 122 by integer division.
      if (frag >= 1) {
        dpoint =
            ((mdata.High_AL[0] + mdata.High_AH[0]) / 2);
      } else {
        dpoint =
            ((mdata.Low_AL[0] + mdata.Low_AH[0]) / 2);
      }
    }

    /*
      幅・速度の取得
     */

    int dtype;
    int tvalue;
    // dtype is the distance to the target and indexes both drti and dstp, so it must stay within
    // both tables; the throw goes left when the target is at or left of type, and a target on type
    // itself uses the distance-1 entries.
    if(type > dpoint){
      dtype = type - dpoint;
      tvalue = con1.throwLeft(drti[dtype], dstp[dtype]);
    }
    else if(type == dpoint){
      dtype = 1;
      tvalue = con1.throwLeft(drti[dtype], dstp[dtype]);
    }
    else{
      dtype = dpoint - type;
      tvalue = con1.throwRight(drti[dtype], dstp[dtype]);
    }

    /*
      投擲データの格納
     */

    for( int i = 0; i < tdata.Return_V.length ; i++){
      // Fills every throw slot with this first throw; unlike the move ranges above, these bounds
      // are stored and passed to Area_Cal unclamped.
      tdata.Fall_P[i] = dpoint;
      tdata.Return_V[i] = tvalue;
      tdata.Low_AL[i] = L_Low_C(dpoint,tvalue);
      tdata.Low_AH[i] = L_High_C(dpoint,tvalue);
      tdata.High_AL[i] = H_Low_C(dpoint,tvalue);
      tdata.High_AH[i] = H_High_C(dpoint,tvalue);
    }

    /*
      移動実行	(投擲後)
     */
    if(mdata.Return_V[0] <= 3){

      // A move result of 3 or less makes the player step 9 away from the side just thrown at: a
      // throw at or left of type sends it right, otherwise left; above 224 or at most 32 the
      // direction flips so the step stays on the line.
      if(dpoint <= type){

        if( type <= 224 ){

          mvalue = con1.moveRight(9);
          type += 9;
        }

        else{
          mvalue = con1.moveLeft(9);
          type -= 9;
        }
      }

      else{

        if(type <= 32){
          mvalue = con1.moveRight(9);
          type += 9;
        }
        else{
          mvalue = con1.moveLeft(9);
          type -= 9;
        }
      }
    }
    else if(mdata.Return_V[0] > 5 && loopcou < 1){
    // A result above 5 lets the player stand still for one turn, and loopcou blocks a second skip
    // in a row; results of 4 or 5 fall through to a random move.
    loopcou++;
    }
    else{
      // A random move uses the same edge rules as the opening move and clears loopcou.
      step = (int) (Math.random() * 100) % 3 + 7;  //1回の移動距離
      dir = (int)((Math.random() * 100) % 2);      //移動方向:右1・左0
      loopcou = 0;

      if( type < 31 ){
        mvalue = con1.moveRight(step);
        type += step;
      }
      else if( type < 224 && dir >= 1 ){
        mvalue = con1.moveRight(step);
        type += step;
      }
      else if( type < 224 && dir < 1 ){
        mvalue = con1.moveLeft(step);
        type -= step;
      }
      else{
        mvalue = con1.moveLeft(step);
        type -= step;
      }
    }

    // Area_Cal receives the newest throw bounds first and then the newest move bounds; the Flag
    // and area fields it leaves in edata are all the loop reads to choose the next target.
    edata.Area_Cal(tdata.Low_AL[0],
                   tdata.Low_AH[0]
                   ,tdata.High_AL[0],tdata.High_AH[0],
                   mdata.Low_AL[0],mdata.Low_AH[0],
                   mdata.High_AL[0],mdata.High_AH[0]);

    //2回目以降の実行

    while(true){

      // A move result of 0 overrides the area logic. The target becomes the cell next to the last
      // recorded position, on the side of the last fall point, and stays at 0 or 255 at the ends;
      // e.g. position 80 with fall point 70 gives dpoint 79.
      if(mdata.Return_V[0] == 0){

        //移動値0の場合は自位置の隣を落下地点にする
        if(tdata.Fall_P[0] <= mdata.My_P[0]){
          if(mdata.My_P[0] <= 0){ dpoint = 0;}
          else{ dpoint = mdata.My_P[0] - 1;}
        }
        else{
          if(mdata.My_P[0] >= 255){ dpoint = 255;}
          else{ dpoint = mdata.My_P[0] + 1;}
        }
      }
      else{
        //敵領域(Flag)の組み合わせごとに落下地点を決定
        if(tdata.Return_V[0] < tdata.Return_V[1]){
          // Reached when the newest throw result is below the one before it; the cases key on the
          // pair Flag[0], Flag[1] and on how the slot 0 and slot 1 area bounds overlap. When
          // Flag[0] is 1 to 3 but Flag[1] is not, no case assigns, so dpoint keeps the previous
          // turn's value.
          if(edata.Flag[0] == 1){
            if(edata.Flag[1] == 1){  //L1vsL2
              // The previous left range lies wholly left of the current one, so the target is one
              // third of the way from LL_Area[0] toward LH_Area[1]; e.g. 60 and 30 give (120+30)/3
              // = 50.
              if(edata.LH_Area[1] < edata.LL_Area[0]){
                  dpoint = (2 * edata.LL_Area[0] + edata.LH_Area[1]) / 3;
              }
              else if(edata.LL_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.LH_Area[1] && edata.LH_Area[1] <=
                      edata.LH_Area[0]){
                // A partial overlap targets the middle of the shared part; the next case handles
                // the previous range lying inside the current one.
                dpoint = (edata.LL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LH_Area[1] <= edata.LH_Area[0]){
                dpoint = (edata.LL_Area[1] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1]
                      <= edata.LH_Area[0] && edata.LH_Area[0] < edata.LH_Area[1]){
                dpoint = (edata.LL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else{
                  // With no overlap and the current range left of the previous one, the target
                  // sits two thirds of the way from LL_Area[0] toward LH_Area[1]; e.g. 10 and 40
                  // give 90/3 = 30. Any other layout falls back to LM_Area[0].
                  if(edata.LH_Area[0] < edata.LL_Area[1]){
                      dpoint = (edata.LL_Area[0] + 2 * edata.LH_Area[1]) / 3;
                  }
                  else{
                      dpoint = edata.LM_Area[0];
                  }
              }
            }
            else if(edata.Flag[1] == 2){ //L1vsP2
              // The checks compare the current left range with the previous turn's high and left
              // bounds in turn, and each match targets the middle of the part they share; the
              // fallback is the same as in the L1vsL2 case.
              if(edata.HH_Area[1] < edata.LL_Area[0]){
                  dpoint = (2 * edata.LL_Area[0] + edata.LH_Area[1]) / 3;
              }
              else if(edata.HL_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.HH_Area[0] && edata.HH_Area[1] <=
                      edata.LH_Area[0]){
                dpoint = (edata.LL_Area[0] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LH_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.HL_Area[1] && edata.HH_Area[1] <= edata.LH_Area[0]){
                dpoint = (edata.HL_Area[1] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LH_Area[1] < edata.LL_Area[0] && edata.LL_Area[0] <=
                      edata.HL_Area[1] && edata.HL_Area[1] <= edata.LH_Area[0]
                      && edata.LH_Area[0] < edata.HH_Area[1]){
                  dpoint = (edata.HL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.LL_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.LH_Area[1] && edata.LH_Area[1] <=
                      edata.LH_Area[0] && edata.LH_Area[0] < edata.HL_Area[1]){
                dpoint = (edata.LL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LH_Area[1]
                      <= edata.LH_Area[0] && edata.LH_Area[0] < edata.HL_Area[1]){
                dpoint = (edata.LL_Area[1] + edata.LH_Area[1]) / 2;
              }
              else{
                  if(edata.LH_Area[0] < edata.LL_Area[1]){
                      dpoint = (edata.LL_Area[0] + 2 * edata.LH_Area[1]) / 3;
                  }
                  else{
                      dpoint = edata.LM_Area[0];
                  }
              }
            }
            else if(edata.Flag[1] == 3){ //L1vsE2
              // Adds tests on the previous EL_Area and EH_Area bounds ahead of the high and left
              // ones, using the same midpoint and fallback rules.
              if(edata.EH_Area[1] < edata.LL_Area[0]){
                  dpoint = (2 * edata.LL_Area[0] + edata.LH_Area[1]) / 3;
              }
              else if(edata.EL_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.EH_Area[0] && edata.EH_Area[1] <=
                      edata.LH_Area[0]){
                dpoint = (edata.LL_Area[0] + edata.EH_Area[1]) / 2;
              }
              else if(edata.HH_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.EL_Area[1] && edata.EH_Area[1] <= edata.LH_Area[0]){
                dpoint = (edata.EL_Area[1] + edata.EH_Area[1]) / 2;
              }
              else if(edata.HH_Area[1] < edata.LL_Area[0] && edata.LL_Area[0] <=
                      edata.EL_Area[1] && edata.EL_Area[1] <= edata.LH_Area[0]
                      && edata.LH_Area[0] < edata.EH_Area[1]){
                  dpoint = (edata.EL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.HL_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.HH_Area[1] && edata.HH_Area[1] <=
                      edata.LH_Area[0] && edata.LH_Area[0] < edata.EL_Area[1]){
                dpoint = (edata.LL_Area[0] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LH_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.HL_Area[1] && edata.HH_Area[1] <= edata.LH_Area[0]
                      && edata.LH_Area[0] < edata.EL_Area[1]){
                dpoint = (edata.HL_Area[1] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LH_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.HL_Area[1] && edata.HL_Area[1] <= edata.LH_Area[0]
                      && edata.LH_Area[0] < edata.HH_Area[1]){
                dpoint = (edata.HL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.LL_Area[1] < edata.LL_Area[0] && edata.LL_Area[0]
                      <= edata.LH_Area[1] && edata.LH_Area[1] <=
                      edata.LH_Area[0] && edata.LH_Area[0] < edata.HL_Area[1]){
                dpoint = (edata.LL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LH_Area[1]
                      <= edata.LH_Area[0] && edata.LH_Area[0] < edata.HL_Area[1]){
                dpoint = (edata.LL_Area[1] + edata.LH_Area[1]) / 2;
              }
              else{if(edata.LH_Area[0] < edata.LL_Area[1]){
                      dpoint = (edata.LL_Area[0] + 2 * edata.LH_Area[1]) / 3;
                  }
                  else{
                      dpoint = edata.LM_Area[0];
                  }}
            }
          }
          else if(edata.Flag[0] == 2){
            if(edata.Flag[1] == 1){  //P1vsL2
              // With Flag[0] 2 both current ranges, LL..LH and HL..HH, are candidates. A previous
              // left range wholly left gives LM_Area[0]; overlaps with the current left range are
              // tried first, then with the high range, and no match gives HM_Area[0].
              if(edata.LH_Area[1] < edata.LL_Area[0]){
                  dpoint = edata.LM_Area[0];
              }
              else if(edata.LL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1]
                      <= edata.LH_Area[0]){
                dpoint = (edata.LL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1]
                      <= edata.LH_Area[0]){
                  dpoint = (edata.LL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1]
                      <= edata.HH_Area[0]){
                dpoint = (edata.HL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1]
                      <= edata.HH_Area[0]){
                dpoint = (edata.LL_Area[1] + edata.HH_Area[0]) / 2;
              }
              else{       dpoint = edata.HM_Area[0];
              }
            }
            else if(edata.Flag[1] == 2){ //P1vsP2
              // A previous high range wholly left of the current left range targets LM_Area[0];
              // overlaps with the current left range come first, then the high range.
              if(edata.HH_Area[1] < edata.LL_Area[0]){
                  dpoint = edata.LM_Area[0];
              }
              else if(edata.LL_Area[0] <= edata.HH_Area[1] && edata.HH_Area[1]
                      <= edata.LH_Area[0]){
                dpoint = (edata.LL_Area[0] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.HL_Area[1] && edata.HL_Area[1]
                      <= edata.LH_Area[0]){
                  dpoint = (edata.HL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1]
                      <= edata.LH_Area[0] && edata.HH_Area[1] <
                      edata.HL_Area[0]){
                dpoint = (edata.LL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1]
                      <= edata.LH_Area[0] && edata.HH_Area[1] <
                      edata.HL_Area[0]){
                dpoint = (edata.LL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.LH_Area[0] < edata.LL_Area[1] && edata.HH_Area[1]
                      < edata.HL_Area[0]){
                  // Here both previous bounds fall between the current ranges, so the sums of the
                  // right edges decide: e.g. 40+120 = 160 against 50+130 = 180 picks HM_Area[0],
                  // and a previous pair that is not further right picks LM_Area[0].
                  if(edata.LH_Area[0] + edata.HH_Area[0] < edata.LH_Area[1]
                          + edata.HH_Area[1]){
                      dpoint = edata.HM_Area[0];
                  }
                  else{
                      dpoint = edata.LM_Area[0];
                  }
              }
              else if(edata.HH_Area[0] < edata.LL_Area[1]){
                // If the previous left range starts right of the whole current high range, the
                // target is that high range's middle.
                dpoint = edata.HM_Area[0];
              }
              else if(edata.HL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1]
                      <= edata.HH_Area[0]){
                  dpoint = (edata.LL_Area[1] + edata.HH_Area[0]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1]
                      <= edata.HH_Area[0]){
                dpoint = (edata.HL_Area[0] + edata.HL_Area[1]) / 2;
              }
              else if(edata.LH_Area[0] < edata.LL_Area[1] && edata.HL_Area[0]
                      <= edata.HL_Area[1] && edata.HL_Area[1] <= edata.HH_Area[0]){
                dpoint = (edata.HL_Area[0] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LH_Area[0] < edata.LL_Area[1] && edata.HL_Area[0]
                      <= edata.HH_Area[1] && edata.HH_Area[1] <= edata.HH_Area[0]){
                dpoint = (edata.HH_Area[1] + edata.HH_Area[0]) / 2;
              }
              else{
                  if(edata.LH_Area[0] + edata.HH_Area[0] < edata.LH_Area[1]
                          + edata.HH_Area[1]){
                      dpoint = edata.HM_Area[0];
                  }
                  else{
                      dpoint = edata.LM_Area[0];
                  }
              }
            }
            else if(edata.Flag[1] == 3){ //P1vsE2
              // Same order as P1vsP2, checking the previous high range against the current left
              // range and then the current high range; the fallback sum uses EH_Area[1] in place
              // of HH_Area[1].
              if(edata.HH_Area[1] < edata.LL_Area[0]){
                  dpoint = edata.LM_Area[0];
              }
              else if(edata.LL_Area[0] <= edata.HH_Area[1] && edata.HH_Area[1]
                      <= edata.LH_Area[0]){
                  dpoint = (edata.LL_Area[0] + edata.HH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.HL_Area[1] && edata.HL_Area[1]
                      <= edata.LH_Area[0]){
                dpoint = (edata.HL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.HH_Area[1] && edata.HH_Area[1]
                      <= edata.HH_Area[0]){
                  dpoint = (edata.HL_Area[0] + edata.HH_Area[1]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.HL_Area[1] && edata.HL_Area[1]
                      <= edata.HH_Area[0]){
                  dpoint = (edata.HL_Area[1] + edata.HH_Area[0]) / 2;
              }
              else{
                  if(edata.LH_Area[0] + edata.HH_Area[0] < edata.LH_Area[1]
                          + edata.EH_Area[1]){
                      dpoint = edata.HM_Area[0];
                  }
                  else{
                      dpoint = edata.LM_Area[0];
                  }
              }
            }
          }
          else if(edata.Flag[0] == 3){
            // With Flag[0] 3 the previous left range is checked against the current left, high and
            // E ranges in that order; no match gives EM_Area[0].
            if(edata.Flag[1] == 1){  //E1vsL2
              if(edata.LH_Area[1] < edata.LL_Area[0]){
                  dpoint = edata.LM_Area[0];
              }
              else if(edata.LL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1]
                      <= edata.LH_Area[0]){
                dpoint = (edata.LL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.LL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1] <=
                      edata.LH_Area[0]){
                dpoint = (edata.LL_Area[1] + edata.LH_Area[0]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1] <=
                      edata.HH_Area[0]){
                dpoint = (edata.HL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.HL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1] <=
                      edata.HH_Area[0]){
                dpoint = (edata.LL_Area[1] + edata.HH_Area[0]) / 2;
              }
              else if(edata.LL_Area[1] < edata.EL_Area[0] && edata.EH_Area[0]
                      < edata.LH_Area[1]){
                // The previous left range reaches past the current E range on both sides, which
                // selects the middle of the current high range.
                dpoint = edata.HM_Area[0];
              }
              else if(edata.EL_Area[0] <= edata.LH_Area[1] && edata.LH_Area[1]
                      <= edata.EH_Area[0]){
                dpoint = (edata.EL_Area[0] + edata.LH_Area[1]) / 2;
              }
              else if(edata.EL_Area[0] <= edata.LL_Area[1] && edata.LL_Area[1]
                      <= edata.EH_Area[0]){
                  dpoint = (edata.LL_Area[1] + edata.EH_Area[0]) / 2;
              }
              else{dpoint = edata.EM_Area[0];
              }
            }
            else if(edata.Flag[1] == 2){ //E1vsP2
              // Doubling LH_Area[1] lets it be compared with sums of two bounds: below LH+HL of
              // the current turn targets LM_Area[0], below HH+EL targets HM_Area[0], and otherwise
              // EM_Area[0]; e.g. 50 doubled is 100, which is under 40+70 = 110, so LM_Area[0].
              if(edata.LH_Area[1] + edata.LH_Area[1] < edata.LH_Area[0] + edata.HL_Area[0]){
                  dpoint = edata.LM_Area[0];
              }
              else if(edata.LH_Area[1] + edata.LH_Area[1] < edata.HH_Area[0] + edata.EL_Area[0]){
                dpoint = edata.HM_Area[0];
              }
              else{
                  dpoint = edata.EM_Area[0];
              }
            }
            else if(edata.Flag[1] == 3){ //E1vsE2
              // Same gap test, using HL_Area[1] + HH_Area[1] of the previous turn as the value
              // compared.
              if(edata.HL_Area[1] + edata.HH_Area[1] < edata.LH_Area[0] + edata.HL_Area[0]){
                  dpoint = edata.LM_Area[0];
              }
              else if(edata.HL_Area[1] + edata.HH_Area[1] < edata.HH_Area[0] + edata.EL_Area[0]){
                dpoint = edata.HM_Area[0];
              }
              else{
                dpoint = edata.EM_Area[0];
              }
            }
          }
          else{
            // For any other Flag[0], the midpoint between LH_Area[0] and HL_Area[0] is compared
            // with the previous fall point; e.g. 80 and 120 give 100, so a previous fall point of
            // 110 targets HM_Area[0].
            if(((edata.LH_Area[0] + edata.HL_Area[0]) / 2) < tdata.Fall_P[1]){
              dpoint = edata.HM_Area[0];
            } //落下地点が中央値より大きい場合
            else{
              dpoint = edata.LM_Area[0];
            } //落下地点が中央値より小さい場合
          }
        }
        else if(edata.Flag[0] == 1){
          // Reached when the newest throw result is not smaller than the previous one; the choice
          // then depends only on Flag[0] and on how the last two fall points compare.
          dpoint = edata.LM_Area[0];
        }
        else if(edata.Flag[0] == 2){
          // HM_Area[0] when the newest fall point lies left of the one before, otherwise
          // LM_Area[0].
          if(tdata.Fall_P[0] < tdata.Fall_P[1]){
            dpoint = edata.HM_Area[0];
          }
          else{
            dpoint = edata.LM_Area[0];
          }

        }
        else if(edata.Flag[0] == 3){
          // EM_Area[0] when the newest fall point lies left of the one before, otherwise
          // LM_Area[0].
          if(tdata.Fall_P[0] < tdata.Fall_P[1]){
            dpoint = edata.EM_Area[0];
          }
          else if(tdata.Fall_P[0] < tdata.Fall_P[1]){
            dpoint = edata.HM_Area[0];
          }
          else{
            dpoint = edata.LM_Area[0];
          }
        }
        else{
          // Same midpoint test as above, for Flag[0] outside 1 to 3.
          if(((edata.LH_Area[0] + edata.HL_Area[0]) / 2) < tdata.Fall_P[1]){
            dpoint = edata.HM_Area[0];
          } //落下地点が中央値より大きい場合
          else{
            dpoint = edata.LM_Area[0];
          } //落下地点が中央値より小さい場合
        }
      }

      /*
        幅・速度の取得
      */
      if( dpoint == type ){
        // A target on the player's own cell is moved one cell either way at random, so dtype is 1
        // here and the throw goes in the direction of the shift.
        if( (int)((Math.random() * 100) % 2) >= 1 ){  //dpointがtypeと等しい時分岐
          dpoint = dpoint + 1;
          dtype = dpoint - type;
          tvalue = con1.throwRight(drti[dtype],dstp[dtype]);
        }
        else{
          dpoint = dpoint - 1;
          dtype = type - dpoint;
          tvalue = con1.throwLeft(drti[dtype],dstp[dtype]);
        }
      }

      else if(dpoint < type){
        // Otherwise the distance selects the width and speed entries; e.g. type 100 and dpoint 92
        // throw left using drti[8] and dstp[8].
        dtype = type - dpoint;
        tvalue = con1.throwLeft(drti[dtype],dstp[dtype]);
      }
      else{
        dtype = dpoint - type;
        tvalue = con1.throwRight(drti[dtype],dstp[dtype]);
      }

      /*
          移動実行(投擲後)
      */


      if(mdata.Return_V[0] <= 3){

        // Same move-away rule as in the first turn; mdata.Return_V[0] still holds the previous
        // move's result here, because Move_Swap runs only after this block.
        if(dpoint <= type){
          if( type <= 224 ){
            mvalue = con1.moveRight(9);
            type += 9;
          }
          else{
            mvalue = con1.moveLeft(9);
            type -= 9;
          }
        }

        else{
          if(type <= 32){
            mvalue = con1.moveRight(9);
            type += 9;
          }
          else{
            mvalue = con1.moveLeft(9);
            type -= 9;
          }
        }
      }
      else if(loopcou < 1 && mdata.Return_V[0] > 5){
        // loopcou carries over from the first turn, so a skip there counts against a skip here.
        loopcou++;
      }
      else{
        // A random move with the same edge rules as the opening move, which also clears the skip
        // count.
        step = (int) (Math.random() * 100) % 3 + 7;  //1回の移動距離
        dir = (int)((Math.random() * 100) % 2);      //移動方向:右1・左0
        loopcou = 0;

        if( type < 31 ){
          mvalue = con1.moveRight(step);
          type += step;
        }
        else if( type < 224 && dir >= 1 ){
          mvalue = con1.moveRight(step);
          type += step;
        }
        else if( type < 224 && dir < 1 ){
          mvalue = con1.moveLeft(step);
          type -= step;
        }
        else{
          mvalue = con1.moveLeft(step);
          type -= step;
        }

      }

      /*
        投擲データの格納
      */
      tdata.Throw_Swap(dpoint,tvalue,L_Low_C(dpoint,tvalue),L_High_C(dpoint,tvalue),
                       H_Low_C(dpoint,tvalue),H_High_C(dpoint,tvalue));

      // Both records get this turn's target ranges and post-move ranges before Area_Cal
      // recomputes, so next turn's slot 0 reads them; these values are passed exactly as the
      // helpers return them, while the first turn clamped its move ranges itself.
      mdata.Move_Swap(type, mvalue, L_Low_C(type, mvalue), L_High_C(type, mvalue), H_Low_C(type, mvalue), H_High_C(type, mvalue));
      edata.Area_Cal(tdata.Low_AL[0], tdata.Low_AH[0],
                     tdata.High_AL[0],tdata.High_AH[0], mdata.Low_AL[0],
                     mdata.Low_AH[0], mdata.High_AL[0],mdata.High_AH[0]);

      //地点・速度 out
      System.out.println("Fall Point"+ dpoint);
      // The loop has no exit of its own. Each turn prints the target, throw result, new position
      // and move result, then unlabeled LL, LH, LM, HL, HH and HM area values and Flag[0].
      System.out.println("Fall Value" +  tvalue);
      System.out.println("Move Point"+ type);
      System.out.println("Move Value" +  mvalue);

      System.out.println(edata.LL_Area[0]);
      System.out.println(edata.LH_Area[0]);
      System.out.println(edata.LM_Area[0]);
      System.out.println(edata.HL_Area[0]);
      System.out.println(edata.HH_Area[0]);
      System.out.println(edata.HM_Area[0]);
      System.out.println(edata.Flag[0]);
    }

  }

  //================================================================//
  // 領域計算メソッド
  //================================================================//

//左投げの低階級期待値
  public static int L_Low_C(int point, int v_level){

    // Far end of the left range: point minus L[v_level], so v_level must be 0 to 5. Level n covers
    // distances L[n-1]+1 to L[n], and level 0 covers 0 to 6; e.g. point 100 at level 2 gives 70.
    int[] L = {6,14,30,62,126,255};

    v_level = point - L[v_level];

    return v_level;
  }

//左投げの高階級期待値
  public static int L_High_C(int point, int v_level){

    int[] L = {6,14,30,62,126,255};

    // Near end of the left range: level 0 starts at the point itself, and a higher level starts
    // one cell past the previous level's far end; e.g. 100 at level 2 gives 100-14-1 = 85, so
    // level 2 spans 70 to 85.
    if(v_level == 0){
      v_level = point;
    }
    else{
      v_level = point - L[v_level - 1] - 1;
    }

    return v_level;
  }

//右投げの低階級期待値
  public static int H_Low_C(int point, int v_level){

    int[] L = {6,14,30,62,126,255};

    // Mirror of L_High_C on the right: 100 at level 2 gives 100+14+1 = 115.
    if(v_level == 0){
      v_level = point;
    }
    else{
      v_level = point + L[v_level - 1] + 1;
    }

    return v_level;
  }

//右投げの高階級期待値
  public static int H_High_C(int point, int v_level){

    int[] L = {6,14,30,62,126,255};

    // Far end of the right range, e.g. 100 at level 2 gives 130; the result can exceed 255 unless
    // the caller clamps it.
    v_level = point + L[v_level];

    return v_level;
  }

}
