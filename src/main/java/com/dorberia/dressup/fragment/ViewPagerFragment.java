/*
 * Shows one S3DataModel item, passed in through the arguments, in a list, with a lock for non-pro
 * users that a rewarded ad or a pro purchase can lift. The item and an overlay flag come from
 * newInstance, and the host's OnBackgroundTempSelected listener is handed to
 * TempDisplayInnerAdapter with them. When the item is missing, the page flags ContentDB for an
 * update and finishes the activity. Otherwise the item's type decides the unlock buttons. The
 * fragment is its own rewarded-ad callback, hiding the lock and saving the item's path when the
 * reward completes.
 */
package com.dorberia.dressup.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.Interfaces.OnBackgroundTempSelected;
import com.dorberia.dressup.Interfaces.RewardedAdCallbacks;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.adapter.TempDisplayInnerAdapter;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.FragmentViewPagerBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.StickersAndTemplateDB;

public class ViewPagerFragment extends Fragment implements RewardedAdCallbacks {

    public FragmentViewPagerBinding binding;
    public S3DataModel item;
    /**
     * Set only when the host context implements OnBackgroundTempSelected; otherwise null is what
     * reaches the adapter.
     */
    public OnBackgroundTempSelected listener;
    public boolean showOverlay = false;
    public static final int DEFAULT_FLAG = 0;

    public ViewPagerFragment() {
        // Required empty public constructor
    }

    /**
     * Both values travel in the arguments, so a page the framework re-creates gets them back in
     * onCreate.
     */
    public static ViewPagerFragment newInstance(S3DataModel list, boolean showOverlay) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable("list", list);
        args.putBoolean("overlay", showOverlay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnBackgroundTempSelected) {
            listener = (OnBackgroundTempSelected) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // This is null when no "list" entry was stored, and onCreateView treats that as
            // out-of-date content.
            item = getArguments().getParcelable("list");
            showOverlay = getArguments().getBoolean("overlay");

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentViewPagerBinding.inflate(inflater, container, false);
        // The ad is requested as soon as the view exists, with this page receiving the load,
        // reward and failure callbacks.
        AdsManager.getInstance().loadRewarded(requireActivity(), this, PlaceholderName.Activity1);

        // A missing item is treated as out-of-date content: ContentDB is flagged for an update,
        // the user is told to restart and the host activity is finished. The inflated view is
        // still returned below.
        if (item == null) {
            ContentDB.getInstance(requireActivity().getApplicationContext(), false).setNeedUpdate(true);
            Toast.makeText(requireContext(), "Restart the App, some updates are pending", Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        } else {

            TempDisplayInnerAdapter adapter = new TempDisplayInnerAdapter(requireContext(), item,
                    listener, showOverlay);

            binding.tempRecycler.setAdapter(adapter);
        }


        // All lock setup here is skipped for pro users, so their buttons keep their inflated state
        // and get no click handlers.
        if (item != null && !FreeTaskManager.getInstance(requireActivity().getApplicationContext()).isProPurchased()) {
            if (item.getType() != DEFAULT_FLAG) {
                // The lock shows only for a non-zero type whose path is not yet in the saved-pro
                // list.
                if (!(FreeTaskManager.getInstance(requireActivity().getApplicationContext())
                        .isProPurchased() || StickersAndTemplateDB.getInstance(requireActivity()
                        .getApplicationContext()).getSavedProDataList().contains(item.getPath()))) {
                    binding.accessBtn.setVisibility(View.VISIBLE);
                    binding.multipleBtn.setVisibility(View.VISIBLE);
                }
            }


            // Type 1 offers a rewarded ad on accessBtn, type 2 sends accessBtn to
            // SubscriptionActivity, and type 3 hides accessBtn and offers both routes on adBtn and
            // proBtn.
            if (item.getType() == 1) {
                binding.accessBtn.setText(R.string.watch_video_to_unlock);
                binding.accessBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small
                        , 0, 0, 0);

                binding.accessBtn.setOnClickListener(v -> {
                    // The path is saved before the ad is shown, recording which item the ad was
                    // started for.
                    StickersAndTemplateDB.getInstance(requireActivity())
                            .setAdClickedSticker(item.getPath());
                    // This page is the callback, so the reward unlocks this page and not another
                    // page that the pager loaded later.
                    AdsManager.getInstance().showRewarded(requireActivity(), this, PlaceholderName.Activity1);


                });
            } else if (item.getType() == 2) {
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
                                if (item.getType() != DEFAULT_FLAG) {
                                    binding.accessBtn.setVisibility(View.GONE);
                                    binding.multipleBtn.setVisibility(View.GONE);

                                }
                            }

                        }
                    });
                    Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                    startActivity(intent);

                });
            } else if (item.getType() == 3) {
                binding.accessBtn.setVisibility(View.GONE);
                binding.adBtn.setText(R.string.watch_video_to_unlock);
                binding.adBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small
                        , 0, 0, 0);
                binding.adBtn.setOnClickListener(v -> {

                    StickersAndTemplateDB.getInstance(requireActivity())
                            .setAdClickedSticker(item.getPath());
                    // This page is the callback, so the reward unlocks this page and not another
                    // page that the pager loaded later.
                    AdsManager.getInstance().showRewarded(requireActivity(), this, PlaceholderName.Activity1);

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
    public void onLoadFailure() {

    }

    @Override
    public void onRewardedCompleted() {

        // Hides the lock at once and adds the path to the saved-pro list. The check in
        // onCreateView reads that list, so a later page for the same item starts unlocked.
        binding.multipleBtn.setVisibility(View.GONE);
        binding.accessBtn.setVisibility(View.GONE);
        if (getActivity() != null) {
            StickersAndTemplateDB.getInstance(requireActivity()).addInSavedProDataList(item.getPath());
        }
    }

    @Override
    public void onRewardedFailedToShow() {
        if (getActivity() != null) {
            // The toast is shown only while the fragment is attached, because it needs the
            // activity context.
            Toast.makeText(requireActivity(),
                    requireActivity().getString(R.string.on_rewarded_not_available),
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRewardedLoaded() {
        if (getActivity() != null) {
            // Both ad buttons turn black only after loadRewarded reports a ready ad.
            binding.accessBtn.setBackgroundColor(getResources().getColor(R.color.black));
            binding.adBtn.setBackgroundColor(getResources().getColor(R.color.black));

        }
    }
}
