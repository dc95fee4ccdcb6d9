/*
 * Customizes a RecyclerView so that, on any move event it receives, its ancestors are asked not to
 * intercept the gesture. A scrolling parent then leaves the drag to this list. The three
 * constructors only pass through to RecyclerView so the view can be built from code or from a
 * layout.
 */
package com.dorberia.dressup.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The request is made on every move, before normal dispatch, and travels up through all
        // ancestors; down, up and cancel events are dispatched without it.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public CustomRecyclerView(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context,
                              @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
