/*
 * Shows a thumbnail for each path in the list, loaded by Glide with a placeholder while it
 * downloads. Clicks go to CroppedImageClickListener, which gets this adapter and the holder and
 * can reach the OnCroppedImageSelected listener through the public field.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.R;
import com.dorberia.dressup.callbacks.OnCroppedImageSelected;
import com.dorberia.dressup.databinding.ItemImageBinding;

import java.util.List;

import itemclicks.CroppedImageClickListener;

public class CroppedImagesAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {
    /**
     * Held by reference, so the item count follows the caller's list, and the caller must notify
     * the adapter after changing it.
     */
    public List<String> paths;
    public OnCroppedImageSelected listener;

    public Context context;

    public CroppedImagesAdapter(List<String> paths, Context context,
                                OnCroppedImageSelected listener) {
        this.paths=paths;
        this.context=context;
        this.listener=listener;

    }



    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageBinding binding =ItemImageBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ViewBindingBoilerPlate(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {
        ItemImageBinding imageBinding = (ItemImageBinding)holder.binding;
        // The item layout's delete icon is always hidden here, so these cells offer no deletion.
        imageBinding.imgDelete.setVisibility(View.GONE);
        Glide.with(context)
                .load(paths.get(holder.getAbsoluteAdapterPosition()))
                .placeholder(R.drawable.loading_placeholder).into(imageBinding.ivThumbnail);
        holder.itemView.setOnClickListener(new CroppedImageClickListener(this,holder));



    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
