package com.pelravio.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.Invitation;

import java.util.ArrayList;
import java.util.List;

/**
 * The invitations to contracts, one card each with the contract's name; a search
 * narrows them to the names that contain the typed text.
 */
public class InvitationsContractsListAdapter extends RecyclerView.Adapter<InvitationsContractsListAdapter.ViewHolder>
        implements Filterable {

    private List<Invitation> mInvitations;
    private List<Invitation> mShownInvitations;
    private final View.OnClickListener mOnClickListener;

    public InvitationsContractsListAdapter(List<Invitation> invitations, View.OnClickListener onClickListener) {
        mInvitations = invitations;
        mShownInvitations = invitations;
        mOnClickListener = onClickListener;
    }

    public void updateValueList(List<Invitation> invitations) {
        mInvitations = invitations;
        mShownInvitations = invitations;
    }

    public Invitation getContractAtPosition(int position) {
        return mShownInvitations.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_list_item, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mShownInvitations.get(position).getContract().getContractName());
    }

    @Override
    public int getItemCount() {
        return mShownInvitations.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Invitation> found = new ArrayList<>();
                for (Invitation invitation : mInvitations) {
                    String name = invitation.getContract().getContractName();
                    if (name != null && name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        found.add(invitation);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mShownInvitations = (List<Invitation>) results.values;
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
