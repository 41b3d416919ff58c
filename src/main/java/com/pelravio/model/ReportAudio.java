package com.pelravio.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A recording of a report: its server path, the local copy once downloaded, and when it was added.
 */
public class ReportAudio implements Serializable {

    private String Path;
    private String RealPath;
    private Date AddedTime;

    public String getPath() {
        return Path;
    }

    public String getRealPath() {
        return RealPath;
    }

    public void setRealPath(String realPath) {
        RealPath = realPath;
    }

    public Date getAddedTime() {
        return AddedTime;
    }
}
