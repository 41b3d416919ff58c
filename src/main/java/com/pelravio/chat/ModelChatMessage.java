/*
 * Holds one chat message as it is stored and passed around. FireChat fills it from the database by
 * field name and sets the report and receive time itself. Ordering uses timestampSent alone, so
 * two messages sent in the same millisecond compare as equal even though they are different
 * messages.
 */
package com.pelravio.chat;

/**
 * A chat message of a report's room. Type is one of BaseChat's MESSAGE_TYPE_* codes; status is 1
 * while pending and 3 once sent or received. Messages order by the time they were sent.
 */
public class ModelChatMessage implements Comparable<ModelChatMessage> {

    private String globalUUID;
    /**
     * Not stored with the message; the reader sets it from the room's path.
     */
    private String report;
    private String userID;
    private int type;
    private long timestampReceived;
    private long timestampSent;
    private String message;
    /**
     * Null means no converted form exists, which is exactly what isMessageConverted tests.
     */
    private String convertedMessage;
    private int status;
    /**
     * Only ever set to true here; nothing in this class clears it.
     */
    private boolean read;
    /**
     * Primitive doubles, so a message that was never given a position carries 0 for both.
     */
    private double lat;
    private double lng;

    public String getGlobalUUID() {
        return globalUUID;
    }

    public void setGlobalUUID(String globalUUID) {
        this.globalUUID = globalUUID;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestampReceived(long timestampReceived) {
        this.timestampReceived = timestampReceived;
    }

    public long getTimestampSent() {
        return timestampSent;
    }

    public void setTimestampSent(long timestampSent) {
        this.timestampSent = timestampSent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getConvertedMessage() {
        return convertedMessage;
    }

    public void setConvertedMessage(String convertedMessage) {
        this.convertedMessage = convertedMessage;
    }

    public boolean isMessageConverted() {
        return convertedMessage != null;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRead() {
        this.read = true;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public int compareTo(ModelChatMessage other) {
        // Long.compare avoids the overflow a subtraction could cause. Sent at 1000 against 2000
        // gives a negative result, so the earlier message sorts first.
        return Long.compare(timestampSent, other.timestampSent);
    }
}
