/*
 * Holds an in-memory list of chat messages and binds each one to a single shared row layout,
 * showing or hiding its text, image and audio views by message type. The list changes in three
 * ways: updateValueList replaces it and redraws everything, addToValueList appends one row, and
 * updateValue replaces the first message with equal content or appends. The content string serves
 * both as the shown text and as the media source handed to BindingAdapterMethods.
 */
package com.pelravio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.chatv2.DisplayChatMessage;
import com.pelravio.ui.chat.ChatFragment;
import com.pelravio.ui.view.binding.BindingAdapterMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a report's chat in sent order, one row each, shown by their type.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    /**
     * updateValueList copies the list it is given, so later edits to the caller's list do not
     * reach here. getmChatMessages returns this live list, and edits made through it are not
     * announced to the RecyclerView.
     */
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
        // The inserted position is the new last index; with five messages after the add, row 4 is
        // announced.
        notifyItemInserted(mChatMessages.size() - 1);
    }

    /**
     * Replaces the message with the same content, or adds it when there is none.
     */
    public void updateValue(DisplayChatMessage message) {
        // A linear scan where the first equal content wins. A stored message with null content
        // makes the equals call throw.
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

    /**
     * A text (or contact) shows its text, an image its picture, a location its map with a tap to
     * navigate, and a recording a play button with its progress.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DisplayChatMessage message = mChatMessages.get(position);
        int type = message.getType();
        // Type 2 is audio, 3 is an image, 4 is a location drawn into the image view, and any other
        // type is text. All three visibilities are set on every bind because rows are recycled,
        // and a row reused from an image message would otherwise keep its image shown.
        holder.text.setVisibility(type == 2 || type == 3 || type == 4 ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(type == 3 || type == 4 ? View.VISIBLE : View.GONE);
        holder.audio.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        switch (type) {
            case 2:
                BindingAdapterMethods.loadAudioMessage(holder.audio, message.getContent());
                break;
            case 3:
                BindingAdapterMethods.loadChatMessageImage(holder.image, message.getContent());
                break;
            case 4:
                BindingAdapterMethods.loadChatMessageLocation(holder.image, message.getContent());
                break;
            default:
                // Only this branch sets the text, so a media row keeps stale text, though it stays
                // hidden.
                holder.text.setText(message.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return mChatMessages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;
        final LinearLayout audio;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_chat_message);
            image = itemView.findViewById(R.id.iv_chat_image);
            audio = itemView.findViewById(R.id.chat_audio);
        }
    }
}
