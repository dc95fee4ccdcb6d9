/*
 * Shows the images of one template set as rounded, center-cropped cells loaded with Glide. Each
 * bind builds a URL from the base URL, the model's path and filename, and a 1-based index. The URL
 * ends in the model's extension when fullSize is true, or in "thumbnail.png" otherwise. The image
 * view gets a TemplateCellClickListener built with this adapter and the holder. The model's count
 * sets how many cells there are.
 */
package com.dorberia.dressup.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.TemplateCellClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.dorberia.dressup.Interfaces.OnBackgroundTempSelected;
import com.dorberia.dressup.R;
import com.dorberia.dressup.databinding.TempInnerListLayoutBinding;
import com.dorberia.dressup.models.S3DataModel;

public class TempDisplayInnerAdapter extends RecyclerView.Adapter<ViewBindingBoilerPlate> {

    public S3DataModel dataModel;
    public Context context;
    public String baseUrl;
    public OnBackgroundTempSelected backgroundListener;
    /**
     * Fixed at construction; selects full images or thumbnails for every cell alike.
     */
    public boolean fullSize;

    public TempDisplayInnerAdapter(Context context, @NonNull S3DataModel listOfTemplates, OnBackgroundTempSelected backgroundListener,boolean fullSize) {
        this.context = context;
        this.dataModel = listOfTemplates;
        baseUrl = context.getString(R.string.base_url);
        this.backgroundListener = backgroundListener;
        this.fullSize = fullSize;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewBindingBoilerPlate holder, int position) {

        TempInnerListLayoutBinding binding = (TempInnerListLayoutBinding) holder.binding;

        String imageUrl;

        // For position 2 with filename "t", this gives path + "t3" + ext when fullSize is set, and
        // path + "t3thumbnail.png" otherwise.
        if (fullSize) {
            imageUrl = baseUrl + dataModel.getPath() + dataModel.getFilename() + (holder.getAbsoluteAdapterPosition() + 1) + dataModel.getExt();
        } else {
            imageUrl = baseUrl + dataModel.getPath() + dataModel.getFilename() + (holder.getAbsoluteAdapterPosition() + 1) + "thumbnail.png";
        }

        // CenterCrop runs first and RoundedCorners(30) second, so the 30-pixel radius rounds the
        // corners of the already cropped image.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(),
                        new RoundedCorners(30));

        // The URL serves as the cache signature, so each distinct URL gets its own entry. RESOURCE
        // disk caching stores the decoded, transformed image rather than the downloaded data.
        Glide.with(context)
                .load(Uri.parse(imageUrl))
                .signature(new ObjectKey(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.templates_placeholder)
                .apply(requestOptions)
                .into(((TempInnerListLayoutBinding) holder.binding).innerListImage);


        ((TempInnerListLayoutBinding) holder.binding).innerListImage.setOnClickListener(new TemplateCellClickListener(TempDisplayInnerAdapter.this, holder, 1));

    }

    @NonNull
    @Override
    public ViewBindingBoilerPlate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TempInnerListLayoutBinding binding = TempInnerListLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewBindingBoilerPlate(binding);
    }

    @Override
    public int getItemCount() {
        // Positions 0 to count-1 request images numbered 1 to count.
        return dataModel.getCount();
    }


}
