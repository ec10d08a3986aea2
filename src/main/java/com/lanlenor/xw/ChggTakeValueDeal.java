/*
 * Reads the stored "realNum" string in init and pulls two single-digit flags from it: the digit
 * right after "GD" becomes GDOpen and the digit right after "GG" becomes GGType. Each flag stays 0
 * when its marker is absent. Callers reach the shared object through getInstance and read the
 * flags through the getters.
 */
package com.lanlenor.xw;

import android.content.Context;
import android.util.Log;

import com.velvatra.util.SPUtil;

public class ChggTakeValueDeal {

	public static ChggTakeValueDeal instance;

	Context context;
	public int GDOpen = 0;
	public int GGType = 0;

	public void init(Context mcontext){
		System.out.println("====处理广告值====");
		String realNum = SPUtil.getValue(mcontext,"realNum", "0");
		Printlog(",realNum:" + realNum);
		this.context=mcontext;

		// For example, realNum "xGD1GG3" gives gdIndex 1, so substring(3, 4) is "1" and GDOpen
		// becomes 1; ggIndex is 4, so GGType becomes 3. Only one digit is read after each marker.
		int gdIndex = realNum.indexOf("GD");
		if (gdIndex != -1) {
			GDOpen = Integer.valueOf(realNum.substring(gdIndex + 2,
					gdIndex + 3));
			Printlog(gdIndex + ",GDOpen:" + GDOpen);
		}
		int ggIndex = realNum.indexOf("GG");
		if (ggIndex != -1) {
			GGType = Integer.valueOf(realNum.substring(ggIndex + 2,
					ggIndex + 3));
			Printlog(ggIndex + ",GGType:" + GGType);
		}

	}

	// Returns the length of the leading run of digits in umn.
	public int getUmNumeLen(String umn){
		int n = 0;
		String numa[]={"0","1","2","3","4","5","6","7","8","9"};
		// For example, "12ab" returns 2, "123" returns 3 (all of it) and "" returns 0.
		for (int i = 0; i < umn.length(); i++) {
			boolean isCheck=false;
			n = i;
			String tmp=umn.substring(i, i+1);
			for (int j = 0; j < numa.length; j++) {
				if(numa[j].equals(tmp)){
					isCheck=true;
					break;
				}
			}
			if(!isCheck){
				return n;
			}

		}
		return umn.length();
	}



	public static ChggTakeValueDeal getInstance() {
		if (instance == null) {
			instance = new ChggTakeValueDeal();
		}
		return instance;
	}

	public int getGGType(){
		return GGType;
	}


	public int getGDOpen(){
		return GDOpen;
	}




	public void Printlog(String str) {
		Log.i("print", str);
	}

}
