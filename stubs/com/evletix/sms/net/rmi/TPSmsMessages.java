/*
 * Stand-in for the SMS gateway's RMI client (com.evletix.sms.net.rmi.TPSmsMessages), which is not
 * available. send() does not reach a gateway: it checks the account and message fields and keeps each
 * sent message in the in-process outbox SENT, so a local run can see what would have gone out.
 */
package com.evletix.sms.net.rmi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TPSmsMessages {

	public static final List<Map<String, String>> SENT = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	public void setUsername(String v) { fields.put("username", v); }
	public void setPassword(String v) { fields.put("password", v); }
	public void setFromID(String v) { fields.put("fromID", v); }
	public void setOrgID(String v) { fields.put("orgID", v); }
	public void setChannelID(String v) { fields.put("channelID", v); }
	public void setBranchID(String v) { fields.put("branchID", v); }
	public void setServiceID(String v) { fields.put("serviceID", v); }
	public void setIIP_ID(String v) { fields.put("IIP_ID", v); }
	public void setLengthSMFLag(String v) { fields.put("lengthSMFlag", v); }
	public void setReceiver(String v) { fields.put("receiver", v); }
	public void setContents(String v) { fields.put("contents", v); }

	public void send() throws Exception {
		if (isEmpty(fields.get("username")) || isEmpty(fields.get("password"))) {
			throw new Exception("sms gateway: username and password required");
		}
		String receiver = fields.get("receiver");
		if (receiver == null || !receiver.matches("\\+?\\d{5,20}")) {
			throw new Exception("sms gateway: bad receiver " + receiver);
		}
		if (isEmpty(fields.get("contents"))) {
			throw new Exception("sms gateway: empty contents");
		}
		Map<String, String> copy = new LinkedHashMap<String, String>(fields);
		copy.remove("password");
		SENT.add(copy);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
