/*
 * Shows a report's photos in a list, each row an ImageView that Glide fills, centre-cropped. The
 * image comes from the photo's local path when it has one and from its server path otherwise.
 * updateValueList copies the photos in, and getImages exposes them.
 */
package com.pelravio.ui.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelravio.R;
import com.pelravio.databinding.ReportImageItemBinding;
import com.pelravio.model.ReportImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The report's photos, one report_image_item each: the local copy once downloaded, else the
 * server path. A tap reaches the activity's onClickItemList through the item layout.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * getImages returns this same list, not a copy, so callers see later updates and can change
     * its contents.
     */
    private final List<ReportImage> images = new ArrayList<>();

    public void updateValueList(List<ReportImage> imageList) {
        images.clear();
        images.addAll(imageList);
    }

    public List<ReportImage> getImages() {
        return images;
    }

    /**
     * The photo's local path when it has one, else its server path.
     */
    public static String getImagePath(ReportImage image) {
        // Example: a photo with a null or empty real path loads from getPath; once a real path is
        // set, that path is used instead.
        return TextUtils.isEmpty(image.getRealPath()) ? image.getPath() : image.getRealPath();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReportImageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.report_image_item, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The item layout's root is the ImageView itself; the cast throws if it is anything else.
        ImageView imageView = (ImageView) holder.binding.getRoot();
        // into() replaces any earlier Glide request on this view, so a recycled row does not end
        // up showing the previous photo.
        Glide.with(imageView.getContext()).load(getImagePath(images.get(position))).centerCrop().into(imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ReportImageItemBinding binding;

        ImageViewHolder(ReportImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
