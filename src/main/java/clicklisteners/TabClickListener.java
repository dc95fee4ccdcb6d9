package clicklisteners;

import android.view.View;

import com.dorberia.dressup.adapter.TabRecyclerAdapter;
import com.dorberia.dressup.adapter.ViewBindingBoilerPlate;

/**
 * Mode 0: a tab tap in the sticker sheet's tab strip reports the tab's position to the tab
 * listener.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final TabRecyclerAdapter adapter;
    public final ViewBindingBoilerPlate holder;

    public TabClickListener(TabRecyclerAdapter adapter, ViewBindingBoilerPlate holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                adapter.tabListener.selectedTab(holder.getAbsoluteAdapterPosition());
        }
    }
}
