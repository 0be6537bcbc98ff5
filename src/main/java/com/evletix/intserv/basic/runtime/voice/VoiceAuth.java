/*
 * Declares one remote call that takes text and audio settings and returns a token string.
 */
package com.evletix.intserv.basic.runtime.voice;

/**
 * 语音授权服务
 */
public interface VoiceAuth {
	public String voiceAccessApply(int plantId, String appId, String tts,
			int audioType, int qualityLevel);
}
