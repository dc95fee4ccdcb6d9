/*
 * Sends the file path of the tapped cell to the adapter's listener.
 */
package itemclicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.dressup.adapter.CroppedImagesAdapter;

/**
 * Cropped image tap: reports the tapped cell's file path to the adapter's listener.
 */
public final class CroppedImageClickListener implements View.OnClickListener {
    public final CroppedImagesAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public CroppedImageClickListener(CroppedImagesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at tap time, so it follows rows that moved after binding; an
        // unbound holder gives NO_POSITION (-1).
        adapter.listener.onCroppedImageSelected(adapter.paths.get(holder.getAbsoluteAdapterPosition()));
    }
}
