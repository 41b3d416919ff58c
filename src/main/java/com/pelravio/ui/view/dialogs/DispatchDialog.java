/*
 * Lists the teams' places in a dialog titled with the report's address, and passes the picked team
 * with the report's ID to a dispatch listener. The caller fills the dialog through its setters
 * before it is shown. onCreateView reads them once, and the inner adapter reads the team list and
 * the listener from the dialog's fields at bind and click time. A tap on a row or on the button
 * container closes the dialog, and only a row tap reaches the listener.
 */
package com.pelravio.ui.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.databinding.FragmentDispatchDialogBinding;
import com.pelravio.databinding.SpinnerItemBinding;
import com.pelravio.interfaces.OnDispatchClickListener;
import com.pelravio.model.QuickDispatch;
import com.pelravio.model.ResponseTeams;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick dispatch of a report: under the report's address, the places a team can be sent to
 * (the incident location first); a tap on one tells the listener and closes the dialog.
 */
public class DispatchDialog extends DialogFragment {

    private QuickDispatch quickDispatch;
    private OnDispatchClickListener listener;
    private String idReport;
    /**
     * Starts empty, so a dialog shown without setFinalListTeamsDispatch lists no rows instead of
     * failing on a null list.
     */
    private List<ResponseTeams> finalListTeamsDispatch = new ArrayList<>();
    private String directionReport;

    public void setQuickDispatch(QuickDispatch quickDispatch) {
        this.quickDispatch = quickDispatch;
    }

    public void setListener(OnDispatchClickListener listener) {
        this.listener = listener;
    }

    public void setIdReport(String idReport) {
        this.idReport = idReport;
    }

    public void setFinalListTeamsDispatch(List<ResponseTeams> finalListTeamsDispatch) {
        this.finalListTeamsDispatch = finalListTeamsDispatch;
    }

    public void setDirectionReport(String directionReport) {
        this.directionReport = directionReport;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDispatchDialogBinding binding = FragmentDispatchDialogBinding.inflate(inflater, container, false);
        binding.titleDispatch.setText(directionReport);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new TeamsAdapter());
        // Closes the dialog without calling the listener.
        binding.buttonContainer.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    /**
     * An inner (non-static) class, so it reads finalListTeamsDispatch, listener and idReport
     * straight from the dialog.
     */
    private class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.TeamViewHolder> {

        @NonNull
        @Override
        public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TeamViewHolder(SpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
            ResponseTeams team = finalListTeamsDispatch.get(position);
            holder.binding.listItem.setText(team.getPlace().getName());
            // The dialog is closed first and the listener is called after; with no listener set, a
            // tap only closes the dialog.
            holder.binding.getRoot().setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onDispatchClick(idReport, team);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the field each time, so the row count follows whichever list the setter stored
            // last.
            return finalListTeamsDispatch.size();
        }

        class TeamViewHolder extends RecyclerView.ViewHolder {
            final SpinnerItemBinding binding;

            TeamViewHolder(SpinnerItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
