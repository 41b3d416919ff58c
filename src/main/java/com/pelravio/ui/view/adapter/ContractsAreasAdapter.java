/*
 * Lists a contract's areas by name, using the list given at construction as it is. Every row
 * shares one click listener, attached when the row is created. The listener gets only the clicked
 * view, so it must find the area from that view.
 */
package com.pelravio.ui.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravio.R;
import com.pelravio.model.PolygonWrapper;

import java.util.List;

/**
 * The areas of a contract by name; a tap on an area goes to the given listener.
 */
public class ContractsAreasAdapter extends RecyclerView.Adapter<ContractsAreasAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; its size and order are what the rows show.
     */
    private final List<PolygonWrapper> mAreas;
    private final View.OnClickListener mOnClickListener;

    public ContractsAreasAdapter(List<PolygonWrapper> areas, View.OnClickListener onClickListener) {
        mAreas = areas;
        mOnClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_area_item, parent, false);
        // Attached once per created view rather than on each bind, since the same listener serves
        // every row.
        view.setOnClickListener(mOnClickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(mAreas.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mAreas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, not on each bind.
            name = itemView.findViewById(R.id.tv_area_name);
        }
    }
}
