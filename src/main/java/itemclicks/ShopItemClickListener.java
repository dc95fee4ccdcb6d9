package itemclicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.dressup.adapter.ShopAdapter;

/**
 * Shop card tap: sets the card's item as the one to display on the shared ShopViewModel, whose
 * observer in ShopActivity opens it.
 */
public final class ShopItemClickListener implements View.OnClickListener {
    public final ShopAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ShopItemClickListener(ShopAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.viewModel.setItemToDisplay(adapter.items.get(holder.getAbsoluteAdapterPosition()));
    }
}
