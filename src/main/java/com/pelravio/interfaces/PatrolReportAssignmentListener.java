package com.pelravio.interfaces;

/**
 * Told whether the patrol took an assigned report over (true: accepted, false: observing).
 */
public interface PatrolReportAssignmentListener {
    void onTransitionAccepted(boolean accepted);
}
