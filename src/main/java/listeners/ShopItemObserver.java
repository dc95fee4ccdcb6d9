package listeners;

import androidx.lifecycle.Observer;

import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.ShopActivity;
import com.dorberia.dressup.fragment.ItemDisplayFragment;
import com.dorberia.dressup.models.S3DataModel;

/**
 * Mode 0: the shop item chosen on ShopViewModel opens in ItemDisplayFragment over the shop pages;
 * back closes it again.
 */
public final class ShopItemObserver implements Observer<S3DataModel> {
    public final ShopActivity activity;
    public final int mode;

    public ShopItemObserver(ShopActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onChanged(S3DataModel item) {
        activity.openFragment(ItemDisplayFragment.newInstance(item), R.id.image_frame);
    }
}
