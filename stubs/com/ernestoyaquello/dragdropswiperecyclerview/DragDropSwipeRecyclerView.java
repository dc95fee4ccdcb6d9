/*
 * Stand-in for DragDropSwipeRecyclerView of com.ernestoyaquello.dragdropswiperecyclerview (not
 * served here), written from the app's calls: a RecyclerView that holds the drag listener and the
 * item layout its DragDropSwipeAdapter inflates rows from, taken from the layout attribute
 * item_layout (e.g. app:item_layout="@layout/items_recycler").
 */
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;

public class DragDropSwipeRecyclerView extends RecyclerView {
    int itemLayoutId;
    OnItemDragListener<Object> dragListener;

    public DragDropSwipeRecyclerView(Context context) {
        this(context, null);
    }

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("item_layout".equals(attrs.getAttributeName(i))) {
                itemLayoutId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void setDragListener(OnItemDragListener<?> listener) {
        dragListener = (OnItemDragListener<Object>) listener;
    }
}
