package com.pelravio.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.Contract;

import java.util.ArrayList;
import java.util.List;

/**
 * The contracts the user is registered to, one card each with the contract's name; a search
 * narrows them to the names that contain the typed text.
 */
public class RegisteredContractsListAdapter extends RecyclerView.Adapter<RegisteredContractsListAdapter.ViewHolder>
        implements Filterable {

    private List<Contract> mContracts;
    private List<Contract> mShownContracts;
    private final View.OnClickListener mOnClickListener;

    public RegisteredContractsListAdapter(List<Contract> contracts, View.OnClickListener onClickListener) {
        mContracts = contracts;
        mShownContracts = contracts;
        mOnClickListener = onClickListener;
    }

    public void updateValueList(List<Contract> contracts) {
        mContracts = contracts;
        mShownContracts = contracts;
    }

    public Contract getContractAtPosition(int position) {
        return mShownContracts.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_list_item, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mShownContracts.get(position).getContractName());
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
                List<Contract> found = new ArrayList<>();
                for (Contract contract : mContracts) {
                    String name = contract.getContractName();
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
                mShownContracts = (List<Contract>) results.values;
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
