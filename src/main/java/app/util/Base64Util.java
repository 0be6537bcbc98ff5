/*
 * Converts between byte arrays and single-line Base64 text, mapping null or empty input to an
 * empty result instead of calling the platform codec.
 */
package app.util;

import android.util.Base64;

public class Base64Util {

    public static String encodeBase64(byte[] bytes){
        if(bytes ==null||bytes.length ==0){
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String input){
        if(input ==null||input.length() ==0){
            return new byte[0];
        }
        return Base64.decode(input, Base64.NO_WRAP);
    }

}
