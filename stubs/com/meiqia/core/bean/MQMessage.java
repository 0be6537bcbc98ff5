// Stand-in for the Meiqia customer-service SDK (com.meiqia.core.bean.MQMessage): one message of a customer-service
// chat, kept in process by MQManager.
package com.meiqia.core.bean;

public class MQMessage {
    public static final String TYPE_FROM_CLIENT = "client";
    public static final String TYPE_FROM_AGENT = "agent";
    public static final String TYPE_CONTENT_TEXT = "text";
    public static final String TYPE_CONTENT_PHOTO = "photo";
    public static final String STATE_ARRIVE = "arrived";

    private final long id;
    private final String content;
    private final String content_type;
    private final String from_type;
    private final long created_on;
    private final String status;
    private boolean read;

    /**
     * Only the read flag can change later here; Meiqia's MQMessage sets its fields through
     * setters.
     */
    public MQMessage(long id, String content, String contentType, String fromType, long createdOn, String status) {
        this.id = id;
        this.content = content;
        this.content_type = contentType;
        this.from_type = fromType;
        this.created_on = createdOn;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFrom_type() {
        return from_type;
    }

    /** Milliseconds since the epoch. */
    public long getCreated_on() {
        return created_on;
    }

    public String getStatus() {
        return status;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
