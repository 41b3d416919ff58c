/*
 * Opens a full-screen dialog of a report's images as a stack of cards swiped away one at a time,
 * rotated so the tapped image is on top. build finds the tapped position from the row view and
 * builds a rotated copy of the image list as the deck. It then keeps the deck and the shown number
 * in step as cards are flung. The shared instance holds no state; each call makes its own deck and
 * counter.
 */
package com.pelravio.ui.view.dialogs.new_dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.pelravio.databinding.DialogFullImageBinding;
import com.pelravio.databinding.ReportImageItemBinding;
import com.pelravio.model.ReportImage;
import com.pelravio.ui.view.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The report's photos full screen, starting at the tapped one: each card flung away goes to the
 * back of the deck, and the counter shows which photo is on top.
 */
public class DisplayImageDialog {

    private static final DisplayImageDialog INSTANCE = new DisplayImageDialog();

    public static DisplayImageDialog getInstance() {
        return INSTANCE;
    }

    public void build(String title, ReportImageItemBinding itemBinding, ImageAdapter imageAdapter, Activity activity) {
        View item = itemBinding.getRoot();
        // The item's root has to be a direct child of the RecyclerView showing imageAdapter's
        // list, so that its adapter position indexes images.
        int clicked = ((RecyclerView) item.getParent()).getChildAdapterPosition(item);
        List<ReportImage> images = imageAdapter.getImages();
        // Rotates the list to start at the tapped image: with four images and the third one tapped
        // (index 2), the deck is 2, 3, 0, 1.
        List<ReportImage> deck = new ArrayList<>(images.subList(clicked, images.size()));
        deck.addAll(images.subList(0, clicked));
        // An array, so the fling listener can change the index of the image on top.
        int[] top = {clicked};

        DialogFullImageBinding binding = DialogFullImageBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(binding.getRoot());
        binding.textView11.setText(title);
        binding.listSize.setText(String.valueOf(images.size()));
        binding.currentPosition.setText(String.valueOf(clicked + 1));
        binding.btnDismiss.setOnClickListener(v -> dialog.dismiss());

        // The adapter works on deck itself, so rotating deck and then calling notifyDataSetChanged
        // changes the cards. The resource id is 0 because getView builds the views.
        ArrayAdapter<ReportImage> cards = new ArrayAdapter<ReportImage>(activity, 0, deck) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(activity).load(ImageAdapter.getImagePath(getItem(position))).fitCenter().into(imageView);
                return imageView;
            }
        };
        binding.frame.setAdapter(cards);
        binding.frame.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                deck.add(deck.remove(0));
                // In the example above, the counter goes 3, 4, 1, 2 and wraps round with the deck.
                top[0] = (top[0] + 1) % images.size();
                binding.currentPosition.setText(String.valueOf(top[0] + 1));
                cards.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object card) {
            }

            @Override
            public void onRightCardExit(Object card) {
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });
        dialog.show();
    }
}
