package com.pelravio.app.audio;

import android.media.MediaRecorder;

import com.pelravio.PelraVioApplication;

import java.io.File;

import rx.Observable;

/**
 * The one microphone recorder of the app, shared by report and chat recordings. Each recording
 * goes to a new AAC file in the cache folder; its path stays available after the stop.
 */
public class AudioRecorderNew {

    public enum RecordType {REPORT, CHAT}

    private MediaRecorder mRecorder;
    private String mFilePath;
    private RecordType mRecordType;

    /**
     * Starts recording when subscribed; emits true once the microphone records.
     */
    public Observable<Boolean> startRecord(RecordType recordType) {
        return Observable.fromCallable(() -> {
            start(recordType);
            return true;
        });
    }

    private synchronized void start(RecordType recordType) throws Exception {
        if (mRecorder != null) {
            throw new IllegalStateException("already recording");
        }
        String path = new File(PelraVioApplication.getAppContext().getCacheDir(),
                "audio_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            throw e;
        }
        mRecorder = recorder;
        mFilePath = path;
        mRecordType = recordType;
    }

    /**
     * Stops the recording at once, so that error paths may call it without subscribing. The result
     * tells whether the file was finished.
     */
    public synchronized Observable<Boolean> stopRecord() {
        if (mRecorder == null) {
            return Observable.error(new IllegalStateException("no audio record in progress"));
        }
        MediaRecorder recorder = mRecorder;
        mRecorder = null;
        try {
            recorder.stop();
            return Observable.just(true);
        } catch (RuntimeException e) {
            return Observable.error(e);
        } finally {
            recorder.release();
        }
    }

    public synchronized boolean isRecording() {
        return mRecorder != null;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public RecordType getRecordType() {
        return mRecordType;
    }
}
