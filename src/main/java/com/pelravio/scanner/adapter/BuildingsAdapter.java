/*
 * Shows a list of Building objects as RecyclerView rows inflated from the room item layout, each
 * showing the building's name. A row's click calls the listener with that building's name and id.
 * The list is kept as given, not copied, so changes to it appear only after the adapter is
 * notified.
 */
package com.pelravio.scanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.databinding.RoomItemBinding;
import com.pelravio.scanner.model.Building;

import java.util.List;

/**
 * The buildings as cards with their names; a tap hands the building's name and id to the listener.
 */
public class BuildingsAdapter extends RecyclerView.Adapter<BuildingsAdapter.ViewHolder> {

    public interface onBuildingSelectedListener {
        void onBuildingSelected(String name, int id);
    }

    private final List<Building> mBuildings;
    private final Context mContext;
    private final onBuildingSelectedListener mListener;

    public BuildingsAdapter(List<Building> buildings, Context context, onBuildingSelectedListener listener) {
        mBuildings = buildings;
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves adding the row to RecyclerView itself, as it
        // requires.
        return new ViewHolder(RoomItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Building building = mBuildings.get(position);
        holder.binding.roomName.setText(building.getName());
        // The click listener is set again at every bind and captures the building at this
        // position, so a recycled row always reports the building it now shows. The listener must
        // not be null.
        holder.binding.getRoot().setOnClickListener(v -> mListener.onBuildingSelected(building.getName(), building.getId()));
    }

    @Override
    public int getItemCount() {
        return mBuildings.size();
    }

    /**
     * Keeping the binding lets onBindViewHolder reach the row's views without looking them up
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoomItemBinding binding;

        ViewHolder(RoomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
