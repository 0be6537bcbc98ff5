/*
 * Builds request signatures. Each sign* entry point puts four fields into a map, and signParams
 * joins them as a sorted query string. It then appends a check value derived from the timestamp
 * and returns the uppercase SHA-1 hex of that text. An MD5 hex helper and two clipboard copy
 * helpers sit alongside.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SignUtils {

    /**
     * orderId is sent under the key typeCode. The signed keys come out ordered mobile, nonceStr,
     * timestamp, typeCode.
     */
    public static String signForMobile(String orderId, String mobile, String nonceStr, String timestamp) {
        Map<String, String> params = new HashMap<>(4);
        params.put("nonceStr", nonceStr);
        params.put("timestamp", timestamp);
        params.put("mobile", mobile);
        params.put("typeCode", orderId);
        return signParams(params);
    }

    /**
     * Same as signForMobile with tellerCode in place of mobile, ordered nonceStr, tellerCode,
     * timestamp, typeCode.
     */
    public static String signForTeller(String orderId, String tellerCode, String nonceStr, String timestamp) {
        Map<String, String> params = new HashMap<>(4);
        params.put("nonceStr", nonceStr);
        params.put("timestamp", timestamp);
        params.put("tellerCode", tellerCode);
        params.put("typeCode", orderId);
        return signParams(params);
    }

    public static String md5(String str) {
        //定义返回字符串
        String des = "";

        try {
            //定义MD5加密类
            MessageDigest digest = MessageDigest.getInstance("md5");

            //对字符串进行加密，返回字节数组
            byte[] bs = digest.digest(str.getBytes());

            //定义StringBuffer类
            StringBuffer stringBuffer = new StringBuffer();

            //将加密后的字节数组转换为字符串
            for (byte b : bs) {
                //对b进行与运算
                int i = b & 0xff;

                // 把加密后的字节转换为16进制数
                String hexString = Integer.toHexString(i);
                // Pads single-digit bytes, e.g. 0x0a gives "a" and then "0a", keeping the result
                // at 32 hex characters.
                if(hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                // 追加字符
                stringBuffer.append(hexString);
            }

            des = stringBuffer.toString();

        } catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns the empty string if MD5 is unavailable.
        return des;
    }

    /**
     * 校验位的计算
     *
     */
    public static String checkDigit(String timestamp) {
        // timestamp must be all digits and at least 7 long, or substring or valueOf throws. The
        // digit at index 6 chooses even or odd positions, and their non-zero digits are
        // multiplied. E.g. for "12345678", index 6 holds 7, so the odd positions give 2*4*6*8 =
        // 384.
        int sum = 1;
        //计算分段值
        int subInt = Integer.valueOf(timestamp.substring(6, 7));
        int remainderInt = subInt % 2;
        char[] arr = timestamp.toCharArray();
        //遍历字符数组，取出数值计算
        for (int i = 0; i < arr.length; i++) {
            if (i % 2 == remainderInt) {
                // Zeros are skipped so they cannot zero the product. If no non-zero digit is
                // selected, the result stays "1".
                if (!Objects.equals(arr[i], '0')) {
                    sum *= Integer.valueOf(String.valueOf(arr[i]));
                }
            }
        }
        return String.valueOf(sum);
    }

    /**
     * Joins keys in natural String order as key=value pairs, e.g. {b=2, a=1} gives "a=1&b=2". A
     * null value prints as "null". An empty map makes the substring below throw
     * StringIndexOutOfBoundsException.
     */
    public static String buildQueryString(Map<String, String> map) {
        //将key字符存储到list中并排序
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        //遍历list，输出map值
        for (String key : keys) {
            sb.append(key).append("=").append(map.get(key)).append("&");
        }
        //去掉最后一个&
        String signContent = sb.substring(0, sb.length() - 1);
        return signContent;
    }


    public static String signParams(Map<String, String> params) {
        // skey is appended after sorting, so it always comes last. A missing timestamp makes
        // checkDigit throw.
        String text = buildQueryString(params) + "&skey=" + checkDigit(params.get("timestamp"));
        try {
            String returnValueSHA = sha1(text);
            return returnValueSHA.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // Returns null only when SHA-1 is unavailable.
            return null;
        }
    }

    /**
     * sha1加密
     *
     */
    public static String sha1(String text) throws NoSuchAlgorithmException {
        // Yields 40 lowercase hex characters. Each byte is masked with 0xff so negative bytes are
        // not sign-extended, then padded to two digits.
        MessageDigest mdTemp = MessageDigest.getInstance("SHA-1");
        mdTemp.update(text.getBytes());
        byte[] md = mdTemp.digest();
        int j = md.length;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < j; i++) {
            int b = md[i];
            //字节存在复制是否需要加负数判断
            int d = (b) & 0xff;
            //会出现15以下的，就会出错
            String s = Integer.toHexString(d);
            if (s.length() < 2) {
                sb.append(0);
            }
            sb.append(s);
        }
        return sb.toString();
    }


    public static void copyTextWithContext(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the clipboard's plain setText instead of building a ClipData clip.
        clipboard.setText(text);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        // Copying is skipped when no clipboard service is returned. The clip label is "text".
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

}
