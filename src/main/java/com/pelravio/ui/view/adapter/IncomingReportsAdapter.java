/*
 * Shows a list of reports as rows of text, one per report, each row built from the report's ID and
 * its name when it has one. Every row gets the same click listener, so the handler works out which
 * row was tapped from the view it receives and then reads the report through getReportAtPosition.
 */
package com.pelravio.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.databinding.ReportDataItemBinding;
import com.pelravio.model.Report;

import java.util.List;

/**
 * The situation screen's list of assigned reports, one row each with the report ID and the
 * reporter's name; a tap on a row goes to the given listener with the row's view.
 */
public class IncomingReportsAdapter extends RecyclerView.Adapter<IncomingReportsAdapter.ReportViewHolder> {

    /**
     * Held as passed in, not copied; the row count and the row texts are read from this list on
     * each bind.
     */
    private final List<Report> reports;
    private final View.OnClickListener onClickListener;

    public IncomingReportsAdapter(List<Report> reports, View.OnClickListener onClickListener) {
        this.reports = reports;
        this.onClickListener = onClickListener;
    }

    public Report getReportAtPosition(int position) {
        return reports.get(position);
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportDataItemBinding binding = ReportDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Set when the row view is created, not on bind, so a recycled row keeps the same
        // listener.
        binding.getRoot().setOnClickListener(onClickListener);
        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        Report report = reports.get(position);
        // Example: ID R12 with name Alpha shows "R12 - Alpha"; with a null name the row shows just
        // "R12".
        holder.binding.reportDataText.setText(report.getName() == null ? report.getReportID() : report.getReportID() + " - " + report.getName());
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        final ReportDataItemBinding binding;

        ReportViewHolder(ReportDataItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
