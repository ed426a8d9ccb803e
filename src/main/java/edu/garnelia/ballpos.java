/*
 * Brute-forces integer speed and angle pairs whose truncated projectile range equals the target,
 * leaving the result in sok and kak.
 */
package edu.garnelia;

class ballpos{

	final static double RAD=Math.PI/180; //ラヂアン変換用
	final static double GRV=9.80665;

	int sok;
	int kak;

	//-----------------------------------------------------------------------------------

	//目標の飛距離に届く速度と角度を求める
	public void suuti(int mokuteki){

		int[] Sok=new int[256];
		int[] Kak=new int[256];
		int Mok=0, ix, iy;

		//速度、角度はそれぞれ整数とする
		for(ix=1; ix<=300; ix++){  //最大速度を秒速300に制限した
			for(iy=1; iy<=45; iy++){ //角度はかならず 1=<iy<=45とする

				//飛距離 = v^2 * sin(2θ) / g、三角関数はラジアン
				Mok=(int)(Math.pow(ix,2)*(Math.sin(2*RAD*iy))/GRV);

				if(Mok<256){Sok[Mok]=ix;}

				if(Mok<256){Kak[Mok]=iy;}

				// Later matches overwrite earlier ones; without any match sok and kak stay
				// unchanged.
				if(mokuteki==Mok){
					sok=Sok[mokuteki];
					kak=Kak[mokuteki];
				}
			}
		}
	}
}
