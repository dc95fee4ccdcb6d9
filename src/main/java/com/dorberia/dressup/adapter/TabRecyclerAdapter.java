/*
 * Shows a row of tab icons, one for each S3DataModel in the list, and keeps one tab highlighted.
 * onBindViewHolder records each bound item's background layout by position. It paints the
 * background when that position is selected, and loads the icon from the model's first image.
 * setTabPosition uses that map to move the highlight at once, then rebinds all items so the
 * highlight is reapplied. Every item gets a TabClickListener built with this adapter and its
 * holder.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.R;
import com.dorberia.dressup.callbacks.OnTabSelectedListener;
import com.dorberia.dressup.databinding.TabItemBinding;
import com.dorberia.dressup.models.S3DataModel;

import java.util.HashMap;
import java.util.List;

import clicklisteners.TabClickListener;

public class TabRecyclerAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {


    public Context context;
    public OnTabSelectedListener tabListener;
    public String baseUrl;
    public List<S3DataModel> tabModels;
    /**
     * Maps an adapter position to the background layout last bound there, so setTabPosition can
     * recolour a tab without waiting for a bind. Each bind overwrites the entry for its position.
     */
    public HashMap<Integer, ConstraintLayout> tabLayouts = new HashMap<>();
    /**
     * The layout currently painted with the selected colour, or null before any tab has been
     * highlighted.
     */
    public ConstraintLayout selectedTabLayout;
    /**
     * Starts at 0, so the first tab is highlighted on its first bind.
     */
    private int selectedPosition = 0;
    public TabRecyclerAdapter(Context context, OnTabSelectedListener listener, List<S3DataModel> tabModels) {
        this.context=context;
        baseUrl = context.getString(R.string.base_url);
        this.tabListener = listener;
        this.tabModels = tabModels;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single position when it is
        // recycled.
        return position;
    }

    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TabItemBinding binding=TabItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewBindingBoilerPlate(binding);
    }

    /**
     * Clears the old highlight before applying the new one; if no layout was bound at position,
     * the tab is highlighted when it binds.
     */
    public void setTabPosition(int position){
        selectedPosition = position;
        if (selectedTabLayout != null) {
            selectedTabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        selectedTabLayout = tabLayouts.get(position);
        if(selectedTabLayout!=null){
            selectedTabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_tab_color));
        }
        // A full rebind runs onBindViewHolder again for every item, which repaints the tab at
        // selectedPosition.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {
        TabItemBinding binding= (TabItemBinding) holder.binding;
        // Stored before the highlight check, so the map holds the current layout for this position
        // even when it is not selected.
        tabLayouts.put(position, binding.background);
        S3DataModel dataModel= tabModels.get(holder.getAbsoluteAdapterPosition());
        // Highlights the selected tab when it binds; the first tab is selected by default.
        if(position==selectedPosition){
            selectedTabLayout= binding.background;
            selectedTabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_tab_color));
        }
        // Tabs always show image 1 of their model: base + path + filename + "1" + ext.
        String imageUrl=baseUrl + dataModel.getPath()+ dataModel.getFilename()+"1"+ dataModel.getExt();
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.loading_placeholder)
                .into(binding.icon);

        // Setting a new listener on every bind replaces the one left from the holder's previous
        // binding.
        holder.itemView.setOnClickListener(new TabClickListener(TabRecyclerAdapter.this,holder,0));
    }

    @Override
    public int getItemCount() {
        return tabModels.size();
    }


}
