/*
 * Backs a RecyclerView of image files: updateData swaps in the list and the delete handler and
 * redraws, onCreateViewHolder inflates an item_image row per holder, and onBindViewHolder builds a
 * model per file that both the preview tap and the confirmed delete use.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.Interfaces.DeleteImage;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.PreviewSingleImageView;
import com.dorberia.dressup.databinding.ItemImageBinding;
import com.dorberia.dressup.models.ImageDetailModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved pictures: a tap opens the picture on its own screen, the delete icon asks for
 * confirmation and hands the picture to the DeleteImage handler.
 */
public class ImageAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {
    public Context context;
    /**
     * Starts empty, so the grid shows no rows until updateData is called.
     */
    public ArrayList<File> images = new ArrayList<>();
    /**
     * Stays null until updateData sets it; only the dialog's yes button reads it.
     */
    public DeleteImage deleteImage;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given pictures instead of the current ones; deletions go to deleteImage.
     */
    public void updateData(ArrayList<File> images, DeleteImage deleteImage) {
        // The caller's list object is kept as is, so later changes to it show only after another
        // notify.
        this.images = images;
        this.deleteImage = deleteImage;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself; parent only
        // supplies layout params.
        return new ViewBindingBoilerPlate(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates holders around
        // ItemImageBinding.
        ItemImageBinding binding = (ItemImageBinding) holder.binding;
        File file = images.get(position);
        ImageDetailModel imageDetailModel = new ImageDetailModel(file.getName(), file);
        Glide.with(context).load(file).placeholder(R.drawable.loading_placeholder).into(binding.ivThumbnail);
        // Set on every bind so a recycled row always shows the icon.
        binding.imgDelete.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, PreviewSingleImageView.class).putExtra("imageObject", imageDetailModel)));
        binding.imgDelete.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(R.string.delete_title)
                .setMessage(R.string.image_delete_title)
                .setPositiveButton(R.string.yes_text, (dialog, which) -> deleteImage.delete(context, imageDetailModel))
                .setNegativeButton(R.string.no_text, null)
                .show());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
