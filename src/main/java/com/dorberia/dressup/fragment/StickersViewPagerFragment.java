/*
 * Shows one sticker folder as a grid and locks it for non-pro users. The folder comes from the
 * activity-scoped CustomStickersViewModel, where the pager adapter put it just before creating
 * this page. Folders of type 0 are open. Other types show lock buttons unless pro is purchased or
 * the path is already in the saved-pro list, and the type picks the unlock route: a rewarded ad,
 * the subscription screen, or both. The fragment is its own RewardedAdCallbacks, so a completed ad
 * hides the lock and records the path as unlocked. It is also its own OnStickerSelected, passing a
 * tapped sticker to the view model only when that sticker is unlocked.
 */
package com.dorberia.dressup.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.adapter.StickersAdapter;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.OnStickerSelected;
import com.dorberia.dressup.databinding.FragmentStickersViewPagerBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.StickersAndTemplateDB;
import com.dorberia.dressup.view_model.CustomStickersViewModel;

public class StickersViewPagerFragment extends Fragment implements OnStickerSelected,
        RewardedAdCallbacks {

    public FragmentStickersViewPagerBinding binding;
    public CustomStickersViewModel viewModel;
    /**
     * The single folder this page shows, used for the grid and for the lock and reward handling.
     */
    public S3DataModel sticker;
    /**
     * Stickers with this type are free; any other type goes through the lock checks.
     */
    public static final int DEFAULT_TYPE = 0;


    public StickersViewPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = FragmentStickersViewPagerBinding.inflate(inflater, container, false);
        // The ad is loaded as soon as the view exists, with this page as the callback, so
        // onRewardedLoaded can restyle the unlock buttons once the ad is ready.
        AdsManager.getInstance().loadRewarded(requireActivity(), this, PlaceholderName.About);
        viewModel = new ViewModelProvider(requireActivity()).get(CustomStickersViewModel.class);
        // The value is read once here, and the field keeps this reference even if the view model's
        // value changes later.
        sticker = viewModel.getDrawableStickersList().getValue();

        // With no folder in the view model, the page stays empty and no lock or button setup
        // happens.
        if (sticker != null) {
            StickersAdapter adapter = new StickersAdapter(requireContext(), this, sticker,false);
            binding.recyclerView.setAdapter(adapter);

            // The lock appears only when three conditions hold: a non-zero type, no pro purchase
            // and a path absent from the saved-pro list. Otherwise the buttons are left as
            // inflated.
            if(sticker.getType() != DEFAULT_TYPE) {
                if (!FreeTaskManager.getInstance(requireActivity().getApplicationContext()).isProPurchased()) {
                    if (!(StickersAndTemplateDB.getInstance(requireActivity()
                            .getApplicationContext()).getSavedProDataList().contains(sticker.getPath()))) {
                        binding.accessBtn.setVisibility(View.VISIBLE);
                        binding.multipleBtn.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Texts and click handlers are set by type even when the lock stayed hidden, so they
            // only take effect on buttons made visible above.
            if (sticker.getType() == 1) {
                binding.accessBtn.setText(R.string.watch_video_to_unlock);
                binding.accessBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small
                        , 0, 0, 0);

                binding.accessBtn.setOnClickListener(v -> {
                    // The path is recorded before the ad is shown.
                    StickersAndTemplateDB.getInstance(requireActivity()).setAdClickedSticker(sticker.getPath());
                    // This page is the callback, so the reward unlocks this page and not the
                    // neighbouring page that the pager loaded last.
                    AdsManager.getInstance().showRewarded(requireActivity(), this, PlaceholderName.About);
                    Log.d("TAG", "AD :" + sticker.getType());

                });
            } else if (sticker.getType() == 2) {
                binding.accessBtn.setText(R.string.get_pro);
                binding.accessBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro_icon_res
                        , 0, 0, 0);

                binding.accessBtn.setOnClickListener(v -> {
                    // Hide the lock buttons once the user comes back with a pro purchase
                    getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        public void onResume() {
                            if (FreeTaskManager.getInstance(requireActivity()
                                    .getApplicationContext()).isProPurchased()) {
                                if (sticker.getType() != DEFAULT_TYPE) {
                                    binding.accessBtn.setVisibility(View.GONE);
                                    binding.multipleBtn.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                    startActivity(intent);

                });
            } else if (sticker.getType() == 3) {
                // Type 3 swaps the single access button for two: adBtn for the rewarded ad and
                // proBtn for the subscription.
                binding.accessBtn.setVisibility(View.GONE);

                binding.adBtn.setText(R.string.watch_video_to_unlock);
                binding.adBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small
                        , 0, 0, 0);
                binding.adBtn.setOnClickListener(v -> {

                    StickersAndTemplateDB.getInstance(requireActivity()).setAdClickedSticker(sticker.getPath());
                    // This page is the callback, so the reward unlocks this page and not the
                    // neighbouring page that the pager loaded last.
                    AdsManager.getInstance().showRewarded(requireActivity(), this, PlaceholderName.About);

                });


                binding.proBtn.setText(R.string.get_pro);
                binding.proBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro_icon_res, 0,
                        0, 0);
                binding.proBtn.setOnClickListener(v -> {
                    getLifecycle().addObserver(new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        public void onResume() {
                            if (FreeTaskManager.getInstance(requireActivity().getApplicationContext()).isProPurchased()) {
                                binding.accessBtn.setVisibility(View.GONE);
                                binding.multipleBtn.setVisibility(View.GONE);
                            }
                        }
                    });
                    Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                    startActivity(intent);
                });
            }


        }

        return binding.getRoot();
    }

    @Override
    public void onRewardedCompleted() {

        // Hides the lock at once and saves the path. Any later page built for this folder then
        // finds it in getSavedProDataList and skips the lock.
        binding.accessBtn.setVisibility(View.GONE);
        binding.multipleBtn.setVisibility(View.GONE);
        // Storing the path needs the activity context, so that step is skipped if the fragment is
        // no longer attached.
        if (getActivity() != null) {
            StickersAndTemplateDB.getInstance(requireActivity()).addInSavedProDataList(sticker.getPath());
        }
    }

    @Override
    public void onRewardedFailedToShow() {
        if (getActivity() != null) {
            Toast.makeText(requireContext(),
                    requireContext().getString(R.string.on_rewarded_not_available),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onLoadFailure() {

    }

    @Override
    public void onRewardedLoaded() {
        if (getActivity() != null) {
            // Once an ad is ready, both ad-capable buttons turn black; accessBtn is recoloured
            // whatever the type.
            binding.accessBtn.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black));
            binding.adBtn.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black));

        }
    }

    @Override
    public void setOnStickerSelected(S3DataModel sticker, String path) {
        if (getActivity() != null) {

            // The tapped sticker's own type and path are checked, not the page's folder. Type 0, a
            // saved-pro path or a pro purchase passes the path to the view model; otherwise the
            // tap does nothing.
            if (sticker.getType() == 0 || (StickersAndTemplateDB.getInstance(
                    requireActivity().getApplicationContext()).getSavedProDataList().contains(sticker.getPath()) || FreeTaskManager
                    .getInstance(requireActivity().getApplicationContext()).isProPurchased())) {
                viewModel.setDrawableSticker(path);
            }
        }
    }


    public static StickersViewPagerFragment newInstance() {
        return new StickersViewPagerFragment();
    }

}
