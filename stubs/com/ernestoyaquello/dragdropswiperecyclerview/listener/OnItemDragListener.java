/*
 * Stand-in for the drag listener of com.ernestoyaquello.dragdropswiperecyclerview (not served
 * here), written from the editors' calls: onItemDragged for each step of a drag, onItemDropped
 * once with the position the drag started at and the one it ended at.
 */
package com.ernestoyaquello.dragdropswiperecyclerview.listener;

public interface OnItemDragListener<T> {
    void onItemDragged(int previousPosition, int newPosition, T item);

    void onItemDropped(int initialPosition, int finalPosition, T item);
}
