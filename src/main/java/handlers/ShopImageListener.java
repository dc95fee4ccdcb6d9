package handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorberia.dressup.fragment.ItemDisplayFragment;

/**
 * Glide listener for the shop item's image: the progress bar is hidden once the load ends, loaded
 * or failed. Returning false lets Glide set the image (or its error drawable) as usual.
 */
public final class ShopImageListener implements RequestListener<Drawable> {
    public final ItemDisplayFragment fragment;

    public ShopImageListener(ItemDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        return false;
    }
}
