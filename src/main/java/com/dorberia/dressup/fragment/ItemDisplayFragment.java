/*
 * Shows one shop item received as a Parcelable argument, loads its preview image, and offers
 * unlock buttons that depend on ownership and item type. The item counts as owned when pro has
 * been purchased or its path is already in the saved pro list. The fragment registers itself for
 * rewarded-ad callbacks; completing an ad saves the path and switches the UI to an "Added" state,
 * so later views treat the item as owned.
 */
package com.dorberia.dressup.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.draviza.mediation.constants.PlaceholderName;
import com.github.appintro.ClickDispatcher;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.FragmentItemDisplayBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.StickersAndTemplateDB;

import app.listeners.ClickAction;

import handlers.ShopImageListener;

public class ItemDisplayFragment extends Fragment implements RewardedAdCallbacks {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Null when no arguments were set; onCreateView then returns the bare layout without loading
     * an image or attaching listeners.
     */
    public S3DataModel item;
    public FragmentItemDisplayBinding binding;
    public String baseUrl;
    /**
     * Once true, none of the unlock buttons are set up; it is never reset to false.
     */
    public boolean isOwned = false;

    /**
     * Stores the item under "IMAGE_TO_DISPLAY", the same key onCreate reads back, so the item
     * survives fragment recreation with the arguments.
     */
    public static ItemDisplayFragment newInstance(S3DataModel item) {

        ItemDisplayFragment fragment = new ItemDisplayFragment();
        Bundle args = new Bundle();
        args.putParcelable("IMAGE_TO_DISPLAY", item); // Pass the item to the fragment
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Retrieve the item from the arguments
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                item = getArguments().getParcelable("IMAGE_TO_DISPLAY", S3DataModel.class);
            } else {
                item = getArguments().getParcelable("IMAGE_TO_DISPLAY");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentItemDisplayBinding.inflate(inflater, container, false);
        // The rewarded ad starts loading before the null check, so it loads even when there is no
        // item to show.
        AdsManager.getInstance().loadRewarded(requireActivity(), this, PlaceholderName.About);
        baseUrl = requireActivity().getString(R.string.base_url);

        // Check if the item is null
        if (item == null) {
            // Early return: the image load, button setup and click listeners below are all
            // skipped.
            return binding.getRoot();
        }
        else{
            // Check the purchase status and set isOwned accordingly
            if (FreeTaskManager.getInstance(requireActivity().getApplicationContext()).isProPurchased() ||
                    StickersAndTemplateDB.getInstance(requireActivity().getApplicationContext())
                            .getSavedProDataList().contains(item.getPath())
            ) {
                isOwned = true;
                binding.alreadyAddedBtn.setVisibility(View.VISIBLE);
            }
        }

        // Plain string concatenation: base "B/" and path "p/" give "B/p/DI.png", so the slashes
        // must come from the resource and the path.
        Glide.with(requireActivity())
                .load(baseUrl + item.getPath() + "DI.png")
                .listener(new ShopImageListener(this)).into(binding.shopImage);

        // Set up buttons based on the item type if the user doesn't own the item
        if (!isOwned) {
            // Type 1 shows the single ad button, type 2 the single pro button, and type 3 the pair
            // in multipleBtn; any other type sets up no unlock button here.
            if (item.getType() == 1) {
                binding.accessBtn.setVisibility(View.VISIBLE);
                binding.accessBtn.setText(R.string.watch_video_to_unlock);
                binding.accessBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small, 0, 0, 0);
            } else if (item.getType() == 2) {
                binding.accessBtn.setVisibility(View.VISIBLE);
                binding.accessBtn.setText(R.string.get_pro);
                binding.accessBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro_icon_res, 0, 0, 0);
            } else if (item.getType() == 3) {
                binding.multipleBtn.setVisibility(View.VISIBLE);
                binding.proBtn.setText(R.string.get_pro);
                binding.proBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro_icon_res, 0, 0, 0);

                binding.adBtn.setText(R.string.watch_video_to_unlock);
                binding.adBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small, 0, 0, 0);
            }
        }
        // Listeners are attached whatever the ownership or type, so only visibility decides which
        // buttons can be tapped.
        binding.accessBtn.setOnClickListener(new ClickDispatcher(this,7));
        binding.adBtn.setOnClickListener(new com.amplifyframework.devmenu.NavigateClickDispatcher(this, 6));
        binding.proBtn.setOnClickListener(new ClickAction(this,3));

        return binding.getRoot();
    }


    @Override
    public void onRewardedLoaded() {
        if (getActivity() != null) {
            binding.accessBtn.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black));
            binding.adBtn.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black));
        }
    }

    @Override
    public void onRewardedFailedToShow() {
        if (getActivity() != null) {
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.on_rewarded_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the other callbacks it has no attachment check, and it relies on item being non-null;
     * saving the path makes isOwned true the next time the view is created.
     */
    @Override
    public void onRewardedCompleted() {
        binding.accessBtn.setVisibility(View.GONE);
        binding.multipleBtn.setVisibility(View.GONE);
        StickersAndTemplateDB.getInstance(requireActivity().getApplicationContext()).addInSavedProDataList(item.getPath());
        Toast.makeText(requireActivity(), "Added to your Collections", Toast.LENGTH_SHORT).show();
        binding.alreadyAddedBtn.setText("Added");
        binding.alreadyAddedBtn.setVisibility(View.VISIBLE);
    }

    /**
     * A load failure is ignored; the buttons simply keep their original colour.
     */
    @Override
    public void onLoadFailure() {
    }

}
