/*
 * Keeps the last ten moves as parallel arrays, newest at index 0: the position, the returned
 * value, and the al/ah and bl/bh pairs.
 */
package edu.garnelia;

//過去に記憶した移動履歴の配列等
class Move_Data{
	int y;
	int[] My_P={128,128,128,128,128,128,128,128,128,128};
	int[] Return_V={5,5,5,5,5,5,5,5,5,5};
	int[] Low_AL={0,0,0,0,0,0,0,0,0,0};
	int[] Low_AH={255,255,255,255,255,255,255,255,255,255};
	int[] High_AL={0,0,0,0,0,0,0,0,0,0};
	int[] High_AH={255,255,255,255,255,255,255,255,255,255};
	int[] R_Value={6,14,30,62,126,255};
	void Move_Swap(int p,int val,int al,int ah,int bl,int bh){
		//移動した後の位置と返ってきた値と位置pのアルゴリズムの重みの範囲を記憶していく
		for(y=My_P.length-1;y>0;y--){
			// Shifts each array one slot toward the end, dropping index 9, before the new entry
			// fills index 0.
			My_P[y]=My_P[y-1];
			Return_V[y]=Return_V[y-1];
			Low_AL[y]=Low_AL[y-1];
			Low_AH[y]=Low_AH[y-1];
			High_AL[y]=High_AL[y-1];
			High_AH[y]=High_AH[y-1];
		}
		My_P[0]=p;
		Return_V[0]=val;
		Low_AL[0]=al;
		Low_AH[0]=ah;
		High_AL[0]=bl;
		High_AH[0]=bh;
	}
}
