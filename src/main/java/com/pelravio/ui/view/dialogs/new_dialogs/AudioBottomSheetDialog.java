/*
 * Plays a report's audio file from its local path in a bottom sheet, keeping a seek bar and two
 * time labels in step with a MediaPlayer. newInstance stores the recording in the arguments.
 * onCreateView prepares the player synchronously and wires the controls, and a main-thread handler
 * polls the position every half second while it plays. Every callback shares the player and the
 * binding, and onDestroyView stops the polling before it releases the player.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelravio.databinding.DialogFullAudioBinding;
import com.pelravio.model.ReportAudio;
import com.pelravio.util.LogHelper;

import java.io.File;
import java.util.Locale;

/**
 * Plays one downloaded recording of a report: play/pause, a seek bar with the elapsed and total
 * time, and five-second steps back and forward.
 */
public class AudioBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String ARG_AUDIO = "audio";
    private static final int STEP_MS = 5000;
    private static final int TICK_MS = 500;

    /**
     * Uses the main looper, so tick runs on the UI thread and may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private DialogFullAudioBinding binding;

    public static AudioBottomSheetDialog newInstance(ReportAudio audio) {
        AudioBottomSheetDialog dialog = new AudioBottomSheetDialog();
        Bundle args = new Bundle();
        // Kept in the arguments, so the recording is still there if the system re-creates the
        // dialog.
        args.putSerializable(ARG_AUDIO, audio);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFullAudioBinding.inflate(inflater, container, false);
        ReportAudio audio = (ReportAudio) requireArguments().getSerializable(ARG_AUDIO);
        binding.tvTitle.setText(new File(audio.getRealPath()).getName());
        binding.btnNext.setVisibility(View.GONE);
        binding.btnPrevious.setVisibility(View.GONE);
        binding.btnDismiss.setOnClickListener(v -> dismissAllowingStateLoss());

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audio.getRealPath());
            mediaPlayer.prepare();
        } catch (Exception e) {
            LogHelper.logException(e, "Report audio can't be played", "AudioBottomSheetDialog");
            return binding.getRoot();
        }
        // The seek bar works in milliseconds, so its progress maps straight to player positions.
        binding.songProgressBar.setMax(mediaPlayer.getDuration());
        binding.tvSongTotalDurationLabel.setText(formatTime(mediaPlayer.getDuration()));
        binding.tvCurrentDurationLabel.setText(formatTime(0));
        binding.btnPlay.change(true, false);
        // On completion the display goes back to 0:00; tick stops by itself because the player is
        // no longer playing.
        mediaPlayer.setOnCompletionListener(mp -> {
            binding.btnPlay.change(true, true);
            showPosition(0);
        });

        binding.btnPlay.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.btnPlay.change(true, true);
            } else {
                mediaPlayer.start();
                binding.btnPlay.change(false, true);
                // Polling is started again on each start, because tick ends its loop once the
                // player is paused.
                handler.post(this::tick);
            }
        });
        binding.btnBackward.setOnClickListener(v -> seekTo(mediaPlayer.getCurrentPosition() - STEP_MS));
        binding.btnForward.setOnClickListener(v -> seekTo(mediaPlayer.getCurrentPosition() + STEP_MS));
        binding.songProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only a user's drag seeks; progress set by showPosition arrives with fromUser
                    // false and would otherwise seek again.
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return binding.getRoot();
    }

    private void seekTo(int position) {
        // Keeps the target inside the track: at 3000 ms, a step back of 5000 ms gives -2000, which
        // becomes 0.
        int clamped = Math.max(0, Math.min(position, mediaPlayer.getDuration()));
        mediaPlayer.seekTo(clamped);
        showPosition(clamped);
    }

    private void tick() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            showPosition(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this::tick, TICK_MS);
        }
    }

    private void showPosition(int position) {
        binding.songProgressBar.setProgress(position);
        binding.tvCurrentDurationLabel.setText(formatTime(position));
    }

    /**
     * Minutes and zero-padded seconds, with the leftover milliseconds dropped: 125400 ms gives 125
     * s, shown as 2:05.
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroyView() {
        // Callbacks are removed before release, so a pending tick never reads a released player;
        // the null field also stops any later tick.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroyView();
    }
}
