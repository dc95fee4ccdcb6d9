package itemclicks;

import android.view.View;

import com.dorberia.dressup.adapter.BottomBarOptionsAdapter;

/**
 * A bottom-bar option tap: names the option to the operation listener and opens its fragment
 * through the adapter's transaction listener. While the bar is disabled only the first option
 * (the one drawn at full opacity) reacts.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final BottomBarOptionsAdapter adapter;
    public final BottomBarOptionsAdapter.ViewHolder holder;

    public OptionClickListener(BottomBarOptionsAdapter adapter, BottomBarOptionsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (adapter.isEnable() || position == 0) {
            adapter.operationListener.selectedOptionFromEditor(adapter.items.get(position).getText());
            adapter.transactionListener.transactFragment(position);
        }
    }
}
