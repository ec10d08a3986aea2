/*
 * Static helpers for an Android app. One helper reads the SIM operator code and turns it into a
 * small carrier number. One checks whether a named entry exists in the app's assets. The rest cut
 * and patch text around marker strings: each finds bjStr, then looks for bfStr only after it, and
 * for afStr only after bfStr, so copies of a delimiter earlier in the text are ignored. No state
 * is kept between calls.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Vector;

public class StringUtil {

	// Maps the SIM's MCC+MNC to a carrier type: 0 China Mobile, 1 China Unicom, 2 China Telecom.
	public static int getOperatorType(Context context) {
		String IMSI = null;
		String operatorid = null;
		int type = 0;
		// Every failure returns the default 0. This covers a throwing getSubscriberId (for example
		// without phone-state permission), a null service, an IMSI shorter than five characters
		// and a non-numeric code. Codes matching no case also leave 0.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				IMSI = telephonyManager.getSubscriberId();
			} catch (Exception e) {
				return type;
			}
			try {
				if (TextUtils.isEmpty(IMSI)) {
					operatorid = telephonyManager.getSimOperator();
				} else {
					// The first five IMSI digits are taken as MCC+MNC. Without an IMSI, the SIM
					// operator string is parsed whole, and a six-digit value from it matches none
					// of the cases below.
					operatorid = IMSI.substring(0, 5);
				}
				if (!TextUtils.isEmpty(operatorid)) {
					switch (Integer.valueOf(operatorid)) {
					case 46000:
					case 46002:
						type = 0;
						break;

					case 46003:
					case 46005:
					case 46011:
						type = 2;
						break;
					case 46001:
						type = 1;
						break;

					case 46020:
						type = 0;
						break;
					case 46007:
					case 46008:
						type = 0;
						break;

					case 46006:
					case 46009:
						type = 1;
						break;

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return type;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return type;
		}
		return type;
	}

	/**
	 * Keeps everything up to and including bfStr, puts rpconent in place of the text up to afStr,
	 * and keeps afStr and the rest. Example: "a=x{1}y" with "a", "{", "}", "9" traces bf=3, bfPart
	 * "a=x{", afterBf "1}y", af=1, giving "a=x{9}y". A missing bjStr or afStr makes substring
	 * throw StringIndexOutOfBoundsException.
	 */
	public static String replace(String totalStr, String bjStr, String bfStr,
			String afStr, String rpconent) {
		int biaozhunLocation = totalStr.indexOf(bjStr);
		String beforeTotalStr = totalStr.substring(0, biaozhunLocation);
		String afterTotalStr = totalStr.substring(biaozhunLocation, totalStr.length());
		int bf = afterTotalStr.indexOf(bfStr);
		String bfPart = afterTotalStr.substring(0, bfStr.length() + bf);
		String afterBf = afterTotalStr.substring(bfStr.length() + bf, afterTotalStr.length());
		int af = afterBf.indexOf(afStr);
		String afterAf = afterBf.substring(af, afterBf.length());
		String result = beforeTotalStr + bfPart + rpconent + afterAf;
		return result;
	}

	/**
	 * Returns only the text between bfStr and afStr, with both delimiters excluded. The example
	 * above yields "1". A missing bjStr or afStr throws as in replace.
	 */
	public static String getStr(String totalStr, String bjStr, String bfStr,
			String afStr) {
		int biaozhunLocation = totalStr.indexOf(bjStr);
		String beforeTotalStr = totalStr.substring(0, biaozhunLocation);
		String afterTotalStr = totalStr.substring(biaozhunLocation, totalStr.length());
		int bf = afterTotalStr.indexOf(bfStr);
		String bfPart = afterTotalStr.substring(0, bfStr.length() + bf);
		String afterBf = afterTotalStr.substring(bfStr.length() + bf, afterTotalStr.length());
		int af = afterBf.indexOf(afStr);
		String value = afterBf.substring(0, af);
		return value;
	}
	/**
	 * Uses braces as the delimiters. On "mai[] = { 100,200, 300, 150,};" with "mai" it returns "
	 * 100,200, 300, 150,", leading space included, which main then splits.
	 */
	public static String getStr(String totalStr, String bjStr) {
		String bfStr="{";
		String afStr="}";
		
		int biaozhunLocation = totalStr.indexOf(bjStr);
		String beforeTotalStr = totalStr.substring(0, biaozhunLocation);
		String afterTotalStr = totalStr.substring(biaozhunLocation, totalStr.length());
		int bf = afterTotalStr.indexOf(bfStr);
		String bfPart = afterTotalStr.substring(0, bfStr.length() + bf);
		String afterBf = afterTotalStr.substring(bfStr.length() + bf, afterTotalStr.length());
		int af = afterBf.indexOf(afStr);
		String value = afterBf.substring(0, af);
		return value;
	}

	/**
	 * Cuts the text right after bfStr, appends rpconent and drops everything that followed.
	 * "a=x{1}y" with "a", "{", "9" gives "a=x{9". rpconent is also printed.
	 */
	public static String replace(String totalStr, String bjStr, String bfStr,
			String rpconent) {
		int biaozhunLocation = totalStr.indexOf(bjStr);
		String beforeTotalStr = totalStr.substring(0, biaozhunLocation);
		String afterTotalStr = totalStr.substring(biaozhunLocation, totalStr.length());
		int bf = afterTotalStr.indexOf(bfStr);
		String bfPart = afterTotalStr.substring(0, bfStr.length() + bf);
		System.out.println(rpconent);

		String result = beforeTotalStr + bfPart + rpconent;
		return result;
	}

	/**
	 * Rewrites the number between bfStr and afStr as one higher. code:"7"; with bjStr code and
	 * both delimiters set to a double quote becomes code:"8";. Non-numeric text throws
	 * NumberFormatException, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
	 */
	public static String upVersioncode(String totalStr, String bjStr,
			String bfStr, String afStr) {
		int biaozhunLocation = totalStr.indexOf(bjStr);
		String beforeTotalStr = totalStr.substring(0, biaozhunLocation);
		String afterTotalStr = totalStr.substring(biaozhunLocation, totalStr.length());
		int bf = afterTotalStr.indexOf(bfStr);
		String bfPart = afterTotalStr.substring(0, bfStr.length() + bf);
		String afterBf = afterTotalStr.substring(bfStr.length() + bf, afterTotalStr.length());
		int af = afterBf.indexOf(afStr);
		String versionCode = afterBf.substring(0, af);
		versionCode = (Integer.valueOf(versionCode) + 1) + "";
		String afterAf = afterBf.substring(af, afterBf.length());
		String result = beforeTotalStr + bfPart + versionCode + afterAf;
		return result;
	}

	/**
	 * The last item needs no trailing comma: "1, 2,3" and "1, 2,3," both give [1, 2, 3]. Every
	 * space inside an item is removed before parsing.
	 */
	public static int[] getInt(String string) {
		int i = 0;

		String tmpnum;

		Vector<Integer> integer = new Vector<Integer>();
		tmpnum = string;
		String c = ",";
		// A blank input gets no comma, so the loop never runs and the result is an empty array.
		if (!string.trim().isEmpty() && !string.trim().endsWith(c))
			string = string + c;
		i = string.indexOf(c);
		while (i != -1) {
			tmpnum = string.substring(0, string.indexOf(c));

			for (int j = 0; j < tmpnum.length(); j++)
				if ((tmpnum.substring(0, 1)).equals(" "))
					tmpnum = tmpnum.substring(1);

			// An empty item, as in "1,,2", or any non-integer text throws NumberFormatException
			// here.
			integer.add(Integer.valueOf(tmpnum.replace(" ", "")));
			// Drops the item and its comma, so the next indexOf finds the following separator.
			string = string.substring(string.indexOf(c) + 1);
			i = string.indexOf(c);
		}

		int[] result = new int[integer.size()];

		for (int j = 0; j < result.length; j++) {
			result[j] = integer.get(j).intValue();
		}
		return result;

	}

	/**
	 * Splits like getInt: "1.5, 2," and "1.5, 2" give [1.5, 2.0].
	 */
	public static float[] getFloatArr(String string) {
		int i = 0;

		String tmpnum;

		Vector<Float> floats = new Vector<Float>();
		tmpnum = string;
		String c = ",";
		if (!string.trim().isEmpty() && !string.trim().endsWith(c))
			string = string + c;
		i = string.indexOf(c);
		while (i != -1) {
			tmpnum = string.substring(0, string.indexOf(c));
			for (int j = 0; j < tmpnum.length(); j++)
				if ((tmpnum.substring(0, 1)).equals(" "))
					tmpnum = tmpnum.substring(1);

			// Empty or non-numeric items throw NumberFormatException.
			floats.add(Float.valueOf(tmpnum.replace(" ", "")));
			string = string.substring(string.indexOf(c) + 1);
			i = string.indexOf(c);
		}

		float[] result = new float[floats.size()];

		for (int k = 0; k < result.length; k++) {
			result[k] = floats.get(k).floatValue();
		}
		return result;

	}

	/**
	 * Leading spaces are stripped, but inner and trailing spaces are kept. Two commas in a row
	 * give an empty item. " 100,200, 300, 150," and " 100,200, 300, 150" give
	 * ["100","200","300","150"].
	 */
	public static String[] getStr(String str) {
		int i = 0;
		String tmpnum;
		Vector<String> string1 = new Vector<String>();
		tmpnum = str;
		String c = ",";
		// Items stay as text, so unlike the numeric splitters nothing is parsed and empty items do
		// not throw.
		if (!str.trim().isEmpty() && !str.trim().endsWith(c))
			str = str + c;
		i = str.indexOf(c);
		while (i != -1) {
			tmpnum = str.substring(0, str.indexOf(c));
			for (int j = 0; j < tmpnum.length(); j++)
				if ((tmpnum.substring(0, 1)).equals(" "))
					tmpnum = tmpnum.substring(1);
			string1.add(tmpnum);
			str = str.substring(str.indexOf(c) + 1);
			i = str.indexOf(c);
		}

		String[] result = new String[string1.size()];
		for (int k = 0; k < result.length; k++) {
			result[k] = string1.get(k);
		}
		return result;
	}
	/**
	 * Lists one level of FilePath, or the assets root when FilePath is null or empty. Returns true
	 * on the first entry exactly equal, case-sensitively, to the trimmed FileName. An IOException
	 * from list returns false, and each outcome prints a message.
	 */
	public static boolean isFileAssetsExists(Context mContext, String FileName, String FilePath) {
		AssetManager am = mContext.getAssets();
		try {
			if(FilePath == null || FilePath.equals("")){
				String[] listFilePath = am.list("");
				for (int i = 0; i < listFilePath.length; i++) {
					if(listFilePath[i].equals((FileName.trim()))){
						System.out.println(FileName + "\u5b58\u5728");
						return true;
					} else {
						continue;
					}
				}
			}else{
				String[] listFilePath = am.list(FilePath);
				for (int i = 0; i < listFilePath.length; i++) {
					if(listFilePath[i].equals((FileName.trim()))){
						System.out.println(FileName + "\u5b58\u5728");
						return true;
					} else {
						continue;
					}
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(FileName + "\u4e0d\u5b58\u5728");
			return false;
		}
		System.out.println(FileName + "\u4e0d\u5b58\u5728");

		return false;
	}

	/**
	 * Prints 100, 200, 300 and 150 on separate lines.
	 */
	public static void main(String[] args) {
		String str = "mai[] = { 100,200, 300, 150,};";
		String string = StringUtil.getStr(str,"mai");
		String[] result=StringUtil.getStr(string);
		for(int i=0;i<result.length;i++){
			System.out.println(result[i]);
		}
	}
}
