package com.pelravio.managers.report;

import com.pelravio.model.KeyValueData;

import java.util.HashMap;
import java.util.Map;

/**
 * One report request waiting to be sent: its request code (ReportManager's CODE_* values), the
 * form fields and, for media, the file and the multipart field it goes under.
 */
public class ReportRequestData {

    private final int mRequestCode;
    private final KeyValueData mData;
    private final Map<String, String> mParams = new HashMap<>();
    private String mFilePath;
    private String mFileFieldName;

    public ReportRequestData(int requestCode, KeyValueData data) {
        mRequestCode = requestCode;
        mData = data;
    }

    public ReportRequestData(int requestCode) {
        this(requestCode, null);
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setFile(String path, String fieldName) {
        mFilePath = path;
        mFileFieldName = fieldName;
    }

    String getFilePath() {
        return mFilePath;
    }

    String getFileFieldName() {
        return mFileFieldName;
    }

    public void addReportID(String reportId) {
        mParams.put(ReportManager.REPORT_ID, reportId);
    }

    public void addRequestID(String requestId) {
        mParams.put(ReportManager.REQUEST_ID, requestId);
    }
}
