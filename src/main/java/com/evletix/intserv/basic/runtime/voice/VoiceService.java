/*
 * Obtains a voice authorization token by having RemoteFactory build a VoiceAuth proxy bound to a
 * named service class, then forwarding the caller's arguments to it. On any exception it logs all
 * five arguments, including the text, and rethrows the exception unchanged.
 */
package com.evletix.intserv.basic.runtime.voice;

import com.evletix.intserv.basic.remote.RemoteFactory;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 语音服务
 */
public class VoiceService {
	public static Log log = LogFactory.getLog(VoiceService.class);
	/**
	 * 产生语音合成鉴权令牌
	 * @param plantId 渠道号
	 * @param appId 用户编码
	 * @param tts 待合成的文字
	 * @param audioType 音频格式
	 * @param qualityLevel 音质
	 * @return 鉴权令牌
	 */
	public static String getVoiceAuthToken(int plantId, String appId, String tts,
			int audioType, int qualityLevel) {
		try {
			RemoteFactory rf = new RemoteFactory(13);
			VoiceAuth voiceAuth = (VoiceAuth) rf.create(VoiceAuth.class,
					"com.evletix.intserv.voice.tts.VoiceAuthService");
			String token = voiceAuth.voiceAccessApply(plantId, appId, tts, audioType, qualityLevel);
			log.info("voic auth token obtained");
			return token;
		} catch (Exception e) {
			log.error("getVoiceAuthToken failed, plantId=" + plantId + " userId="
					+ appId + " text=" + tts + " type=" + audioType
					+ " compression=" + qualityLevel);
			// Rethrows the original exception so the caller sees the remote failure itself rather
			// than a wrapper.
			throw e;
		}
	}

}
