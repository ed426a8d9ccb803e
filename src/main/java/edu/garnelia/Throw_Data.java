/*
 * Holds a ten-deep history of throws in parallel arrays, newest at index 0; Throw_Swap pushes a
 * new entry and drops the oldest.
 */
package edu.garnelia;

class Throw_Data{

	int x;

	int[] Fall_P={128,128,128,128,128,128,128,128,128,128};
	int[] Return_V={5,5,5,5,5,5,5,5,5,5};

	int[] Low_AL={0,0,0,0,0,0,0,0,0,0};
	int[] Low_AH={255,255,255,255,255,255,255,255,255,255};
	int[] High_AL={0,0,0,0,0,0,0,0,0,0};
	int[] High_AH={255,255,255,255,255,255,255,255,255,255};

	int[] R_Value={6,14,30,62,126,255};


	//	実行部分-----------------------------------------------

	void Throw_Swap(int p,int val,int al,int ah,int bl,int bh){

		// Copying from the last index downward moves each value before its slot is overwritten.
		for(x=Fall_P.length-1; x>0; x--){ //値のスライド
			Fall_P[x]=Fall_P[x-1];
			Return_V[x]=Return_V[x-1];
			Low_AL[x]=Low_AL[x-1];
			Low_AH[x]=Low_AH[x-1];
			High_AL[x]=High_AL[x-1];
			High_AH[x]=High_AH[x-1];
		}
		Fall_P[0]=p; //新規データの追加
		Return_V[0]=val;
		Low_AL[0]=al;
		Low_AH[0]=ah;
		High_AL[0]=bl;
		High_AH[0]=bh;
	}
}
