package com.evletix.intserv.basic.util;

public class Verify {
	// 校验保单号是否合法
	public static boolean checkBillno(String billno) {
		if ("".equals(Tools.nullToBlank(billno)))
			return false;
		// Numbers of 5 characters or fewer, or of more than 15, are rejected; shorter ones are
		// padded with zeros on the left to 15 digits.
		if (billno.length() <= 5 || billno.length() > 15) {
			return false;
		}
		// 左补0到15位后按97取模校验
		String src = "0000000000".substring(0, 15 - billno.length()) + billno;
		// The mod-97 remainder is built in pieces: digits 0-9, then 12-14, then 10-11; the number
		// is valid only when it leaves 1.
		double dtmp = Double.parseDouble(src.substring(0, 10)) % 97;
		dtmp = (dtmp * 1000 + Double.parseDouble(src.substring(12, 12 + 3))) % 97;
		dtmp = (dtmp * 100 + Double.parseDouble(src.substring(10, 10 + 2))) % 97;
		if (dtmp == 1)
			return true;
		return false;
	}

	public static String getCard18Tail(String cardIdentityID) {

		// Only the first 17 weights are used; the input must start with 17 digit characters.
		int id[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1 };
		char[] sid = new char[] { '1', '0', 'X', '9', '8', '7', '6', '5', '4',
				'3', '2' };
		String sfirst17 = cardIdentityID;
		int iVal = 0;
		int inum = 0;
		for (int i = 0; i < 17; i++) { // counting 1-17 number
			inum = sfirst17.charAt(i) - '0';
			iVal += inum * id[i];
		}
		// The weighted sum mod 11 indexes the check characters, e.g. a remainder of 2 gives 'X'.
		inum = iVal % 11;
		char sfirst18 = sid[inum]; // get 18number
		return String.valueOf(sfirst18);
	}
}
