package com.pelravio.interfaces;

import com.pelravio.model.ResponseTeams;

/**
 * A response team picked for a report in the dispatch dialog.
 */
public interface OnDispatchClickListener {
    void onDispatchClick(String reportId, ResponseTeams responseTeams);
}
