/*
 * Static helpers that check strings against regular expressions (mobile, landline, email and
 * identity-card numbers) and format amounts and phone numbers for display. The regex checks go
 * through checkString, which requires the whole input to match. checkCardId instead uses
 * String.matches and then checks the 18th character against a weighted checksum. The number
 * formatters build DecimalFormat patterns, either fixed or sized by a decimal-place count, and
 * then adjust the output text. No state is kept, so the methods can be called in any order.
 */
package com.pribenix.taipinghuihui.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularUtil {


    /**
     * The pattern is compiled anew on each call, and Matcher.matches succeeds only when the entire
     * content matches, not just a part of it.
     */
    public static boolean checkString(String content, String regular) {
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(content);
        boolean b = m.matches();
        return b;
    }

    /**
     * regular is a DecimalFormat pattern, not a regex, and object must be a Number, or
     * DecimalFormat.format throws IllegalArgumentException.
     */
    public static String transString(Object object, String regular) {
        DecimalFormat decimalFormat = new DecimalFormat(regular);
        String p = decimalFormat.format(object);
        return p;
    }


    /**
     * Accepts exactly 11 digits starting with 1, such as 13812345678; spaces or a country prefix
     * make it fail.
     */
    public static boolean checkCellphone(String cellPhoneNo) {
        String format = "^1[0-9]{10}$";
        return checkString(cellPhoneNo, format);
    }

    public static boolean checkCardId(String idCardNo) {

        // The first branch takes 18 characters with a 18, 19 or 20 century and an optional X check
        // character. The second branch takes the 15-digit form, which passes here but is then
        // rejected by the length test below.
        String format = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)"
                + "|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        // 格式验证
        if(!idCardNo.matches(format)){
            return false;
        }

        // 位数验证
        if(idCardNo.length() == 18){
            // 验证最后一位
            try {
                char[] charArray = idCardNo.toCharArray();

                int[] idCardWi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

                String[] idCardY = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};

                int idCardWiSum = 0; // 用来保存前17位各自乘以加权因子后的总和
                // Each of the first 17 characters, which the format check has already proved to be
                // digits, is multiplied by the weight at the same index; a leading 1 adds 1 × 7 =
                // 7.
                for (int i = 0; i < idCardWi.length; i++) {
                    idCardWiSum += Integer.parseInt(String.valueOf(charArray[i])) * idCardWi[i];
                }

                int idCardMod = idCardWiSum % 11;//计算出校验码所在数组的位置

                // The sum mod 11 is always between 0 and 10, so it always indexes one of the 11
                // entries in the check table.
                String idCardLast = idCardY[idCardMod];//得到最后一位身份证号码

                // Both sides are upper-cased, so a lowercase x is accepted like X.
                if (idCardLast.toUpperCase().equals(String.valueOf(charArray[17]).toUpperCase())) {//如果等于2，则说明校验码是10，身份证号码最后一位应该是X
                    return true;
                } else {
                    return false;
                }
            } catch(Exception e){
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A three-character area code such as 010 needs 8 digits, a four-character one such as 0755
     * needs 7 or 8, and either may end with a 1–4 digit extension, as in 010-12345678-123.
     */
    public static boolean checkTelephone(String phoneNo) {
        String format = "^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)$";
        return checkString(phoneNo, format);
    }

    public static boolean checkEmail(String email) {
        // Surrounding whitespace is allowed, and the domain must end in an all-letter label after
        // its last dot.
        String format = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
        return checkString(email, format);
    }

    /**
     * Always gives two decimals with thousands grouping, so 1234.5 becomes 1,234.50.
     */
    public static String transMoney(Object iMoney){
        return transString(iMoney,"#,###.00");
    }



    /**
     * Only input with exactly 11 characters after removing spaces is changed; anything else comes
     * back as given. A space is put before indexes 3 and 7, so 13812345678 becomes 138 1234 5678.
     */
    public static String regularPhone(String telNum){
        StringBuffer phoneNum = new StringBuffer();
        if(telNum.replaceAll(" ","").length() != 11){
            return telNum;
        }
        telNum = telNum.replaceAll(" ","");
        for (int i = 0; i < telNum.length(); i++) {
            int add = i + 1;
            if (i == 3 || i == 7) {
                phoneNum.append(" ");
            }
            phoneNum.append(telNum.substring(i, add));
        }
        return phoneNum.toString();
    }

    public static String regularPhone_(String telNum){
        StringBuffer phoneNum = new StringBuffer();
        if(telNum.replaceAll(" ","").length() != 11){
            return telNum;
        }
        telNum = telNum.replaceAll(" ","");
        for (int i = 0; i < telNum.length(); i++) {
            int add = i + 1;
            if (i == 3 || i == 7) {
                phoneNum.append(" ");
            }
            // Indexes 3 to 6 become asterisks, giving 138 **** 5678.
            if(i != 3 && i != 4 && i != 5 && i != 6 ){
                phoneNum.append(telNum.substring(i, add));
            }else{
                phoneNum.append("*");
            }
        }
        return phoneNum.toString();
    }

    /**
     * point is the maximum number of decimals. The result gets a ¥ prefix and has .00 added only
     * when the formatted text has no dot, so 1234 with point 2 gives ¥1,234.00 but 1234.5 gives
     * ¥1,234.5. Non-numeric text makes parseDouble throw.
     */
    public static String formatMoney(String money, int point){
        if(null == money || money.length() < 1){
            return "";
        }
        NumberFormat ddf1 =null;

        double moneyd = Double.parseDouble(money);

        StringBuffer sb = new StringBuffer();
        sb.append("###,###.");
        if(point == 0){
            ddf1 = new DecimalFormat("###,###");
        }else{
            for(int i=0; i<point; i++){
                sb.append("#");
            }
            ddf1 = new DecimalFormat(sb.toString());
        }

        String moneyni = ddf1.format(moneyd);
        if(moneyni.indexOf(".") == -1){
            moneyni = "¥"+moneyni + ".00";
        }else{
            moneyni = "¥"+moneyni;
        }

        return moneyni;
    }

    /**
     * Like formatMoney without the ¥ sign, but pads point zeros only when no dot appears: 1234
     * with point 2 gives 1,234.00, 1234.5 stays 1,234.5, and point 0 gives 1,234.
     */
    public static String formatNumber(String number, int point){
        if(null == number || number.length() < 1){
            return "";
        }

        NumberFormat ddf1 =null;
        double moneyd = Double.parseDouble(number);

        StringBuffer sb = new StringBuffer();
        sb.append("###,###");
        if(point == 0){
            ddf1 = new DecimalFormat("###,###");
        }else{
            for(int j=0; j<point; j++){
                if(j==0)
                    sb.append(".");
                sb.append("#");
            }
            ddf1 = new DecimalFormat(sb.toString());
        }

        String moneyni = ddf1.format(moneyd);

        if(moneyni.indexOf(".") == -1){
            for(int k=0; k<point; k++){
                if(k == 0){
                    moneyni = moneyni + ".";
                }
                moneyni = moneyni+"0";
            }
        }


        return moneyni;
    }


    /**
     * Joins the entries as k=v& pairs in the map's sorted key order and keeps the trailing &:
     * {a=1, b=2} gives a=1&b=2&, and an empty map gives an empty string.
     */
    public static String walletSign(SortedMap<String, String> params){
        StringBuffer sortString = new StringBuffer();
        Set es = params.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String k = (String)entry.getKey();
            String v = (String)entry.getValue();
            sortString.append(k + "=" + v + "&");
        }
        return sortString.toString();
    }
    /**
     * The loop runs twice, and each pass appends a whole number from 0 to 8999 followed by the
     * literal 1000; a draw of 0.5 adds 45001000. The length of the result varies with the numbers
     * drawn.
     */
    public static String getRandomNum() {

        String num = "";
        for (int i = 0; i < 2; i++) {

            double a = Math.random();

            a = a * 9000;

            int b = (int) a ;

            num = num + b + "1000";

        }
        return num;
    }
}
