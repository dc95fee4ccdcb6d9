/*
 * Shows one bottom-bar cell per category key of a map from category name to S3DataModel list. Each
 * cell is labelled with the name and shows an icon that Glide loads from the base URL plus the
 * category's resource path from StickersAndTemplateDB. Clicks go to DialogActionListener with code
 * 2, and the listeners passed in are kept in public fields for that handler.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.Interfaces.SelectedOperation;
import com.dorberia.dressup.Interfaces.SelectedSticker;
import com.dorberia.dressup.R;
import com.dorberia.dressup.databinding.CustomBottomBarBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.StickersAndTemplateDB;

import ui.dialogs.DialogActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BottomBarAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {
    public Map<String, List<S3DataModel>> categories;
    public Context context;
    public String baseUrl;
    /**
     * Category names copied from the map in its iteration order at construction, and indexed by
     * cell position. Later changes to the map are not reflected here, although getItemCount reads
     * the map's size.
     */
    public ArrayList titles=new ArrayList<String>();
    public boolean selectable;
    public SelectedSticker stickerListener;
    public SelectedOperation operationListener;

    public BottomBarAdapter(Map<String, List<S3DataModel>> categories,
                            Context context, boolean selectable,
                            SelectedSticker sticker,
                            SelectedOperation operation) {
        this.categories=categories;
        for (Map.Entry<String,List<S3DataModel>> entry : categories.entrySet()){
            String key = entry.getKey();
            titles.add(key);
        }
        this.context=context;
        baseUrl=context.getString(R.string.base_url);
        this.selectable=selectable;
        stickerListener=sticker;
        operationListener=operation;
    }

    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomBottomBarBinding binding=CustomBottomBarBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewBindingBoilerPlate(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {
        CustomBottomBarBinding binding=(CustomBottomBarBinding) holder.binding;
        binding.name.setText((CharSequence) titles.get(holder.getAbsoluteAdapterPosition()));
        // For resource path P the icon URL is base_url, then P, then "/icon.png".
        String url=baseUrl+ StickersAndTemplateDB.getInstance(context.getApplicationContext()).
                getResourcePath((String) titles.get(holder.getAbsoluteAdapterPosition()))+"/icon.png";
        Glide.with(context).load(url).placeholder(R.drawable.animated_templated_loader).into(binding.icon);
        holder.itemView.setOnClickListener(new DialogActionListener(this,holder,2));
        // In non-selectable mode every icon is shown selected; in selectable mode the selected
        // state is left as it was.
        if (!selectable)
            binding.icon.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as view type gives every row its own type, so RecyclerView never
     * reuses a holder across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
