/*
 * Picks one REST call per request code. Plain requests send their params as a form map; media
 * requests turn every param into a text part and the attached file into a binary part, then post
 * them together.
 */
package com.pelravio.managers.report;

import com.pelravio.model.Report;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.service.ApiServiceV2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Turns a ReportRequestData into the server call that fits its request code: new reports (1, 9
 * by category, 2 with a recording), media updates (3 audio, 4 image), field updates (5, 6, 7) and
 * location updates (8). Results arrive on the main thread.
 */
public class ReportingRequestFactory {

    public static Observable<Report> buildReportingRequest(ReportRequestData request) {
        ApiServiceV2 api = RestClient.getAPI();
        Observable<Report> call;
        // Codes without their own case, such as the field updates, go to updateReport with the
        // params alone.
        switch (request.getRequestCode()) {
            case ReportManager.CODE_NEW_REPORT_CATEGORY:
            case ReportManager.CODE_NEW_REPORT_ARCHIVED:
                call = api.sendReportWithCategory(request.getParams());
                break;
            case ReportManager.CODE_NEW_REPORT_RECORDING:
                // Media cases need setFile called first: toFilePart builds a File from the stored
                // path, and a null path makes the File constructor throw.
                call = api.sendReportWithRecording(toParts(request.getParams()), toFilePart(request));
                break;
            case ReportManager.CODE_UPDATE_REPORT_AUDIO:
                call = api.updateReportWithRecording(toParts(request.getParams()), toFilePart(request));
                break;
            case ReportManager.CODE_UPDATE_REPORT_PHOTO:
                call = api.updateReportWithImage(toParts(request.getParams()), toFilePart(request));
                break;
            case ReportManager.CODE_UPDATE_REPORT_LOCATION:
                call = api.updateReportLocation(request.getParams());
                break;
            default:
                call = api.updateReport(request.getParams());
        }
        // Only delivery moves, so subscribers get results and errors on the main thread.
        return call.observeOn(AndroidSchedulers.mainThread());
    }

    private static Map<String, RequestBody> toParts(Map<String, String> params) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each value becomes a text/plain body under its key; an empty map gives no parts.
            parts.put(param.getKey(), RequestBody.create(MediaType.parse("text/plain"), param.getValue()));
        }
        return parts;
    }

    private static MultipartBody.Part toFilePart(ReportRequestData request) {
        File file = new File(request.getFilePath());
        // The part's file name is the path's last segment, e.g. /x/a.m4a gives a.m4a.
        return MultipartBody.Part.createFormData(request.getFileFieldName(), file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }
}
