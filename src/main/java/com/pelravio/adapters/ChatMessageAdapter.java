package com.pelravio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.ui.chat.ChatFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a report's chat in sent order, one row each with its content.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    private List<DisplayChatMessage> mChatMessages = new ArrayList<>();

    public ChatMessageAdapter(ChatFragment fragment) {
    }

    public List<DisplayChatMessage> getmChatMessages() {
        return mChatMessages;
    }

    public void updateValueList(List<DisplayChatMessage> messages) {
        mChatMessages = new ArrayList<>(messages);
        notifyDataSetChanged();
    }

    public void addToValueList(DisplayChatMessage message) {
        mChatMessages.add(message);
        notifyItemInserted(mChatMessages.size() - 1);
    }

    /**
     * Replaces the message with the same content, or adds it when there is none.
     */
    public void updateValue(DisplayChatMessage message) {
        for (int i = 0; i < mChatMessages.size(); i++) {
            if (mChatMessages.get(i).getContent().equals(message.getContent())) {
                mChatMessages.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        addToValueList(message);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mChatMessages.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mChatMessages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
