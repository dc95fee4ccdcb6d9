package clicklisteners;

import android.view.View;

import com.dorberia.dressup.adapter.StickersAdapter;

/**
 * A sticker cell tap: hands the adapter's model and the cell's image URL to the sticker listener.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final StickersAdapter adapter;
    public final String url;

    public StickerClickListener(StickersAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        adapter.stickerListener.setOnStickerSelected(adapter.dataModel, url);
    }
}
