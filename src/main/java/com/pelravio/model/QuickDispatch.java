package com.pelravio.model;

import java.io.Serializable;
import java.util.List;

/**
 * A dispatch offer of a report: the response teams the user may send to it.
 */
public class QuickDispatch implements Serializable {

    private List<ResponseTeams> ResponseTeams;

    public List<ResponseTeams> getResponseTeams() {
        return ResponseTeams;
    }
}
