/*
 * Keeps a ten-entry history of up to three integer intervals per entry, with index 0 the newest.
 * Area_Cal first moves the older entries one step back. It then runs one long if/else-if chain
 * over shot_data, Z_Lim and six HZ_ bounds to write new bounds and midpoints into index 0. Last,
 * two clean-up passes lower Flag[0] when a kept interval falls below 0 or above 255. All state
 * lives in the instance's parallel arrays, which Area_Cal both reads and overwrites, so each call
 * changes what earlier entries hold.
 */
package edu.garnelia;

// 区間推定値の履歴を保持する(添字0が最新)
class Enemy_Data {
    // グローバルパラメータと変数
    int[] LL_Area = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * LL_Area, LH_Area and LM_Area form the first interval slot: the end the later checks compare
     * against 255, the end they compare against 0, and the truncated average of the two. The
     * defaults 0, 255 and 128 span the full 0..255 range the clean-up passes test against.
     */
    int[] LH_Area = { 255, 255, 255, 255, 255, 255, 255, 255, 255, 255 };
    int[] LM_Area = { 128, 128, 128, 128, 128, 128, 128, 128, 128, 128 };
    /**
     * HL_Area, HH_Area and HM_Area form the second interval slot, with the same low end, high end
     * and midpoint roles as the first; they count only when Flag is 2 or more.
     */
    int[] HL_Area = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    int[] HH_Area = { 255, 255, 255, 255, 255, 255, 255, 255, 255, 255 };
    int[] HM_Area = { 128, 128, 128, 128, 128, 128, 128, 128, 128, 128 };
    /**
     * EL_Area, EH_Area and EM_Area form the third slot and count only when Flag is 3. Area_Cal
     * writes their index 0 only in branches that set Flag[0] to 3, and its shift loop does not
     * move these three arrays, so index 0 is the only entry that changes.
     */
    int[] EL_Area = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    int[] EH_Area = { 255, 255, 255, 255, 255, 255, 255, 255, 255, 255 };
    /**
     * The midpoint defaults are 128, which equals (0 + 255) / 2 under integer division.
     */
    int[] EM_Area = { 128, 128, 128, 128, 128, 128, 128, 128, 128, 128 };
    // 有効な区間の数(0〜3)
    int[] Flag = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Takes shot_data, Z_Lim and six HZ_ bounds and records up to three intervals as the newest
     * history entry. The branches are tried in order and only the first match runs. Many later
     * conditions are written on the basis that earlier ones failed: past the first branch HZ_HL <=
     * HZ_LH always holds, and past the second shot_data <= HZ_EH always holds. Reordering or
     * removing a branch can therefore change which case later inputs reach. Nothing is returned;
     * results are read from the arrays and from Flag[0].
     */
    void Area_Cal(int shot_data, int Z_Lim, int HZ_LL, int HZ_LH, int HZ_HL, int HZ_HH, int HZ_EL, int HZ_EH) {

        // 必要な値の移動
        for (int i = LL_Area.length - 1; i >= 1; i--) {
            // The loop walks from the end down to index 1 so each slot copies its neighbour before
            // that neighbour is overwritten. The oldest entry at index 9 is dropped. Index 0 keeps
            // its previous values until the chain below replaces them.
            LL_Area[i] = LL_Area[i - 1];
            LH_Area[i] = LH_Area[i - 1];
            LM_Area[i] = LM_Area[i - 1];
            HL_Area[i] = HL_Area[i - 1];
            HH_Area[i] = HH_Area[i - 1];
            HM_Area[i] = HM_Area[i - 1];
            Flag[i] = Flag[i - 1];
        }

        // 一点目に入れる区間推定値の計算
        if (HZ_LH < HZ_HL) {
            // When HZ_LH < HZ_HL, the single interval runs from HZ_LH to HZ_HL and is copied into
            // both slots. Flag 0 still marks it as not valid. For example, 40 and 60 give bounds
            // 40..60 and midpoint 50.
            LL_Area[0] = HZ_LH;
            LH_Area[0] = HZ_HL;
            HL_Area[0] = HZ_LH;
            HH_Area[0] = HZ_HL;
            LM_Area[0] = (HZ_LH + HZ_HL) / 2;
            HM_Area[0] = (HZ_LH + HZ_HL) / 2;
            Flag[0] = 0;
        }
        // シュートデータがもっとも大きい
        else if (shot_data > HZ_EH) {
            // When shot_data is above HZ_EH, the interval runs from HZ_EH up to shot_data, again
            // with Flag 0. For example, HZ_EH = 180 and shot_data = 200 give 180..200 with
            // midpoint 190. Midpoints use int division, so 181..200 gives 190, not 190.5.
            LL_Area[0] = HZ_EH;
            LH_Area[0] = shot_data;
            HL_Area[0] = HZ_EH;
            HH_Area[0] = shot_data;
            LM_Area[0] = (shot_data + HZ_EH) / 2;
            HM_Area[0] = (shot_data + HZ_EH) / 2;
            Flag[0] = 0;
        }
        else if (HZ_LL <= HZ_HL && HZ_HL <= HZ_LH && HZ_LH < HZ_HH) {
            // This is the first group, with HZ_LL <= HZ_HL. Example: HZ_LL=10, HZ_HL=20, HZ_LH=30,
            // HZ_HH=40, shot_data=0, HZ_EH=100 skips both earlier branches and lands here, giving
            // one interval 20..30 with midpoint 25 and Flag 1.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_HL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_LH + HZ_HL) / 2;
            HM_Area[0] = (HZ_LH + HZ_HL) / 2;
            Flag[0] = 1;
        }
        else if (HZ_LL <= HZ_HL && HZ_HH <= HZ_LH && HZ_LH < HZ_EL) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_HL;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (HZ_HH + HZ_HL) / 2;
            HM_Area[0] = (HZ_HH + HZ_HL) / 2;
            Flag[0] = 1;
        }
        else if (HZ_LL <= HZ_HL && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            // Two intervals: HZ_HL..HZ_HH in the first slot and HZ_EL..HZ_LH in the second. The
            // third slot is left untouched.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HH + HZ_HL) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_LL <= HZ_HL && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HH + HZ_HL) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (Z_Lim < HZ_HL && HZ_HL < HZ_LL && HZ_LH < HZ_HH) {
            // This group needs Z_Lim < HZ_HL and HZ_HL < HZ_LL. Because the HZ_LL <= HZ_HL group
            // already failed, HZ_HL < HZ_LL holds here anyway. The interval always starts at
            // HZ_LL.
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_LL + HZ_LH) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 1;
        }
        else if (Z_Lim < HZ_HL && HZ_HL < HZ_LL && HZ_LL <= HZ_HH && HZ_HH <= HZ_LH && HZ_LH < HZ_EL) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (HZ_LL + HZ_HH) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            Flag[0] = 1;
        }
        else if (Z_Lim < HZ_HL && HZ_HL < HZ_LL && HZ_LL <= HZ_HH && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_LL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (Z_Lim < HZ_HL && HZ_HL < HZ_LL && HZ_LL <= HZ_HH && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_LL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (Z_Lim < HZ_HL && HZ_HH < HZ_LL && HZ_LH < HZ_EL) {
            // With HZ_HH below HZ_LL and HZ_LH below HZ_EL, the single interval HZ_LL..HZ_LH is
            // recorded with Flag 0. The bounds are still written even though Flag marks none as
            // valid.
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_LH + HZ_LL) / 2;
            HM_Area[0] = (HZ_LH + HZ_LL) / 2;
            Flag[0] = 0;
        }
        else if (Z_Lim < HZ_HL && HZ_HH < HZ_LL && HZ_LL <= HZ_EL && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            // In this case the interval is HZ_EL..HZ_LH. It starts at HZ_EL rather than HZ_LL
            // because HZ_LL <= HZ_EL here.
            LL_Area[0] = HZ_EL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_EL + HZ_LH) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 1;
        }
        else if (Z_Lim < HZ_HL && HZ_HH < HZ_LL && HZ_LL <= HZ_EL && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_EL;
            LH_Area[0] = HZ_EH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_EL + HZ_EH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 1;
        }
        else if (Z_Lim < HZ_HL && HZ_EL < HZ_LL && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_LL + HZ_LH) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 1;
        }
        else if (Z_Lim < HZ_HL && HZ_EL < HZ_LL && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_EH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_LL + HZ_EH) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 1;
        }
        else if (Z_Lim < HZ_HL && HZ_EH < HZ_LL) {
            // Last case with Z_Lim < HZ_HL. It writes two different ranges, Z_Lim..HZ_HL and
            // HZ_EH..HZ_LL, yet sets Flag 0, so neither is counted.
            LL_Area[0] = Z_Lim;
            LH_Area[0] = HZ_HL;
            HL_Area[0] = HZ_EH;
            HH_Area[0] = HZ_LL;
            LM_Area[0] = (Z_Lim + HZ_HL) / 2;
            HM_Area[0] = (HZ_EH + HZ_LL) / 2;
            Flag[0] = 0;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && HZ_LH < HZ_HH) {
            // This group covers shot_data <= HZ_HL <= Z_Lim. Its first slot is always
            // HZ_HL..Z_Lim, and the remaining conditions pick the second and third slots.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && HZ_LL <= HZ_HH && HZ_HH <= HZ_LH && HZ_LH < HZ_EL) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && HZ_LL <= HZ_HH && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            // Example: shot_data=5, HZ_HL=10, Z_Lim=20, HZ_LL=30, HZ_HH=50, HZ_EL=55, HZ_LH=60,
            // HZ_EH=70 fails every earlier branch and gives 10..20 (mid 15), 30..50 (mid 40) and
            // 55..60 (mid 57). Flag is 3, and both clean-up passes leave it at 3 because no high
            // end is negative and no low end exceeds 255.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            EL_Area[0] = HZ_EL;
            EH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            EM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 3;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && HZ_LL <= HZ_HH && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            EL_Area[0] = HZ_EL;
            EH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            EM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 3;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && Z_Lim < HZ_HH && HZ_HH < HZ_LL && HZ_LH < HZ_EL) {
            // The HZ_HH < HZ_LL cases in this group test Z_Lim < HZ_HH, but that always holds once
            // HZ_HH <= Z_Lim was the unmet alternative further down. Here the single interval
            // HZ_HL..Z_Lim fills both slots.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_HL;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_HL + Z_Lim) / 2;
            Flag[0] = 1;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && Z_Lim < HZ_HH && HZ_HH < HZ_LL && HZ_LL <= HZ_EL
                    && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && Z_Lim < HZ_HH && HZ_HH < HZ_LL && HZ_LL <= HZ_EL
                    && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && Z_Lim < HZ_HH && HZ_EL < HZ_LL && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && Z_Lim < HZ_HH && HZ_EL < HZ_LL && HZ_LL <= HZ_EH
                    && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HL <= Z_Lim && Z_Lim < HZ_HH && HZ_EH < HZ_LL) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_HL;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (HZ_HL + Z_Lim) / 2;
            HM_Area[0] = (HZ_HL + Z_Lim) / 2;
            Flag[0] = 1;
        }
        else if (shot_data <= HZ_HL && HZ_HH <= Z_Lim && HZ_LH < HZ_EL) {
            // These cases have HZ_HH <= Z_Lim, so the first slot is HZ_HL..HZ_HH rather than
            // ending at Z_Lim. They are reached only when the earlier HZ_HL <= Z_Lim cases failed.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_HL;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_HL + HZ_HH) / 2;
            Flag[0] = 1;
        }
        else if (shot_data <= HZ_HL && HZ_HH <= Z_Lim && HZ_LL <= HZ_EL && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HH <= Z_Lim && HZ_LL <= HZ_EL && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HH <= Z_Lim && Z_Lim < HZ_EL && HZ_EL < HZ_LL && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HH <= Z_Lim && Z_Lim < HZ_EL && HZ_EL < HZ_LL && HZ_LL <= HZ_EH
                    && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_HH <= Z_Lim && Z_Lim < HZ_EL && HZ_EH < HZ_LL) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_HL;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_HL + HZ_HH) / 2;
            Flag[0] = 1;
        }
        else if (shot_data <= HZ_HL && HZ_EL <= Z_Lim && HZ_LH < HZ_EH) {
            // With HZ_EL <= Z_Lim, three intervals are kept: HZ_HL..HZ_HH, HZ_EL..Z_Lim, and
            // HZ_LL..HZ_LH moved into the third slot.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            EL_Area[0] = HZ_LL;
            EH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            EM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 3;
        }
        else if (shot_data <= HZ_HL && HZ_EL <= Z_Lim && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            EL_Area[0] = HZ_LL;
            EH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            EM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 3;
        }
        else if (shot_data <= HZ_HL && HZ_EL <= Z_Lim && Z_Lim < HZ_EH && HZ_EH < HZ_LL) {
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            Flag[0] = 2;
        }
        else if (shot_data <= HZ_HL && HZ_EH <= Z_Lim) {
            // This is the catch-all for shot_data <= HZ_HL once HZ_EH <= Z_Lim: two intervals
            // taken straight from HZ_HL..HZ_HH and HZ_EL..HZ_EH.
            LL_Area[0] = HZ_HL;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_HL + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && HZ_LH < HZ_HH) {
            // This group covers shot_data above HZ_HL. Its first slot starts at shot_data instead
            // of HZ_HL, and the later conditions mirror the shot_data <= HZ_HL group above.
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && HZ_LL <= HZ_HH && HZ_HH <= HZ_LH && HZ_LH < HZ_EL) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && HZ_LL <= HZ_HH && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            EL_Area[0] = HZ_EL;
            EH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            EM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 3;
        }
        else if (HZ_HL < shot_data && HZ_LL <= HZ_HH && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_HH;
            EL_Area[0] = HZ_EL;
            EH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_HH) / 2;
            EM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 3;
        }
        else if (HZ_HL < shot_data && Z_Lim < HZ_HH && HZ_HH < HZ_LL && HZ_LH < HZ_EL) {
            // With HZ_HH < HZ_LL and HZ_LH < HZ_EL, the single interval runs from shot_data to
            // Z_Lim and is copied into both slots with Flag 1.
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = shot_data;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (shot_data + Z_Lim) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HL < shot_data && Z_Lim < HZ_HH && HZ_HH < HZ_LL && HZ_LL <= HZ_EL && HZ_EL <= HZ_LH
                    && HZ_LH < HZ_EH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && Z_Lim < HZ_HH && HZ_HH < HZ_LL && HZ_LL <= HZ_EL && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && Z_Lim < HZ_HH && HZ_EL < HZ_LL && HZ_LH < HZ_EH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && Z_Lim < HZ_HH && HZ_EL < HZ_LL && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && Z_Lim < HZ_HH && HZ_EH < HZ_LL) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = shot_data;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (shot_data + Z_Lim) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_HH <= Z_Lim && HZ_LH < HZ_EL) {
            // Here shot_data <= HZ_HH <= Z_Lim, so the first slot is capped at HZ_HH. Example:
            // shot_data=25, HZ_HH=40 gives 25..40 with midpoint 32.
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = shot_data;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (shot_data + HZ_HH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_HH <= Z_Lim && HZ_LL <= HZ_EL && HZ_EL <= HZ_LH
                    && HZ_LH < HZ_EH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_HH <= Z_Lim && HZ_LL <= HZ_EL && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_HH <= Z_Lim && Z_Lim < HZ_EL && HZ_EL < HZ_LL
                    && HZ_LH < HZ_EH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_HH <= Z_Lim && Z_Lim < HZ_EL && HZ_EL < HZ_LL
                    && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_HH <= Z_Lim && Z_Lim < HZ_EL && HZ_EH < HZ_LL) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = shot_data;
            HH_Area[0] = HZ_HH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (shot_data + HZ_HH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_EL <= Z_Lim && HZ_LH < HZ_EH) {
            // Three intervals here as well: shot_data..HZ_HH, HZ_EL..Z_Lim, and HZ_LL..HZ_LH in
            // the third slot.
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            EL_Area[0] = HZ_LL;
            EH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            EM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 3;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_EL <= Z_Lim && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            EL_Area[0] = HZ_LL;
            EH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            EM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 3;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_EL <= Z_Lim && Z_Lim < HZ_EH && HZ_EH < HZ_LL) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HL < shot_data && shot_data <= HZ_HH && HZ_EH <= Z_Lim) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_HH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + HZ_HH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HH < shot_data && HZ_LH < HZ_EL) {
            // This group covers shot_data above HZ_HH. When HZ_LH < HZ_EL, it records
            // HZ_HH..shot_data and HZ_LH..HZ_EL but marks them invalid with Flag 0.
            LL_Area[0] = HZ_HH;
            LH_Area[0] = shot_data;
            HL_Area[0] = HZ_LH;
            HH_Area[0] = HZ_EL;
            LM_Area[0] = (HZ_HH + shot_data) / 2;
            HM_Area[0] = (HZ_LH + HZ_EL) / 2;
            Flag[0] = 0;
        }
        else if (HZ_HH < shot_data && HZ_LL <= HZ_EL && HZ_EL <= HZ_LH && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_EL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_EL + HZ_LH) / 2;
            HM_Area[0] = (HZ_EL + HZ_LH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HH < shot_data && Z_Lim < HZ_EL && HZ_EL < HZ_LL && HZ_LH < HZ_EH) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_LH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_LL + HZ_LH) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HH < shot_data && shot_data <= HZ_EL && HZ_EL <= Z_Lim && HZ_LH < HZ_EH) {
            // Two intervals: HZ_EL..Z_Lim first and HZ_LL..HZ_LH second. This needs shot_data <=
            // HZ_EL <= Z_Lim and HZ_LH < HZ_EH.
            LL_Area[0] = HZ_EL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (HZ_EL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HH < shot_data && HZ_LL <= HZ_EL && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_EL;
            LH_Area[0] = HZ_EH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_EL + HZ_EH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HH < shot_data && Z_Lim < HZ_EL && HZ_EL < HZ_LL && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_LL;
            LH_Area[0] = HZ_EH;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_LL + HZ_EH) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HH < shot_data && shot_data <= HZ_EL && HZ_EL <= Z_Lim && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = HZ_EL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_EL + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_HH < shot_data && Z_Lim < HZ_EL && HZ_EH < HZ_LL) {
            // Like the branch at the top of this group, this one writes two ranges,
            // HZ_HH..shot_data and Z_Lim..HZ_EL, but leaves Flag at 0.
            LL_Area[0] = HZ_HH;
            LH_Area[0] = shot_data;
            HL_Area[0] = Z_Lim;
            HH_Area[0] = HZ_EL;
            LM_Area[0] = (HZ_HH + shot_data) / 2;
            HM_Area[0] = (Z_Lim + HZ_EL) / 2;
            Flag[0] = 0;
        }
        else if (HZ_HH < shot_data && shot_data <= HZ_EL && HZ_EL <= Z_Lim && Z_Lim < HZ_EH && HZ_EH < HZ_LL) {
            LL_Area[0] = HZ_EL;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (HZ_EL + Z_Lim) / 2;
            HM_Area[0] = (HZ_EL + Z_Lim) / 2;
            Flag[0] = 1;
        }
        else if (HZ_HH < shot_data && shot_data <= HZ_EL && HZ_EH <= Z_Lim) {
            LL_Area[0] = HZ_EL;
            LH_Area[0] = HZ_EH;
            HL_Area[0] = HZ_EL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (HZ_EL + HZ_EH) / 2;
            HM_Area[0] = (HZ_EL + HZ_EH) / 2;
            Flag[0] = 1;
        }
        else if (HZ_EL < shot_data && HZ_LH < HZ_EH) {
            // This group covers shot_data above HZ_EL, and because of the second branch it is
            // still at most HZ_EH. The first slot starts at shot_data.
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_EL < shot_data && HZ_LL <= HZ_EH && HZ_EH <= HZ_LH) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_EH) / 2;
            Flag[0] = 2;
        }
        else if (HZ_EL < shot_data && Z_Lim < HZ_EH && HZ_EH < HZ_LL) {
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = shot_data;
            HH_Area[0] = Z_Lim;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (shot_data + Z_Lim) / 2;
            Flag[0] = 1;
        }
        else if (HZ_EL < shot_data && shot_data <= HZ_EH && HZ_EH <= Z_Lim) {
            LL_Area[0] = shot_data;
            LH_Area[0] = HZ_EH;
            HL_Area[0] = shot_data;
            HH_Area[0] = HZ_EH;
            LM_Area[0] = (shot_data + HZ_EH) / 2;
            HM_Area[0] = (shot_data + HZ_EH) / 2;
            Flag[0] = 1;
        }
        else {
            // Fallback for any input no earlier branch matched. It gives shot_data..Z_Lim and
            // HZ_LL..HZ_LH with Flag 2, the same result as the branch just above the HZ_HL <
            // shot_data group's first case.
            LL_Area[0] = shot_data;
            LH_Area[0] = Z_Lim;
            HL_Area[0] = HZ_LL;
            HH_Area[0] = HZ_LH;
            LM_Area[0] = (shot_data + Z_Lim) / 2;
            HM_Area[0] = (HZ_LL + HZ_LH) / 2;
            Flag[0] = 2;
        }

        //実験３個前提で枠が超えているイレギュラーの場合点の分析
        if (Flag[0] == 3) {
            // First clean-up pass, for results below 0. The checks run from the third slot back to
            // the first. A negative high end in a later slot discards that slot and every slot
            // before it, so with EH_Area[0] < 0 nothing remains.
            if (EH_Area[0] < 0) {
                Flag[0] = 0;
            }
            else if (HH_Area[0] < 0) {
                // The second slot's high end is negative, so only the third interval survives and
                // is moved into the first slot. HL_Area and EL_Area keep their old values but no
                // longer count.
                LL_Area[0] = EL_Area[0];
                LH_Area[0] = EH_Area[0];
                LM_Area[0] = EM_Area[0];
                Flag[0] = 1;
            }
            else if (LH_Area[0] < 0) {
                // Only the first slot is negative, so slots two and three each move up one place.
                // Example: bounds -10..-2, 30..50, 55..60 become 30..50 and 55..60 with Flag 2.
                LL_Area[0] = HL_Area[0];
                LH_Area[0] = HH_Area[0];
                LM_Area[0] = HM_Area[0];
                HL_Area[0] = EL_Area[0];
                HH_Area[0] = EH_Area[0];
                HM_Area[0] = EM_Area[0];
                Flag[0] = 2;
            }
        }

        //実験2個前提で枠が超えているイレギュラーの場合点の分析
        else if (Flag[0] == 2) {
            // With two intervals, a negative high end in the second slot drops both. A negative
            // high end only in the first slot moves the second interval into the first slot.
            if (HH_Area[0] < 0) {
                Flag[0] = 0;
            }
            else if (LH_Area[0] < 0) {
                LL_Area[0] = HL_Area[0];
                LH_Area[0] = HH_Area[0];
                LM_Area[0] = HM_Area[0];
                Flag[0] = 1;
            }
        }
        //実験1個前提で枠が超えているイレギュラーの場合点の分析
        else if (Flag[0] == 1) {
            // A single interval whose high end is below 0 is dropped by setting Flag to 0.
            if (LH_Area[0] < 0) {
                Flag[0] = 0;
            }
        }

        //実験3個で枠が超えているイレギュラーの場合点の分析
        if (Flag[0] == 3) {
            // Second clean-up pass, for results above 255. It runs after the first pass on its
            // updated Flag, so an entry can be reduced twice. Here the checks go from the first
            // slot forward, and a low end over 255 cuts off that slot and every later one.
            if (255 < LL_Area[0]) {
                Flag[0] = 0;
            }
            else if (255 < HL_Area[0]) {
                // The second slot starts above 255, so only the first interval is kept. No values
                // are moved; the Flag drop alone hides the higher slots.
                Flag[0] = 1;
            }
            else if (255 < EL_Area[0]) {
                // Only the third slot starts above 255, so the first two intervals stay valid.
                Flag[0] = 2;
            }
        }
        //実験2個で枠が超えているイレギュラーの場合点の分析
        else if (Flag[0] == 2) {
            // Same rule as above for two intervals: a first slot starting above 255 leaves none,
            // and a second slot starting above 255 leaves one.
            if (255 < LL_Area[0]) {
                Flag[0] = 0;
            }
            else if (255 < HL_Area[0]) {
                Flag[0] = 1;
            }
        }
        //実験1個前提で枠が超えているイレギュラーの場合点の分析
        else if (Flag[0] == 1) {
            // A single interval whose low end is above 255 is dropped. For example, LL_Area[0] =
            // 300 sets Flag[0] to 0.
            if (255 < LL_Area[0]) {
                Flag[0] = 0;
            }
        }
    }
}
