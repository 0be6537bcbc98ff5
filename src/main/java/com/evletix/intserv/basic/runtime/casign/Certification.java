/*
 * Signs PDF bytes through one shared SecurityEngineDeal and verifies signed PDFs into a Results
 * object. Signing runs one of two ways. In the batch way, the data the engine returns is only
 * printed. In the direct way, the signed bytes are written out through CAFile. Each engine call
 * reports its status by filling slot 0 of a one-element int array. Any exception is replaced by a
 * new Exception that carries only the message, and it is thrown through sneakyThrow without a
 * throws clause.
 */
package com.evletix.intserv.basic.runtime.casign;

import cn.org.bjca.anysign.client.security.SecurityEngineDeal;
import cn.org.bjca.anysign.model.AnywriteSignInfo;

import com.evletix.intserv.basic.runtime.db.Sysdate;
import com.evletix.intserv.basic.util.Results;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Certification {

	public static Log 				log = LogFactory.getLog(Certification.class);
	/**
	 * Stays null if getInstance fails below. Then every signing or verification call hits a
	 * NullPointerException inside its try and is rethrown as a failure.
	 */
	public static SecurityEngineDeal sed = null ;
	static{
		try {
			sed= SecurityEngineDeal.getInstance();
		} catch (Exception e) {
			log.error("SecurityEngineDeal init errror!",e);
		}

	}
	/**
	 * 电子签名主体函数
	 * @param content，pdf文件
	 * @param edition，不用管
	 * @param directory，输出上传保存的目录
	 * @param filename，输出上传保存的文件名
	 * @param type，1 异步签名，0 同步签名
	 * @return 签名结果码，type 无效时返回 -1
	 */
	public static int sign(byte[] content, String directory, String filename, String edition, String type) {
		// Type is compared as a string, so "1" selects the batch path and "0" the direct path.
		// Null or any other value returns -1 without contacting the engine.
		if ("1".equals(type)) {
			return Certification.signASY(content, directory, filename);
		}
		if ("0".equals(type)) {
			return Certification.signSYN(content, directory, filename);
		}
		return -1;
	}
	
	public static int signASY(byte[] content, String directory, String filename) {
		// Out-parameter for the engine's status code, which stays -1 unless the engine writes to
		// it.
		int[] result = {-1};
		try {
			List dataList = new ArrayList<>();
			List pdfList = new ArrayList<>();
			pdfList.add(content);
			// The request is a list holding one AnywriteSignInfo. Its data source is a list
			// holding only this PDF, filename becomes the work number and directory the input
			// path.
			AnywriteSignInfo signInfo = new AnywriteSignInfo();
			signInfo.setExtNote("");
			signInfo.setWoNo(filename);
			signInfo.setDataSource(pdfList);
			signInfo.setInputPdfPath(directory);
			dataList.add(signInfo);
			List biList = sed.getPDFAnyWriteSignByObject(dataList, result);
			log.info("invoke result : " + result[0]);

			// 获取请求回来的数据部分
			byte[] pdfData = null;
			// Returned items are printed and then dropped, so the caller gets only the status
			// code.
			if (biList != null) {
				for (int i = 0; i < biList.size(); i++) {
					pdfData = (byte[]) biList.get(i);
					System.out.println("result : " + new String(pdfData));
				}
			}
		} catch (Exception e) {
			log.error("sign" + directory + filename + "failed:" + e.getMessage());
			e.printStackTrace();
			// The new Exception keeps only the message; the original stack trace survives only in
			// the printStackTrace output above.
			throw sneakyThrow(new Exception("signAsy failed: " + e.getMessage()));
		}
		
		return result[0];
	}

	public static int signSYN(byte[] content, String directory, String filename) {
		int[] result = {-1};
		try {
			byte[] temp = sed.getPDFAnyWriteSign(content, "", result);
			log.info("CA response value="+result[0]);
			// Signed bytes are written only on status 0; any other status writes nothing and is
			// returned to the caller.
			if (result[0] == 0) {
				ByteArrayInputStream sbs = new ByteArrayInputStream(temp);
				try {
					CAFile.writeCAFile(sbs, filename, directory);// 输出pdf文件
				} catch (Exception ex) {
					log.error("write signed file error:" + ex.getMessage());
					ex.printStackTrace();
					// Rethrown into the outer catch, which wraps it like any engine failure.
					throw ex;
				}
			}
		} catch (Exception e) {
			log.error("SecurityEngine error:" + e);
			e.printStackTrace();
			throw sneakyThrow(new Exception("signSyn failed: " + e.getMessage()));
		}
		
		return result[0];
	}

	public static Results verifyFile(byte[] filedata) {
		Results rv = new Results();
		try {
			int[] result_flag = { -1 };
			// verifyPDF 默认参数
			String result_info = sed.verifyPDF(filedata, result_flag, "");
			// 0表示验签成功，非0表示验签失败

			rv.setResultCode(result_flag[0]);
			// The status code is stored either way; the engine's text goes to the result
			// description on 0 and to the error description otherwise.
			if (result_flag[0] == 0) {
				rv.setResultDesc(result_info);
			} else {
				rv.setErrDesc(result_info);
			}

			log.info("rv :" + result_flag[0] + "; result :" + result_info + Sysdate.now());
		} catch (Exception e) {
			e.printStackTrace();
			throw sneakyThrow(new Exception("verifyFile failed: " + e.getMessage()));
		}
		return rv;
	}

	// 抛出受检异常而无需在方法签名中声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged. The
		// RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
		// accepts the method's end.
		throw (T) t;
	}

}
