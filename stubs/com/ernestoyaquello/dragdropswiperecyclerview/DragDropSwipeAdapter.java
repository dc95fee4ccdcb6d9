/*
 * Stand-in for DragDropSwipeAdapter of com.ernestoyaquello.dragdropswiperecyclerview (not served
 * here), written from DragDropAdapter's and the editors' calls: an adapter over its own copy of
 * the caller's list (the editors keep theirs and tell the adapter each new row), whose rows are
 * dragged with an ItemTouchHelper (a long press, or a touch on the view
 * getViewToTouchToStartDraggingItem names); a drag moves the item in the list and reports each step
 * and the drop to the DragDropSwipeRecyclerView's drag listener. Rows that canBeSwiped are removed
 * by a sideways swipe.
 */
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.List;

public abstract class DragDropSwipeAdapter<T, U extends DragDropSwipeAdapter.ViewHolder> extends RecyclerView.Adapter<U> {
    private final List<T> dataSet;
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;

    public DragDropSwipeAdapter(List<T> dataSet) {
        this.dataSet = new ArrayList<>(dataSet);
    }

    public abstract U getViewHolder(View itemView);

    public abstract void onBindViewHolder(T item, U viewHolder, int position);

    public abstract View getViewToTouchToStartDraggingItem(T item, U viewHolder, int position);

    public boolean canBeSwiped(T item, U viewHolder, int position) {
        return true;
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public void addItem(T item) {
        dataSet.add(item);
        notifyItemInserted(dataSet.size() - 1);
    }

    public void removeItem(int position) {
        dataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        dataSet.add(toPosition, dataSet.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @NonNull
    @Override
    public U onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = ((DragDropSwipeRecyclerView) parent).itemLayoutId;
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onBindViewHolder(@NonNull U holder, int position) {
        T item = dataSet.get(position);
        onBindViewHolder(item, holder, position);
        View handle = getViewToTouchToStartDraggingItem(item, holder, position);
        if (handle != null) {
            handle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchHelper != null) {
                    touchHelper.startDrag(holder);
                }
                return false;
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        touchHelper = new ItemTouchHelper(new TouchCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        touchHelper.attachToRecyclerView(null);
        touchHelper = null;
        this.recyclerView = null;
    }

    private OnItemDragListener<Object> dragListener() {
        return recyclerView instanceof DragDropSwipeRecyclerView ? ((DragDropSwipeRecyclerView) recyclerView).dragListener : null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final class TouchCallback extends ItemTouchHelper.Callback {
        private int dragStart = RecyclerView.NO_POSITION;

        @SuppressWarnings("unchecked")
        @Override
        public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            int drag = lm instanceof GridLayoutManager ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                    : lm != null && lm.canScrollHorizontally() ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int position = holder.getAbsoluteAdapterPosition();
            boolean swipe = position != RecyclerView.NO_POSITION && canBeSwiped(dataSet.get(position), (U) holder, position);
            int swipeFlags = !swipe ? 0 : lm != null && lm.canScrollHorizontally() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ViewHolder target) {
            int from = holder.getAbsoluteAdapterPosition(), to = target.getAbsoluteAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false;
            moveItem(from, to);
            OnItemDragListener<Object> listener = dragListener();
            if (listener != null) listener.onItemDragged(from, to, dataSet.get(to));
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) dragStart = holder.getAbsoluteAdapterPosition();
        }

        @Override
        public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            super.clearView(rv, holder);
            int end = holder.getAbsoluteAdapterPosition();
            if (dragStart != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                OnItemDragListener<Object> listener = dragListener();
                if (listener != null) listener.onItemDropped(dragStart, end, dataSet.get(end));
            }
            dragStart = RecyclerView.NO_POSITION;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            // Removes the swiped row at once. The library's adapter first reports the swipe to the
            // recycler view's swipe listener and keeps the item when that listener returns true;
            // this stub has no swipe listener, so every swipe removes its row.
            removeItem(holder.getAbsoluteAdapterPosition());
        }
    }
}
