package com.pelravio.managers.report;

/**
 * Read-only view of the reporting state for the parts of the app that only ask whether a report
 * is open.
 */
public interface ReportingState {

    boolean isActiveReport();
}
