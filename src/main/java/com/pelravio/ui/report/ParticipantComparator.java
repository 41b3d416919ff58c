package com.pelravio.ui.report;

import com.pelravio.model.Participant;

import java.util.Comparator;

/**
 * Orders the report's participants for the chat list: by answer priority (see
 * Participant.updatePriority), then the nearest to the report first.
 */
public class ParticipantComparator implements Comparator<Participant> {

    @Override
    public int compare(Participant first, Participant second) {
        int byPriority = Integer.compare(first.getPriority(), second.getPriority());
        if (byPriority != 0) {
            return byPriority;
        }
        return Float.compare(first.getDistanceToReportInt(), second.getDistanceToReportInt());
    }
}
