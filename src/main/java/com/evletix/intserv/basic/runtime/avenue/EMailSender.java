/*
 * Builds and sends one MIME e-mail through JavaMail from state held in public fields: sender
 * address, recipient array, subject, body, optional content type and a list of attachment maps.
 * Callers either pass recipients, subject, body and attachments to the four-argument sendEMail, or
 * set them first through setTo, setTitle and the other setters and then call the two-argument
 * sendEMail, which supplies only body and attachments. Both routes end in the private send. It
 * reads SMTP host, port and authentication settings from Property on every call, puts the body
 * first and one part per attachment after it, and empties the attachment list once the transport
 * accepts the message.
 */
package com.evletix.intserv.basic.runtime.avenue;

import com.evletix.intserv.basic.runtime.Property;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 日本語名  : 電子メールクラス
 * 英語名	: EMailSender
 */
public class EMailSender
{
	// ログ
	public static Log	log	= LogFactory.getLog(EMailSender.class);
	/**
	 * Prefix put before every debug message and passed as the message argument to log.error; it is
	 * printed as "null" until setLogger is called.
	 */
	public String loggerName = null;

	public String fromAddr = null;		// メール差出人
	/**
	 * Filled by sendEMail from the recipient maps or by setTo; send passes it unchanged as the TO
	 * list, so the two-argument sendEMail uses whatever the last of these left here.
	 */
	public InternetAddress[] toAddress = null; 	// メール宛先
	public String title = null;			// タイトル
	public String content = null;			// メール本文
	/**
	 * Only read by send: null or empty makes the body go out through setText, and anything else is
	 * handed to setContent as the MIME type, for example "text/html; charset=UTF-8".
	 */
	public String contentType = null;		// メール文タイプ
	/**
	 * Attachments added by addAttaches or sendEMail; the list is cleared after a successful send,
	 * so a reused instance does not re-attach earlier files.
	 */
	public List attachFile = new ArrayList();		// 添付ファイル

	/**
	 * コンストラクタ
	 */
    public EMailSender()
    {
        // FROM ADDRESS
        fromAddr = Property.getProperty(1, "MAIL_FROM_ADDR");
    }

	/**
	 * ログ宣言
	 */
	public void setLogger(String logger)
	{
		this.loggerName = logger;
	}

    /**
     * 電子メールを送信
     */
    private void send() throws Exception
    {
        try
        {
            log.debug(loggerName + ": " + "send():enter");

            Multipart mp = new MimeMultipart();

            //-------------------------------------------------------------------------
            // 共通のモジュールを作る
            //-------------------------------------------------------------------------
            Properties props = System.getProperties();
            // System.getProperties returns the JVM-wide property object, so the host and port
            // written here stay visible to every later Session built from system properties,
            // including the one built on the next call.
            props.put("mail.smtp.host", Property.getProperty(1, "MAIL_SMTP_HOST"));
            props.put("mail.smtp.port", Property.getProperty(1, "MAIL_SMTP_PORT"));
            // SMTPにメールを送信許可
            String smtpAuth = Property.getProperty(1, "MAIL_SMTP_AUTH");
            Session htnGmail = null;
            // Authentication is turned on only for the exact string "true"; any other value,
            // including null, builds a session with no authenticator.
            if("true".equals(smtpAuth))
            {
                props.put("mail.smtp.auth", smtpAuth);
                // The credentials come from MAIL_FROM_ADDR and MAIL_FROM_PWD in Property, not from
                // fromAddr, so a sender changed through setFrom or the two-argument constructor
                // still logs in with the configured account.
                htnGmail = Session.getInstance(props, new SmtpAuthenticator(Property.getProperty(1, "MAIL_FROM_ADDR"), Property.getProperty(1, "MAIL_FROM_PWD")));
            }
            else
            {
                htnGmail = Session.getInstance(props, null);
            }

            htnGmail.setDebug(false);

            MimeMessage mm = new MimeMessage(htnGmail);

            //-------------------------------------------------------------------------
            // 差出人
            //-------------------------------------------------------------------------
            mm.setFrom(new InternetAddress(this.fromAddr));

            //-------------------------------------------------------------------------
            // 宛先人
            //-------------------------------------------------------------------------
            mm.setRecipients(Message.RecipientType.TO,toAddress);

            //-------------------------------------------------------------------------
            // タイトル
            //-------------------------------------------------------------------------
            mm.setSubject(title);

            //-------------------------------------------------------------------------
            // 本文
            //-------------------------------------------------------------------------
            MimeBodyPart mbp1 = new MimeBodyPart();

            if (contentType != null && !"".equals(contentType))
            {
                mbp1.setContent(content, contentType);
            }
            else
            {
                mbp1.setText(content);
            }

            // The body part is added before any attachment, so it is always the first part of the
            // multipart.
            mp.addBodyPart(mbp1);

            //-------------------------------------------------------------------------
            // 添付ファイル
            //-------------------------------------------------------------------------
            for(int i=0;i<attachFile.size();i++)
            {
                // Each entry must be a HashMap holding the path under FILE_NAME; addAttaches and
                // both sendEMail overloads store entries in that form.
                HashMap fileMap = (HashMap)attachFile.get(i);

                String fileName = (String)fileMap.get("FILE_NAME");

                attachMail(mp, fileName);
            }

            mm.setContent(mp);
            mm.setSentDate(new Date());

            //-------------------------------------------------------------------------
            // 送信
            //-------------------------------------------------------------------------
            log.debug(loggerName + ": " + "send():send");
            // Transport.send connects with the session's settings, sends and closes; if it throws,
            // the clear below is skipped, so the attachments stay queued and a later send includes
            // them again together with any new ones.
            Transport.send(mm);
            attachFile.clear();
            log.debug(loggerName + ": " + "send():leave");
        }
        catch (Exception ex)
        {
            // The error is logged with loggerName as the message and then rethrown unchanged to
            // the sendEMail caller.
            log.error(loggerName, ex);
            throw ex;
        }
    }

    /**
     * ファイル添付
     *
     * @param mp Multipart
     * @param fileName String
     */
    private void attachMail(Multipart mp, String fileName) throws Exception
    {
        MimeBodyPart mdp = new MimeBodyPart();
        FileDataSource fds = new FileDataSource(fileName);
        mdp.setDataHandler(new DataHandler(fds));
        // The attachment is named with the last component of the path, so "/tmp/out/report.csv" is
        // sent as "report.csv".
        mdp.setFileName(fds.getName());
        // Setting this header fixes the transfer encoding of each attachment part as base64.
        mdp.setHeader("Content-Transfer-Encoding", "base64");
        mp.addBodyPart(mdp);
        log.debug(loggerName + ": " + "attach file " + fds.getName());
    }

    /**
     * 添付ファオルを設定
     *
     * @param fileMap HashMap
     */
    public void addAttaches(HashMap fileMap)
    {
        if(fileMap == null)
        {
            return;
        }

        // Only the keys are used, each as a file path; the values are ignored and the order
        // follows the HashMap's key order. For {"/a.txt"=x}, the list gains one entry
        // {FILE_NAME="/a.txt"}.
        String[] keys = (String[])fileMap.keySet().toArray(new String[]{});

        for(int i=0;i<keys.length;i++)
        {
            HashMap filename = new HashMap();

            filename.put("FILE_NAME", keys[i]);
            attachFile.add(filename);
        }
    }

    /**
     * 電子メールを送信
     *
     * @param toAddrMap
     *            送信のMAP, <key>CUST_NAME:宛先の名前</key>
     *            <key>CUST_EMAIL:宛先のメールアドレス</key>
     * @param title
     *            メールのタイトル
     * @param content
     *            メールの本文
     * @param attachMap
     *            添付ファイル<br><key>FILE_NAME: ファイルパス+名前</key>
     */
    public void sendEMail(List toAddrMap, String title, String content, List attachMap)
        throws Exception
    {
        this.title = title;
        this.content = content;
        // toAddrMap must not be null, because its size is read here before anything else.
        log.debug(loggerName + ": " + "address size:" + toAddrMap.size());

        //-------------------------------------------------------------------------
        // 宛先
        //-------------------------------------------------------------------------
        // The array is sized to the list, so an empty list clears the earlier recipients.
        toAddress = new InternetAddress[toAddrMap.size()];

        for(int i=0;i<toAddrMap.size();i++)
        {
            HashMap addrMap = (HashMap)toAddrMap.get(i);

            // Each entry is a HashMap with CUST_EMAIL as the address and CUST_NAME as the display
            // name; the two-argument InternetAddress constructor can throw
            // UnsupportedEncodingException, which propagates before anything is sent.
            String name = (String)addrMap.get("CUST_NAME");
            String email = (String)addrMap.get("CUST_EMAIL");
            log.debug(loggerName + ": " + email);

            toAddress[i] = new InternetAddress(email, name);
        }

        if(attachMap != null)
        {
            for(int i=0;i<attachMap.size();i++)
            {
                // Each attachment map is copied into a new HashMap, so later changes to the
                // caller's maps do not reach the queued entries; they are appended after any
                // entries already queued by addAttaches.
                this.attachFile.add(new HashMap((HashMap)attachMap.get(i)));
            }
        }

        //-------------------------------------------------------------------------
        // 送信
        //-------------------------------------------------------------------------
        try
        {
            send();
        }
        catch (Exception ex)
        {
            // Rethrown as is; send has already logged it.
            throw ex;
        }
    }

	/**
	 * Takes the sender address directly instead of reading MAIL_FROM_ADDR from Property.
	 */
	public EMailSender(String address, String displayName)
	{
		fromAddr = address;
	}

	public void setTo(ArrayList address)
	{
		if (address == null)
			return;
		// A null list leaves the earlier recipients in place; otherwise each string is parsed by
		// InternetAddress into one TO address, in list order.
		toAddress = new InternetAddress[address.size()];

		try
		{
			for (int i = 0; i < address.size(); i++)
			{
				toAddress[i] = new InternetAddress((String) address.get(i));
			}
		}
		catch (AddressException ex)
		{
			log.error(loggerName, ex);
		}
	}

	public void setFrom(String address, String displayName)
	{
		fromAddr = address;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setContentType(String type)
	{
		this.contentType = type;
	}

    /**
     * 電子メールを送信
     *
     * @param content
     *            メールの本文
     * @param attachMap
     *            添付ファイル<br><key>FILE_NAME: ファイルパス+名前</key>
     */
    public void sendEMail(String content, List attachMap)
        throws Exception
    {
        // Only the body and attachments are set here; fromAddr, toAddress and title keep their
        // current values, so setTo and setTitle, or an earlier four-argument sendEMail, must have
        // run first.
        this.content = content;

        if(attachMap != null)
        {
            for(int i=0;i<attachMap.size();i++)
            {
                this.attachFile.add(new HashMap((HashMap)attachMap.get(i)));
            }
        }

        //-------------------------------------------------------------------------
        // 送信
        //-------------------------------------------------------------------------
        try
        {
            send();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
}
