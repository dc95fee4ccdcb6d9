package com.dorberia.dressup.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewHolder for any row layout with a view binding; adapters cast binding back to their row's
 * binding class.
 */
public class ViewBindingBoilerPlate extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ViewBindingBoilerPlate(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
