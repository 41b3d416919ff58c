/*
 * Lists the participants' names, one row each; every row's root is a TextView inflated from
 * item_chat_user.
 */
package com.pelravio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.Participant;

import java.util.ArrayList;
import java.util.List;

/**
 * The participants of a report's chat, one name a row.
 */
public class ChatUsersAdapter extends RecyclerView.Adapter<ChatUsersAdapter.ViewHolder> {

    private List<Participant> mParticipants = new ArrayList<>();

    public void updateValueList(List<Participant> participants) {
        // Keeps the caller's list itself, not a copy, so the caller's later edits show only after
        // the next notify. A null list would make getItemCount throw.
        mParticipants = participants;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mParticipants.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mParticipants.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
