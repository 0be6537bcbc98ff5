// Stand-in for zlw RecordManager's RecordConfig (library not served): output format, sample rate, sample encoding,
// channel layout and output folder of a recording.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

import java.io.Serializable;

public class RecordConfig implements Serializable {
    private RecordFormat format = RecordFormat.WAV;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 16000;
    private String recordDir;

    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    /**
     * No setter for the channel layout exists here, so recordings stay mono; the library's
     * RecordConfig has setChannelConfig.
     */
    public int getChannelConfig() {
        return channelConfig;
    }

    public int getChannelCount() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleBits() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }
}
