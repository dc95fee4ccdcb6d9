/*
 * Backs a drag-and-drop list of named images on DragDropSwipeAdapter: items are never swipeable,
 * and tapping an image goes to DragDropItemClickListener with this adapter and the item. Helper
 * methods empty the list, remove items by name, and swap the drawable of items with a given name.
 * Each change goes through the library's removeItem or notifyItemChanged so the list view stays in
 * step.
 */
package com.dorberia.dressup.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter;
import com.dorberia.dressup.R;
import com.dorberia.dressup.callbacks.DragDropAdapterCallBack;
import com.dorberia.dressup.models.DragDropModel;

import java.util.ArrayList;

import itemclicks.DragDropItemClickListener;

public class DragDropAdapter extends DragDropSwipeAdapter<DragDropModel, DragDropAdapter.ViewHolder> {
    public DragDropAdapterCallBack callBack;

    public DragDropAdapter(@NonNull ArrayList<DragDropModel> dataSet, DragDropAdapterCallBack dragDropAdapterCallBack) {
        super(dataSet);
        callBack=dragDropAdapterCallBack;
        dataSet.size();

    }

    @Override
    public View getViewToTouchToStartDraggingItem(DragDropModel item, ViewHolder viewHolder, int position) {
        return null;
    }

    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new DragDropAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DragDropModel item, DragDropAdapter.ViewHolder viewHolder, int position) {
        viewHolder.nameText.setText(item.getName());
        viewHolder.imageView.setImageDrawable(item.getImg());
        viewHolder.imageView.setOnClickListener(new DragDropItemClickListener(this,item));
    }

    @Override
    public boolean canBeSwiped(DragDropModel item, ViewHolder viewHolder, int position) {
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addToList(DragDropModel item) {
        addItem(item);
    }


    public static class ViewHolder extends DragDropSwipeAdapter.ViewHolder {
        public TextView nameText;
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item);
            imageView = itemView.findViewById(R.id.drag_drop_custom_img);

        }
    }
    /**
     * Removes from the front until the data set is empty, one removeItem call per element, so each
     * removal is reported separately.
     */
    public void clear(){
        while (getDataSet().size()>0){
            removeItem(0);
        }
    }

    public void deleteIndex(String name) {
        for (int i=0;i<getDataSet().size();i++){
            if(getDataSet().get(i).getName().equals(name)){
                removeItem(i--);
            }
        }
    }

    /**
     * Renames every item called name to newName and rebinds it, e.g. after its sticker was
     * replaced by one loaded from newName.
     */
    public void updateIndex(String name, String newName) {
        for (int i=0;i<getDataSet().size();i++){
            if(getDataSet().get(i).getName().equals(name)){
                getDataSet().get(i).name = newName;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Every item whose name matches gets the new drawable and is rebound; if no name matches, the
     * list is left untouched.
     */
    public void replaceSticker(Drawable drawable, String name) {
        for (int i=0;i<getDataSet().size();i++){
            if(getDataSet().get(i).getName().equals(name)){
                getDataSet().get(i).setImg(drawable);
                notifyItemChanged(i);
            }
        }
    }
}
