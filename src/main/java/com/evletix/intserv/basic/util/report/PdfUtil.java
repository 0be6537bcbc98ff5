/*
 * Streams PDF files to an HTTP client and concatenates several PDFs into one with iText's PdfCopy.
 * mergeAndDownloadPdfFile chains the two steps: it merges the sources into the target file, then
 * sends that target as an attachment. One deleteExisted flag controls removal of both the sources
 * and the merged file. Failures are wrapped in AppException, and every exception leaves through
 * sneakyThrow without being declared.
 */
package com.evletix.intserv.basic.util.report;

import com.evletix.intserv.basic.util.exception.AppException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class PdfUtil {
	public static Log log = LogFactory.getLog(PdfUtil.class);

	/**
	 * 下载指定PDF文件
	 * @param pdfFile 要下载的文件
	 * @param response 响应
	 * @param deleteExisted 下载后是否删除文件
	 */
	public static void downloadPdfFile(File pdfFile, HttpServletResponse response, boolean deleteExisted) {
		try {
		// A missing file throws before any header is set, and that AppException passes through the
		// outer catch unchanged.
		if (!pdfFile.exists()) {
			throw new AppException("导出pdf文件不存在！");
		}

		ServletOutputStream os = null;
		FileInputStream is = null;
		try {
			response.setContentType("application/pdf");
			// The name's GBK bytes are reinterpreted as ISO-8859-1 characters, one byte per
			// character, so the header carries the GBK bytes unchanged.
			String fileOutputName = new String(pdfFile.getName().getBytes("GBK"), "ISO8859_1").trim();
			int bytesRead = 0; // 精确计算读入的字节数
			byte[] buffer = new byte[4096];
			response.setHeader("Content-Disposition", "attachment;filename=" + fileOutputName);
			os = response.getOutputStream();
			is = new FileInputStream(pdfFile);
			try {
				// read returns -1 at end of file. Only bytesRead bytes of the 4096-byte buffer are
				// written, so the last partial chunk is not padded.
				while ((bytesRead = is.read(buffer)) != -1) {
					os.write(buffer, 0, bytesRead); // 将读入的字节写到响应输出流
				}
				os.flush();
			} catch (Exception e) {
				// A failure while copying, such as the client closing the connection, is only
				// logged. The method then continues as if it had succeeded, including deleting the
				// file.
				log.info("用户取消了下载");
			} finally {
				is.close();
				if (os != null) {
					os.close();
				}
			}
			// Deletion runs only after both streams have been closed.
			if (deleteExisted && pdfFile.exists()) {
				pdfFile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new AppException("导出PDF文件失败！", e);
		}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * 合并指定PDF文件
	 * @param srcFiles 源文件
	 * @param tgtFile 合并后的目标文件
	 * @param deleteExisted 合并后是否删除源文件
	 */
	public static void mergePdfFile(File[] srcFiles, File tgtFile, boolean deleteExisted) {
		try {
		FileOutputStream fos = null;
		FileInputStream fis = null;
		PdfReader reader = null;
		try {
			// 准备pdfCopy操作
			fos = new FileOutputStream(tgtFile);
			Document doc = new Document();
			// PdfCopy writes into fos. doc must be opened before pages are added and closed
			// afterwards to finish the file.
			PdfCopy pdfCopy = new PdfCopy(doc, fos);

			doc.open();
			for (File srcFile : srcFiles) {
				fis = new FileInputStream(srcFile);
				reader = new PdfReader(fis);
				int numberOfPage = reader.getNumberOfPages();
				// PdfReader numbers pages from 1, so the loop runs from 1 to numberOfPage
				// inclusive.
				for (int i = 1; i <= numberOfPage; i++) {
					pdfCopy.newPage();
					pdfCopy.addPage(pdfCopy.getImportedPage(reader, i));
				}
				// freeReader writes out what this reader still holds and releases it, so the
				// reader can be closed and the source deleted before the next file.
				pdfCopy.freeReader(reader);
				pdfCopy.flush();
				fis.close();
				reader.close();
				if (deleteExisted && srcFile.exists()) {
					srcFile.delete();
				}
			}

			pdfCopy.close();
			doc.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new AppException("生成PDF文件失败", e);
		} finally {
			// These close the most recently opened reader and stream, which covers a failure
			// part-way through a source file.
			if (reader != null) {
				reader.close();
			}
			if (fis != null) {
				fis.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * 合并并下载PDF文件
	 * @param srcFiles 源文件
	 * @param tgtFile 合并后的目标文件
	 * @param response 响应
	 * @param deleteExisted 处理后是否删除文件
	 */
	public static void mergeAndDownloadPdfFile(File[] srcFiles, File tgtFile, HttpServletResponse response, boolean deleteExisted) {
		try {
		try {
			// The merge must finish before the download because the download reads tgtFile. With
			// deleteExisted true, sources are removed during the merge and the merged file is
			// removed after it is sent.
			PdfUtil.mergePdfFile(srcFiles, tgtFile, deleteExisted);
			PdfUtil.downloadPdfFile(tgtFile, response, deleteExisted);
		} catch (Exception e) {
			e.printStackTrace();
			throw new AppException("操作pdf文件失败！", e);
		}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * 不经声明地重新抛出受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
