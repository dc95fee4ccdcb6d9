/*
 * Shows sticker images loaded by URL, one item for each unit of the count held by a single
 * S3DataModel. Each bind builds the image URL from the resource base URL plus the model's path,
 * filename, a 1-based index and extension. Glide loads the image over an animated placeholder.
 * When a sticker listener was supplied, the item gets a StickerClickListener carrying this adapter
 * and that URL.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.R;
import com.dorberia.dressup.callbacks.OnStickerSelected;
import com.dorberia.dressup.databinding.SampleStickerItemLayoutBinding;
import com.dorberia.dressup.models.S3DataModel;

import clicklisteners.StickerClickListener;

public class StickersAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {

    public S3DataModel dataModel;
    public Context context;
    public OnStickerSelected stickerListener;
    public String baseUrl;

    public StickersAdapter(Context context, OnStickerSelected onStickerSelected, S3DataModel dataModel,boolean fullSize) {
        // The base URL is read once from resources, so every bind reuses the same prefix.
        baseUrl = context.getString(R.string.base_url);
        this.context = context;
        this.stickerListener = onStickerSelected;
        this.dataModel = dataModel;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each item its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SampleStickerItemLayoutBinding binding = SampleStickerItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewBindingBoilerPlate(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {
        SampleStickerItemLayoutBinding binding = (SampleStickerItemLayoutBinding) holder.binding;

        // The index is 1-based: with path "a/", filename "s" and ext ".png", position 0 gives base
        // + "a/s1.png", and the last position gives the count.
        String imageUrl= baseUrl + dataModel.getPath()+dataModel.getFilename()+(holder.getAbsoluteAdapterPosition()+1)+dataModel.getExt();

        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.animated_templated_loader)
                .into(binding.stickerImage);
        // With no listener the items get no click handler; otherwise the handler receives the
        // adapter and this item's URL.
        if (stickerListener != null) {
            holder.itemView.setOnClickListener(new StickerClickListener(StickersAdapter.this, imageUrl));
        }
    }

    @Override
    public int getItemCount() {
        Log.e("count", String.valueOf(dataModel.getCount()));
        // Positions 0 to count-1 map to images numbered 1 to count.
        return dataModel.getCount();
    }


}
