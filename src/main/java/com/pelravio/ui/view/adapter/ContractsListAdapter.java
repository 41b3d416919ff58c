/*
 * Shows a list of contracts of any type, each row showing the name that a subclass gives through
 * contractName. A search filters the rows to those whose name contains the typed text, ignoring
 * case. Two lists are kept: mContracts, the full set the filter searches, and mShownContracts,
 * which the rows show. getContractAtPosition reads the shown list, so a position still matches its
 * row after filtering.
 */
package com.pelravio.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of contracts, one card each with the contract's name (given by {@link #contractName}); a search
 * narrows them to the names that contain the typed text.
 */
public abstract class ContractsListAdapter<T> extends RecyclerView.Adapter<ContractsListAdapter.ViewHolder>
        implements Filterable {

    private List<T> mContracts;
    private List<T> mShownContracts;
    private final View.OnClickListener mOnClickListener;

    /**
     * Package-private, so subclasses must be in this package. Both lists start as the same object,
     * so the full set is shown until a filter runs.
     */
    ContractsListAdapter(List<T> contracts, View.OnClickListener onClickListener) {
        mContracts = contracts;
        mShownContracts = contracts;
        mOnClickListener = onClickListener;
    }

    /**
     * Drops any filter result: both references now point to the new list.
     */
    public void updateValueList(List<T> contracts) {
        mContracts = contracts;
        mShownContracts = contracts;
    }

    public T getContractAtPosition(int position) {
        return mShownContracts.get(position);
    }

    /**
     * The name that is both shown and searched; a null name shows as empty text and never matches
     * a search.
     */
    abstract String contractName(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_list_item, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(contractName(mShownContracts.get(position)));
    }

    @Override
    public int getItemCount() {
        return mShownContracts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this off the main thread. It walks the full list, so each search
                // starts again from all contracts, not from the last result.
                List<T> found = new ArrayList<>();
                for (T contract : mContracts) {
                    String name = contractName(contract);
                    // Example: with the names "North Park" and "Harbor", the text "PARK" keeps
                    // only "North Park". An empty text keeps every contract whose name is not
                    // null.
                    if (name != null && name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        found.add(contract);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs back on the main thread: the result list replaces the shown one, and all
                // rows are redrawn.
                mShownContracts = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
