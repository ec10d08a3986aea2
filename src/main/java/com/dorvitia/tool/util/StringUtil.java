/*
 * Static helpers for reading, copying and editing configuration text, with no shared state between
 * calls. Most edits follow one pattern: find the first occurrence of a marker, find the first
 * prefix at or after it, find the first suffix after that prefix, and then read, replace, extend
 * or increment the text between the prefix and the suffix. If the marker, prefix or suffix is
 * absent, indexOf returns -1 and the following substring call throws
 * StringIndexOutOfBoundsException. readFile asks getFileEncode for a charset name before decoding
 * a file. getStringValueMap_Key_String calls the four-argument getStr once per key and value pair.
 */
package com.dorvitia.tool.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

public class StringUtil {


    /**
     * Returns totalStr with the segment between bfStr and afStr replaced by rpconent, and the
     * marker and delimiters kept. For example, ("<a id=\"x\">old</a>", "x", ">", "</a>", "new")
     * finds "x" at 7, then ">" two characters later, then "</a>" three characters after it, and
     * returns "<a id=\"x\">new</a>". Text after the marker's own position is searched, so a prefix
     * that occurs before bjStr is ignored.
     */
    public static String replace(String totalStr,String bjStr,String bfStr,String afStr,String rpconent) {

        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);

        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());

        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);

        //截取原始string
        String  replacement=afterBf.substring(0,afIndex);

        //替换成修改的
        replacement=rpconent;

        //从afStr开始截取之后的字符串
        String afterAf=afterBf.substring(afIndex,afterBf.length());

        //拼接修改好的字符串
        String result=beforeTotalStr+bfPart+replacement+afterAf;

        return result;
    }

    /**
     * Works like the five-argument replace but keeps the old segment and appends a dot and
     * rpconent. For example, ("package=\"com.a\"", "package", "\"", "\"", "b") cuts out "com.a"
     * and returns "package=\"com.a.b\"".
     */
    public static String packageAddHouzhui(String totalStr,String bjStr,String bfStr,String afStr,String rpconent) {
        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);

        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());

        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);

        //截取原始string
        String  replacement=afterBf.substring(0,afIndex);

        //替换成修改的
        replacement=replacement+"."+rpconent;

        //从afStr开始截取之后的字符串
        String afterAf=afterBf.substring(afIndex,afterBf.length());

        //拼接修改好的字符串
        String result=beforeTotalStr+bfPart+replacement+afterAf;
        return result;
    }

    /**
     * java按照检测到的编码读取文件内容
     * @param path 文件路径
     */
    public static String readFile(String path){
        // Returns null both when the file does not exist and when reading fails, because the
        // exception is only printed.
        File file=new File(path);
        InputStreamReader inputStream=null;
        String data=null;
        if(!file.exists()){
            return data;
        }
        String code=StringUtil.getFileEncode(path);
        try {
            // getFileEncode reports "asci" for any file with no byte-order mark and no three-byte
            // UTF-8 sequence, so those files are decoded as GBK.
            if("asci".equals(code)){
                code="GBK";
            }
            inputStream=new InputStreamReader(new FileInputStream(file), code);
            char[] buffer=new char[1024];
            int length=0;
            StringBuffer sb=new StringBuffer();
            // Reads in chunks of 1024 characters until end of stream, so the whole file is held in
            // memory.
            while((length=inputStream.read(buffer, 0, buffer.length))!=-1){
                sb.append(buffer,0,length);
            }
            data=new String(sb);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(inputStream!=null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }
    /**
     * 判断文件的编码格式
     * @param path	文件路径
     * @return 文件编码格式
     */
    public static String getFileEncode(String path) {
        BufferedInputStream bin=null;
        String charset="asci";
        int p = 0;
        try {
            bin = new BufferedInputStream(new FileInputStream(path));
            // The first three bytes are read for a byte-order-mark check, then reset rewinds to
            // this mark so that the content scan starts at byte 0.
            bin.mark(0);
            byte[] first3Bytes = new byte[3];
            if (bin.read(first3Bytes, 0, 3) == -1) {
                return charset;
            }
            // Bytes FF FE or FE FF select "Unicode", and EF BB BF selects "UTF8". Setting p skips
            // the content scan.
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                charset = "Unicode";
                p = 1;
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                charset = "Unicode";
                p = 1;
            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB && first3Bytes[2] == (byte) 0xBF) {
                charset = "UTF8";
                p = 1;
            }
            bin.reset();
            if (p == 0) {
                int loc = 0;
                int read;
                // Bytes below 0x80 just continue the scan. A byte of 0xF0 or above, or a stray
                // continuation byte (0x80 to 0xBF), stops it and leaves "asci". A valid two-byte
                // sequence continues the scan. The first valid three-byte sequence, such as E4 B8
                // AD, sets "UTF-8" and stops. End of stream returns -1, which fails every range
                // test and also stops the scan.
                while ((read = bin.read()) != -1) {
                    loc++;
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF)
                        break;
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bin.read();
                        if (0x80 <= read && read <= 0xBF)
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bin.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bin.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = "UTF-8";
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(bin!=null) {
                try {
                    bin.close();
                }catch (IOException e) {
                }
            }
        }
        return charset;

    }

    /**
     * Returns only the text between the first bfStr after bjStr and the next afStr, without
     * changing totalStr. For example, ("ver=12;", "ver", "=", ";") returns "12".
     */
    public static String getStr(String totalStr,String bjStr,String bfStr,String afStr) {

        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);

        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());

        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);

        //截取原始string
        String  value=afterBf.substring(0,afIndex);

        return value;
    }


    /**
     * Same as the four-argument getStr with fixed braces. "name{abc}" with marker "name" gives
     * "abc". With nested braces, the first "}" ends the value, so "n{a{b}c}" gives "a{b".
     */
    public static String getStr(String totalStr,String bjStr) {
        String bfStr="{";
        String afStr="}";
        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);

        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());

        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);

        //截取原始string
        String  value=afterBf.substring(0,afIndex);

        return value;
    }


    /**
     * Replaces every occurrence of bfStr from bjStr onward, and leaves the text before bjStr
     * untouched. For example, ("a=1;b=1", "b", "1", "2") returns "a=1;b=2". If either bfStr or
     * rpconent is null, the text is returned unchanged.
     */
    public static String replace(String totalStr,String bjStr,String bfStr,String rpconent) {
        String result="";
        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //将其中的bfStr替换成rpconent
        if(bfStr!=null && rpconent!=null){
            afterTotalStr=afterTotalStr.replace(bfStr, rpconent);
        }

        //拼接修改好的字符串
        result=beforeTotalStr+afterTotalStr;

        return result;
    }


    /**
     * 将字符串中含有指定标识的内容设置成值+1
     * @param totalStr 所需要查找的完整的字符串
     * @param bjStr 标识
     * @param bfStr 需要修改的内容的前缀
     * @param afStr 需要修改的内容的后缀
     * @return 修改后所得到的字符串
     */
    public static String upVersioncode(String totalStr,String bjStr,String bfStr,String afStr) {
        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);
        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());
        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);

        //截取原始string
        String  versionCode=afterBf.substring(0,afIndex);

        // The segment must be a plain integer with no surrounding spaces, or Integer.valueOf
        // throws NumberFormatException. For example, "41" becomes "42". Integer.MAX_VALUE + 1
        // wraps to Integer.MIN_VALUE.
        versionCode=(Integer.valueOf(versionCode)+1)+"";

        //从afStr开始截取之后的字符串
        String afterAf=afterBf.substring(afIndex,afterBf.length());

        //拼接修改好的字符串
        String result=beforeTotalStr+bfPart+versionCode+afterAf;

        return result;
    }


    /**
     * Same as the four-argument upVersioncode but adds num instead of 1, so a negative num lowers
     * the value.
     */
    public static String upVersioncode(String totalStr,String bjStr,String bfStr,String afStr,int num) {

        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);
        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());
        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);

        //截取原始string
        String  versionCode=afterBf.substring(0,afIndex);

        versionCode=(Integer.valueOf(versionCode)+num)+"";

        //从afStr开始截取之后的字符串
        String afterAf=afterBf.substring(afIndex,afterBf.length());
        // Writes the text after the suffix and the full result to standard output on every call.
        System.out.println(afterAf);
        //拼接修改好的字符串
        String result=beforeTotalStr+bfPart+versionCode+afterAf;
        System.out.println("---"+result);

        return result;
    }



    /**
     * Replaces only the first occurrence of bjStr with rpconent. For example, ("a-b-c", "-", "+")
     * returns "a+b-c".
     */
    public static String replace(String totalStr,String bjStr,String rpconent) {
        String result="";
        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //截取bjStr之后的字符串
        String afterTotalStr=totalStr.substring(bjStr.length()+bjIndex,totalStr.length());
        //拼接修改好的字符串
        result=beforeTotalStr+rpconent+afterTotalStr;

        return result;
    }

    /**
     * Returns the comma-separated integers in str. The loop cuts the text before each comma,
     * strips leading spaces, parses the item and drops everything up to that comma. An empty or
     * whitespace-only string contains no comma, so the loop never runs and an empty array is
     * returned.
     */
    public static int[] getInt(String str) {
        String tmp = str;
        Vector<Integer> items = new Vector<Integer>();
        // The last item needs no trailing comma: "1, 2,3" and "1, 2,3," both give [1, 2, 3]. An
        // empty item between two commas reaches Integer.valueOf and throws NumberFormatException.
        if (!tmp.trim().isEmpty() && !tmp.trim().endsWith(",")) {
            tmp = tmp + ",";
        }
        int commaIndex = tmp.indexOf(",");

        while (commaIndex != -1) {
            String tmpnum = tmp.substring(0, commaIndex);

            // Only leading spaces are removed, so "1 ,2" passes "1 " to Integer.valueOf, which
            // throws NumberFormatException.
            for (int i = 0; i < tmpnum.length(); i++) {
                if (tmpnum.substring(0, 1).equals(" ")) {
                    tmpnum = tmpnum.substring(1);
                }
            }

            items.add(Integer.valueOf(tmpnum));
            tmp = tmp.substring(tmp.indexOf(",") + 1);
            commaIndex = tmp.indexOf(",");
        }
        int[] array = new int[items.size()];

        for (int i = 0; i < array.length; i++) {
            array[i] = items.get(i);
        }
        return array;
    }

    /**
     * Splits like getInt but keeps the items as strings. The same rule applies: the last item
     * needs no trailing comma.
     */
    public static String[] getStr(String str) {
        String tmp = str;
        Vector<String> items = new Vector<String>();
        if (!tmp.trim().isEmpty() && !tmp.trim().endsWith(",")) {
            tmp = tmp + ",";
        }
        int commaIndex = tmp.indexOf(",");


        while (commaIndex != -1) {
            String tmpnum = tmp.substring(0, commaIndex);
            for (int i = 0; i < tmpnum.length(); i++) {
                if (tmpnum.substring(0, 1).equals(" ")) {
                    tmpnum = tmpnum.substring(1);
                }
            }
            // Unlike getInt, an empty item between two commas is kept as "", and trailing spaces
            // stay. For example, "a ,,b" gives ["a ", "", "b"].
            items.add(tmpnum);
            tmp = tmp.substring(tmp.indexOf(",") + 1);
            commaIndex = tmp.indexOf(",");
        }

        String[] array = new String[items.size()];

        for (int i = 0; i < array.length; i++) {
            array[i] = items.get(i);
        }
        return array;
    }


    // 复制文件
    public static void copyFile(String sour, String dest) {
        // An existing dest file is truncated and overwritten. The bytes are copied in 5 KB chunks.
        try (FileInputStream is = new FileInputStream(sour);
             FileOutputStream os = new FileOutputStream(dest)) {
            BufferedInputStream inBuff = new BufferedInputStream(is);
            BufferedOutputStream outBuff = new BufferedOutputStream(os);
            // 缓冲数组
            byte[] buffer = new byte[1024 * 5];
            int len;
            while ((len = inBuff.read(buffer)) != -1) {
                outBuff.write(buffer, 0, len);
            }
            // 刷新此缓冲的输出流
            outBuff.flush();
            // 关闭流
            inBuff.close();
            outBuff.close();
            os.close();
            is.close();

        } catch (IOException e) {
            // The IOException is only printed, so a caller cannot tell a failed or partial copy
            // from a successful one.
            e.printStackTrace();
        }
    }


    /**
     * Builds a map from alternating key and string elements. "<key>a</key><string>b</string>"
     * gives {a=b}: each pass reads the first key text and the first string text, then drops
     * everything through the first "</string>". A repeated key keeps the last value. The loop
     * condition matches "key" anywhere in the remaining text, not only in tags.
     */
    public static HashMap getStringValueMap_Key_String(String content) {
        HashMap<String,String> map=new HashMap<>();
        String key="";
        String value="";
        while (content.indexOf("key")!=-1) {
            key=getStr(content,"key",">","</");
            value=getStr(content,"string",">","</");
            map.put(key, value);
            content=content.substring(content.indexOf("</string>")+"</string>".length());
        }
        return map;
    }


    //获取只含有一个层级的json中指定键的值
    public static String getJsonStr(String totalStr, String bjStr){
        // Returns the raw text after the colon that follows the key. In "{\"a\":1,\"b\":2}", the
        // key "\"b\"" gives "2". Quotes and spaces are kept, so a string value comes back as
        // "\"x\"". The key is matched at its first occurrence anywhere, so "a" can also match
        // inside another key or value.
        String bfStr=":";
        String afStr=",";
        //获取bjStr在totalStr中的位置
        int bjIndex=totalStr.indexOf(bjStr);

        //截取bjStr之前的字符串
        String beforeTotalStr=totalStr.substring(0,bjIndex);

        //从bjStr开始截取之后的字符串
        String afterTotalStr=totalStr.substring(bjIndex,totalStr.length());

        //获取bfStr在afterTotalStr中的位置
        int bfIndex=afterTotalStr.indexOf(bfStr);

        //截取到bfStr为止的字符串
        String bfPart=afterTotalStr.substring(0,bfStr.length()+bfIndex);

        //截取bfStr之后的字符串
        String afterBf=afterTotalStr.substring(bfStr.length()+bfIndex,afterTotalStr.length());

        //获取afStr在afterBf中的位置
        int afIndex=afterBf.indexOf(afStr);
        // The last key's value has no comma after it: it ends at the closing brace.
        if (afIndex==-1) {
            afIndex=afterBf.indexOf("}");
        }

        //截取原始string
        String  value=afterBf.substring(0,afIndex);

        return value;
    }

    /**
     * Demonstrates the five-argument replace on one XML string element. The text between ">" and
     * "</string>" becomes "333333333", and the result is printed.
     */
    public static void main(String[] args) {
        String str="<string name=\"VIVO_STOREID\">YOUR_VIVO_STORE_ID</string>";
        String configChangleContent=replace(str,"VIVO_STOREID", ">", "</string>", "333333333");
        System.out.println(configChangleContent);
    }
}
