/*
 * Binds a list of report recordings to item views through data binding, setting the audio object
 * on each binding. A row shows a progress bar while its recording has no local path and a play
 * icon once it has one. updateValueList replaces the whole list.
 */
package com.pelravio.ui.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.databinding.ReportOverviewAudioItemBinding;
import com.pelravio.model.ReportAudio;

import java.util.ArrayList;
import java.util.List;

/**
 * The report's recordings, one report_overview_audio_item each: a progress bar until the
 * recording is downloaded, then a play icon. A tap reaches the activity's onClickAudio through
 * the item layout.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    /**
     * Owned list: updateValueList copies the given items into it, so later changes to the caller's
     * list are not seen here.
     */
    private final List<ReportAudio> audios = new ArrayList<>();

    public void updateValueList(List<ReportAudio> audioList) {
        audios.clear();
        audios.addAll(audioList);
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportOverviewAudioItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.report_overview_audio_item, parent, false);
        return new AudioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        ReportAudio audio = audios.get(position);
        holder.binding.setAudio(audio);
        // A null or empty real path counts as not downloaded; for any item exactly one of the two
        // views is visible.
        boolean downloaded = !TextUtils.isEmpty(audio.getRealPath());
        holder.binding.progress.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        holder.binding.ivAudioPlay.setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    /**
     * Keeps the binding so each rebind sets values on it without looking views up again.
     */
    static class AudioViewHolder extends RecyclerView.ViewHolder {
        final ReportOverviewAudioItemBinding binding;

        AudioViewHolder(ReportOverviewAudioItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
