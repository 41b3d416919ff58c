/*
 * Names the report that a chat event concerns, and carries the room or the message when the event
 * has one.
 */
package com.pelravio.rx.events.payload;

import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.model.chatv2.DisplayChatRoom;

/**
 * Data of a v2ChatEvent: the report whose chat it concerns, and the room or message.
 */
public class ReportChatEventPayload {

    /**
     * This is final and set by every constructor, so each payload names its report; at most one of
     * chatRoom and chatMessage is ever non-null, and both stay null with the one-argument
     * constructor.
     */
    private final String reportID;
    private DisplayChatRoom chatRoom;
    private DisplayChatMessage chatMessage;

    public ReportChatEventPayload(String reportID) {
        this.reportID = reportID;
    }

    public ReportChatEventPayload(String reportID, DisplayChatRoom chatRoom) {
        this.reportID = reportID;
        this.chatRoom = chatRoom;
    }

    public ReportChatEventPayload(String reportID, DisplayChatMessage chatMessage) {
        this.reportID = reportID;
        this.chatMessage = chatMessage;
    }

    public String getReportID() {
        return reportID;
    }

    public DisplayChatRoom getChatRoom() {
        return chatRoom;
    }

    public DisplayChatMessage getChatMessage() {
        return chatMessage;
    }
}
