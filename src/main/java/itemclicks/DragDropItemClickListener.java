package itemclicks;

import android.view.View;

import com.dorberia.dressup.adapter.DragDropAdapter;
import com.dorberia.dressup.models.DragDropModel;

/**
 * A layer row's image tap: selects that row's sticker in the editor.
 */
public final class DragDropItemClickListener implements View.OnClickListener {
    public final DragDropAdapter adapter;
    public final DragDropModel item;

    public DragDropItemClickListener(DragDropAdapter adapter, DragDropModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.callBack.selectSticker(item.getSticker());
    }
}
