// Stand-in for the Tencent IM SDK's internal message record (com.tencent.imsdk.message.Message):
// the sequence, random and time the in-process IM server gives a message when it is sent.
package com.tencent.imsdk.message;

public class Message {
    private final long seq;
    private final long random;
    private final long timestamp;

    public Message(long seq, long random, long timestamp) {
        this.seq = seq;
        this.random = random;
        this.timestamp = timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public long getRandom() {
        return random;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
