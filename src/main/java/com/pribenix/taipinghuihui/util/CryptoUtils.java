/*
 * Builds request signatures and digests, and provides clipboard helpers. messageJiami and
 * signTpLogin each put four parameters into a map and pass it to generateSign. generateSign joins
 * the entries as sorted key=value pairs, appends an skey derived from the timestamp's digits, and
 * returns the uppercase SHA-1 hex. md5Crypto and getSHA1 return lowercase hex. Bytes come from
 * getBytes() without a charset, so the platform default encoding decides the digest of non-ASCII
 * text.
 */
package com.pribenix.taipinghuihui.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public class CryptoUtils {

    public static String md5Crypto(String plainText) {
        String str = "";
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("md5");
            // Each byte is masked to 0-255 and padded to two hex digits, giving a 32-character
            // lowercase string; if MD5 is unavailable the result stays empty.
            byte[] digest = md.digest(plainText.getBytes());

            StringBuffer buffer = new StringBuffer();

            for (byte b : digest) {
                int number = b & 0xff;
                String HexString = Integer.toHexString(number);
                if (HexString.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(HexString);
            }
            str = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 使用 Map按key进行排序
     * map
     */
    public static SortedMap<String, String> sortMapByKey(Map<String, String> map) {
        // Copies the entries into a TreeMap ordered by natural String order.
        return new TreeMap<>(map);
    }

    /**
     * 生成签名
     */
    public static String messageJiami(String typeCode,String mobile,String nonceStr,String timestamp){
        Map<String,String> map=new HashMap<>(4);
        map.put("nonceStr",nonceStr);
        map.put("timestamp",timestamp);
        map.put("mobile",mobile);
        map.put("typeCode",typeCode);
        return generateSign(map);
    }

    public static String signTpLogin(String typeCode,String tellerCode,String nonceStr,String timestamp){
        Map<String,String> map=new HashMap<>(4);
        map.put("nonceStr",nonceStr);
        map.put("timestamp",timestamp);
        map.put("tellerCode",tellerCode);
        map.put("typeCode",typeCode);
        return generateSign(map);
    }

    private static String generateSign(Map<String, String> params) {
        // For messageJiami the keys sort as mobile, nonceStr, timestamp, typeCode, giving
        // "mobile=...&nonceStr=...&timestamp=...&typeCode=...".
        String signStr = formatUrlMap(params);
        // signKey needs a timestamp of at least seven characters whose used characters are digits;
        // otherwise substring or Integer.valueOf throws.
        signStr+="&skey=" + signKey(params.get("timestamp"));
        try {
            return generateSHA1Str(signStr).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * 新添加key字母进行排序
     */
    private static String formatUrlMap(Map<String, String> paraMap) {
        List<String> arrayList = new ArrayList<>(paraMap.keySet());
        Collections.sort(arrayList);
        //不加密字符串 字母排序key=value&key=value
        StringBuilder buff = new StringBuilder();
        for (String url:arrayList) {
            buff.append(url).append("=").append(paraMap.get(url)).append("&");
        }
        // Drops the final "&"; both callers supply four entries, so there is always one to drop.
        return buff.substring(0, buff.length() - 1);
    }

    private static String signKey(String timestamp) {
        // The parity of the seventh character selects even or odd positions, and the nonzero
        // digits at those positions are multiplied. For "12345678", index 6 is '7', so odd indices
        // 1, 3, 5 and 7 give 2*4*6*8 = 384.
        String  keyChar = timestamp.substring(6, 7);
        int loc = Integer.valueOf(keyChar) % 2;
        char[] charArray = timestamp.toCharArray();
        int  skey = 1;
        for (int i = 0; i < charArray.length; i++) {
            // Objects.equals boxes both chars to Character, so this compares values and skips zero
            // digits, which would otherwise zero the product.
            if ((i % 2) == loc && !Objects.equals(charArray[i], '0')) {
                skey *= Integer.valueOf(String.valueOf(charArray[i]));
            }
        }
        return String.valueOf(skey);
    }

    /*
     * 通过以下4个参数生成sha1 1tpClId 2mchId 3channelCode 4ts
     */
    public static String getSHA1(String tpClId, String mchId,
                                 String channelCode, String ts)
            throws NoSuchAlgorithmException {
        String[] params = { tpClId, mchId, channelCode, ts };
        StringBuffer sb = new StringBuffer();
        // Sorting first makes the digest independent of argument order; the four values are
        // concatenated without separators.
        Arrays.sort(params);
        for (int i = 0; i < 4; i++) {
            sb.append(params[i]);
        }
        return generateSHA1Str(sb.toString());
    }

    /*
     *
     *代码(字符串)生成sha1
     * @param str
     * @return String
     */
    public static String generateSHA1Str(String str) throws NoSuchAlgorithmException {
        // Returns 40 lowercase hex characters; generateSign uppercases the result itself.
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(str.getBytes());
        byte[] digest = md.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            String hex = Integer.toHexString(digest[i] & 0xff);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }


    /**
     * 粘贴复制
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the older setText call on the given context's ClipboardManager.
        clipboardManager.setText(text);
    }

    public static void copyToClipboard(String text) {
        // Takes the application from Utils.getApp(), so no caller context is needed; the ClipData
        // label is "text".
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        if (cm != null) {
            cm.setPrimaryClip(clipData);
        }
    }

}
