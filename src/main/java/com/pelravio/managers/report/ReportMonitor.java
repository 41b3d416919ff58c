package com.pelravio.managers.report;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.pelravio.firebase.FireBase;
import com.pelravio.firebase.FireStorage;
import com.pelravio.model.ReportAudio;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Watches a report from outside the app: the call center's status record of the report
 * (/reportStatus/CC<callCenterId>/<reportId>) and the report's audio files.
 */
public class ReportMonitor {

    private final FireBase mFireBase;
    private final FireStorage mFireStorage;

    public ReportMonitor(FireBase fireBase, FireStorage fireStorage) {
        mFireBase = fireBase;
        mFireStorage = fireStorage;
    }

    /**
     * Each status ID the call center sets for the report, until unsubscribed.
     */
    Observable<String> monitorReportStatus(String reportId) {
        return Observable.create(subscriber -> {
            DatabaseReference status = mFireBase.getReportStatusReference(reportId);
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Object value = snapshot.getValue();
                    if (value instanceof Map && ((Map<?, ?>) value).get("ReportStatusID") != null) {
                        subscriber.onNext(((Map<?, ?>) value).get("ReportStatusID").toString());
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    subscriber.onError(error.toException());
                }
            };
            status.addValueEventListener(listener);
            subscriber.add(Subscriptions.create(() -> status.removeEventListener(listener)));
        });
    }

    /**
     * The audio's file, which becomes its local copy (RealPath).
     */
    Observable<File> downloadAudio(ReportAudio reportAudio) {
        return mFireStorage.getAudioFileForChat(reportAudio.getPath(), "").doOnNext(file -> reportAudio.setRealPath(file.getPath()));
    }
}
