/*
 * Sends one short-message text to a list of mobile numbers through TPSmsMessages, making one send
 * call per number. Login name, password and sender id are read once into static fields when the
 * class loads, and the organisation id is read per instance in the constructor. Channel, branch
 * and service come from setVendor and are passed as null until it is called. Each sendMsg overload
 * only fills the recipient array, the text and either one shared message number or one per
 * recipient, then calls the private send, which does nothing when the text is null or empty.
 */
package com.evletix.intserv.basic.runtime.avenue;

import com.evletix.intserv.basic.runtime.Property;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.sms.net.rmi.TPSmsMessages;

import java.util.HashMap;
import java.util.List;

public class MessageSender {
	
    // ログ
    public static Log log = LogFactory.getLog(MessageSender.class);
    
    //ユーザネーム
    public static String userName = null;
    
    //暗証番号
    public static String password = null;
    
    //接続ID
    public static String fromId = null;
    
    //機関番号
    public String orgId = null;
    
    //大代理点番号
    public String channelId = null;   
    
    //小代理点番号
    public String branchId = null;
    
    //支払ー送信サービス
    public String serviceId = null;
    
    //送信先携帯番号
    public String[] toAddress = null;
    
    //メッセージ番号
    public String msgId = null;
    
    //メッセージ番号
    public String[] msgIds = null;

    //本文
    public String content = null;

    //静的クラスで設定情報を読込み
    static
    {
    	try
        {
            userName = Property.getProperty(0, "SMS_USERNAME", "");
            password = Property.getProperty(0, "SMS_PASSWORD", "");
            fromId = Property.getProperty(0, "SMS_FROM_ID", "");
        } catch (Exception ex)
        {
            // A failure is only logged, so the class still loads, and any field not yet assigned
            // stays null when send passes it on.
            log.error("init property failed!", ex);
        }
    }
    
    /**
     * コンストラクタ
     *
     */
    public MessageSender()
    {
        this.orgId = Property.getProperty(0, "SMS_ORG_ID", "");
    }
        
    /**
     * 送信
     *
     * @exception Exception
     *                送信例外
     */
    private void send() throws Exception
    {
        try
        {
        	// Null or empty text returns normally without contacting the service.
        	if (this.content != null && !"".equals(this.content)) {
            //ショートメッセージインスタンス化
            TPSmsMessages smsMessage = new TPSmsMessages();
            
            //ユーザネーム設定
            smsMessage.setUsername(this.userName);
            //暗証番号設定
            smsMessage.setPassword(this.password);
            //接続ID設定
            smsMessage.setFromID(this.fromId);
            //機関番号設定
            smsMessage.setOrgID(this.orgId);
            //大代理点番号設定
            smsMessage.setChannelID(this.channelId);                        
            //小代理点番号設定
            smsMessage.setBranchID(this.branchId);
            //メッセージサービス番号設定
            smsMessage.setServiceID(this.serviceId);
            
            log.info("message vendor:" + channelId + "/" + branchId + "/" + serviceId);
            
            // This message number is set once for all recipients; inside the loop it is replaced
            // per recipient only when msgId is null and msgIds is filled, which is the case for
            // the two-argument sendMsg.
            smsMessage.setIIP_ID(msgId);
            smsMessage.setLengthSMFLag("0");

            // toAddress must be non-null. One TPSmsMessages object is reused, and each iteration
            // overwrites the receiver, the contents and possibly the message number before its own
            // send, so messages go out in array order and a failure stops the remaining ones.
            for (int i = 0; i < toAddress.length; i++) {
                //送信先携帯番号設定
                smsMessage.setReceiver(toAddress[i]);
                //メッセージの本文設定
                smsMessage.setContents(this.content);
                // 送信
                
                if (this.msgId == null && this.msgIds != null)
                {
                    // For entries [{CUST_MP=A, SEND_ID=1}, {CUST_MP=B, SEND_ID=2}], A is sent with
                    // number 1 and B with number 2.
                    smsMessage.setIIP_ID(this.msgIds[i]);
                }
                
                smsMessage.send();
                log.info("send to " + toAddress[i] + " message: " + this.content);

            }
            
        	}
        } catch (Exception ex)
        {
            // The exception is logged and rethrown; numbers earlier in the array have already been
            // sent.
            log.error("send message failed.", ex);
            throw ex;
        }
    }

    /**
     * <p>
     * ショートメッセージを送信する
     * </p>
     *
     * @param msgToAddrMap
     *            送信のMAP,
     *            <key>CUST_MP: 携帯電話番号</key>
     *            <key>SEND_ID: メッセージ番号</key>
     * @param msgContent
     *            送信内容
     *
     * @exception Exception
     *                ショートメッセージ送信例外
     */
    public void sendMsg(List msgToAddrMap, String msgContent)
        throws Exception
    {
        this.content = msgContent;
        // msgId is cleared so that send takes each recipient's SEND_ID from msgIds instead of a
        // single number.
        this.msgId = null;
        log.debug("address size:" + msgToAddrMap.size());

        //-------------------------------------------------------------------------
        // 宛先
        //-------------------------------------------------------------------------
        if(msgToAddrMap.size() > 0)
        {
            // The arrays are sized to the list; an empty list clears them below.
            this.toAddress = new String[msgToAddrMap.size()];
            this.msgIds = new String[msgToAddrMap.size()];
        }
        else
        {
            this.toAddress = new String[0];
            this.msgIds = new String[0];
        }

        for(int i=0;i<msgToAddrMap.size();i++)
        {
            HashMap addrMap = (HashMap)msgToAddrMap.get(i);

            // Each entry is a HashMap with CUST_MP as the mobile number and SEND_ID as that
            // recipient's message number; a missing key gives null.
            String cellPhone = (String)addrMap.get("CUST_MP");
            String msgId = (String)addrMap.get("SEND_ID");
            log.debug(cellPhone);

            this.toAddress[i] = cellPhone;
            this.msgIds[i] = msgId;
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
    
    public void setVendor(String channelId, String serviceId, String branchId)
    {
        this.channelId = channelId;
        // 特定のベンダーは機関番号を固定する
        if ("CHANNEL_GX".equals(channelId) || "CHANNEL_YB".equals(channelId) 
                || "CHANNEL_DY".equals(channelId) || "CHANNEL_XQ".equals(channelId))
        {
            this.orgId = "ORG_TPRS";
        }
        this.branchId = branchId;
        this.serviceId = serviceId;
    }
    
    /**
     * <p>
     * ショートメッセージを送信する
     * </p>
     *
     * @param msgToAddrMap
     *            送信のMAP,
     *            <key>CUST_MP: 携帯電話番号</key>
     * @param msgContent
     *            送信内容
     * @param msgId
     *            メッセージ番号
     *
     * @exception Exception
     *                ショートメッセージ送信例外
     */
    public void sendMsg(List msgToAddrMap, String msgContent, String msgId)
        throws Exception
    {
        this.content = msgContent;
        // A non-null msgId here is used as the message number for every recipient.
        this.msgId = msgId;
        log.debug("address size:" + msgToAddrMap.size());

        //-------------------------------------------------------------------------
        // 宛先
        //-------------------------------------------------------------------------
        // The array is sized to the list, so an empty list clears it.
        this.toAddress = new String[msgToAddrMap.size()];

        for(int i=0;i<msgToAddrMap.size();i++)
        {
            HashMap addrMap = (HashMap)msgToAddrMap.get(i);

            String cellPhone = (String)addrMap.get("CUST_MP");
            log.debug(cellPhone);

            this.toAddress[i] = cellPhone;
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
    
    /**
     * <p>
     * ショートメッセージを送信する
     * </p>
     *
     * @param toAddress
     *            送信先携帯番号
     * @param msgContent
     *            送信内容
     * @param msgId
     *            メッセージ番号
     *
     * @exception Exception
     *                ショートメッセージ送信例外
     */
    public void sendMsg(String[] toAddress, String msgContent, String msgId )
        throws Exception
    {
        // The caller's array is stored by reference; a null array makes send throw
        // NullPointerException when the text is non-empty.
        this.toAddress = toAddress;
        this.content = msgContent;
        this.msgId = msgId;
        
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
    
    /**
     * <p>
     * ショートメッセージを送信する
     * </p>
     *
     * @param toAddress
     *            送信先携帯番号
     * @param msgContent
     *            送信内容
     * @param msgId
     *            メッセージ番号
     *
     * @exception Exception
     *                ショートメッセージ送信例外
     */
    public void sendMsg(String toAddress, String msgContent, String msgId)
        throws Exception
    {
        // The single number is wrapped in a one-element array so send's loop handles it the same
        // way as the list overloads.
        this.toAddress = new String[1];
        this.toAddress[0] = toAddress;
        this.content = msgContent;
        this.msgId = msgId;
        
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
