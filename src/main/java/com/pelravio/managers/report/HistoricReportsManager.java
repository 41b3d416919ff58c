package com.pelravio.managers.report;

import com.pelravio.managers.data.UserState;

/**
 * The reporting graph's place for the user's earlier reports. No screen of the app reads the
 * history (ApiServiceV2.getReportHistory), so it holds nothing yet.
 */
public class HistoricReportsManager {

    public HistoricReportsManager(UserState userState) {
    }
}
