package com.amplifyframework.devmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.dressup.adapter.TempDisplayInnerAdapter;

/**
 * Template cell tap (mode 1): hands the adapter's template set and the cell's number to the
 * background listener. Cells are numbered from 1, as in the image URLs the adapter loads.
 */
public final class TemplateCellClickListener implements View.OnClickListener {
    public final TempDisplayInnerAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public TemplateCellClickListener(TempDisplayInnerAdapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        adapter.backgroundListener.onBackgroundImageSelected(adapter.dataModel, holder.getAbsoluteAdapterPosition() + 1);
    }
}
