package com.pelravio.model;

import java.io.Serializable;

/**
 * A photo of a report: its server path, the local copy once downloaded, and where it was taken.
 */
public class ReportImage implements Serializable {

    private String Path;
    private String RealPath;
    private Meta Meta;

    public String getPath() {
        return Path;
    }

    public String getRealPath() {
        return RealPath;
    }

    public Meta getMeta() {
        return Meta;
    }
}
