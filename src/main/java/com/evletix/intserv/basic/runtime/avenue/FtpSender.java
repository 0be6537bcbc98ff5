/*
 * Uploads one stream or string to an FTP server with the enterprisedt FTPClient. Host, port,
 * login, base path and transfer type come from the FTP element of ftp.xml whose NAME matches the
 * constructor argument. Each upload opens its own connection into the shared ftp field, logs in,
 * sets the transfer type, walks or creates the target directory through chdirForce and isExist,
 * and puts the file. It then always quits and clears the field, so the two helpers work only while
 * an upload is running.
 */
package com.evletix.intserv.basic.runtime.avenue;

import com.evletix.intserv.basic.util.FileTools;
import com.evletix.intserv.basic.util.Tools;
import com.evletix.intserv.basic.util.XMLTools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPTransferType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.dom4j.Element;

/**
 * FTP發送类
 */
public class FtpSender
{
	public static Log	log	= LogFactory.getLog(FtpSender.class);

	public String host = null;

	public int port = 21;

	public String userName = null;

	public String password= null;

	public String initPath = "/";

	public String fileSeparator = "/";

	public static final int ASCII = 0x01;
	public static final int BINARY = 0x02;

	public int transferType = 0;

	public FTPClient ftp = null;

	public FtpSender(String transferConfig)
	{
		ftp = null;
		Element root = XMLTools.ElementRoot(FileTools.toString("ftp.xml", null));
		List xchList = root.elements("FTP");
		for (int i = 0; i < xchList.size(); i++)
		{
			Element node = (Element) xchList.get(i);
			// If several FTP elements share the name, the last one wins; if none matches, host,
			// userName and password stay null and port, initPath and transferType keep their
			// defaults.
			if (transferConfig.equals(node.elementTextTrim("NAME")))
			{
				this.host = node.elementTextTrim("HOST");
				if (node.elementTextTrim("PORT") != null && !"".equals(node.elementTextTrim("PORT")))
				{
					// Integer.parseInt throws NumberFormatException for a non-numeric PORT, which
					// makes the constructor fail.
					this.port = Integer.parseInt(node.elementTextTrim("PORT"));
				}
				this.userName = node.elementTextTrim("USERNAME");
				this.password= node.elementTextTrim("PASSWORD");
				if (node.elementTextTrim("PATH") != null
					&& !"".equals(node.elementTextTrim("PATH")))
				{
					this.initPath = node.elementTextTrim("PATH");
					// The base path always ends with a slash so chdirForce can append a relative
					// directory; for example, PATH /data gives /data/, and directory out then
					// gives /data/out.
					if (!this.initPath.endsWith("/"))
						this.initPath += "/";
				}
				if ("ASCII".equals(node.elementTextTrim("TRANSFER_TYPE")))
				{
					this.transferType = FtpSender.ASCII;
				}
				else if ("BINARY".equals(node.elementTextTrim("TRANSFER_TYPE")))
				{
					this.transferType = FtpSender.BINARY;
				}
			}
		}
	}

	private String chdirForce(String dirPath) throws Exception
	{
		// A null or empty directory means the base path, a relative one is placed under it, and an
		// absolute one is used as given; with initPath /data/, "in" becomes /data/in.
		if (dirPath == null || "".equals(dirPath))
			dirPath = this.initPath;
		else if (!dirPath.startsWith("/"))
			dirPath = this.initPath + dirPath;
		try
		{
			// isExist changes the working directory when it succeeds, so an existing path is
			// already current here; otherwise the walk starts from the root, and each component is
			// entered if present or created and then entered.
			if (!isExist(dirPath))
			{
				String[] dirs = Tools.splitStrings(dirPath, this.fileSeparator);
				ftp.chdir(this.fileSeparator);
				// For an absolute path index 0 is skipped because it splits to an empty first
				// element before the leading separator.
				for (int i = dirPath.startsWith(this.fileSeparator) ? 1 : 0; i < dirs.length; i++)
				{
					if (!isExist(dirs[i]))
					{
						ftp.mkdir(dirs[i]);
						ftp.chdir(dirs[i]);
					}
				}
			}
			else
			{
				ftp.chdir(dirPath);
			}

		}
		catch (Exception ex)
		{
			throw ex;
		}

		// The returned path always ends with a slash so upload can append the file name directly,
		// for example /data/in/ plus a.txt.
		if (!dirPath.endsWith("/"))
			dirPath += "/";
		return (dirPath);

	}

	private boolean isExist(String path)
	{
		try
		{
			// Existence is tested by trying to change into the path, so a true result leaves the
			// client in that directory, and any failure, including a lost connection, counts as
			// missing.
			ftp.chdir(path);
			return (true);
		}
		catch (Exception ex1)
		{
			return (false);
		}
	}

	public void upload(InputStream stream, String filename, String filedir) throws Exception
	{
		try
		{

			log.info("start ftp://" + this.host + ":" + this.port);
			ftp = new FTPClient(this.host, this.port);
			ftp.login(this.userName, this.password);

			// A transferType of 0, left when TRANSFER_TYPE is absent or neither ASCII nor BINARY,
			// matches no case, so setType is not called.
			switch (this.transferType)
			{
				case FtpSender.ASCII :
				{
					ftp.setType(FTPTransferType.ASCII);
					break;
				}
				case FtpSender.BINARY :
				{
					ftp.setType(FTPTransferType.BINARY);
					break;
				}
			}

			filedir = this.chdirForce(filedir);
			log.info("ftp chdir " + filedir);

			// The file is written to the full path returned by chdirForce, so the target does not
			// depend on the working directory left by the walk.
			ftp.put(stream, filedir + filename);

			log.info("ftp upload " + filename);

		}
		finally
		{
			try
			{
				// Errors from quit are ignored so they never replace an exception from the upload
				// itself, and ftp is cleared so the next upload starts with a new connection.
				if (ftp != null)
					ftp.quit();
			}
			catch (Exception ex)
			{
			}
			ftp = null;
		}
	}

	public void upload(String string, String filename, String filedir) throws Exception
	{
		// The text is encoded as UTF-8, so characters outside Latin-1 are kept on upload.
		upload(new ByteArrayInputStream(string.getBytes("UTF-8")), filename, filedir);
	}
}
