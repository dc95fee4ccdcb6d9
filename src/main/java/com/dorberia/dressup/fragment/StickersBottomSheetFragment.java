/*
 * Shows sticker folders in a bottom sheet: a RecyclerView strip of tabs above a ViewPager2 of
 * pages, both fed from the activity-scoped CustomStickersViewModel's sticker list. Each emission
 * of that list replaces tabStickerLists, refreshes the pager, rebuilds the tab adapter and resets
 * both views to the first tab. Before building each page, StickersPagerAdapter pushes that tab's
 * folder into the same view model, where StickersViewPagerFragment reads it. Tab taps arrive
 * through selectedTab and swipes through the page callback in tabSettings. Both paths move the
 * pager, scroll the strip and mark the tab, and currentTab remembers the last page so a swipe's
 * direction can be told.
 */
package com.dorberia.dressup.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.dressup.R;
import com.dorberia.dressup.activities.ShopActivityDisplay;
import com.dorberia.dressup.activities.SubscriptionActivity;
import com.dorberia.dressup.adapter.TabRecyclerAdapter;
import com.dorberia.dressup.callbacks.OnTabSelectedListener;
import com.dorberia.dressup.databinding.StickerContainerBottomViewBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.view_model.CustomStickersViewModel;

import java.util.ArrayList;
import java.util.List;

public class StickersBottomSheetFragment extends BottomSheetDialogFragment implements OnTabSelectedListener {

    public static final int INITIAL_TAB = 0;

    public StickerContainerBottomViewBinding binding;
    public CustomStickersViewModel viewModel;
    public StickersPagerAdapter pagerAdapter;
    public TabRecyclerAdapter tabAdapter;
    /**
     * Holds one S3DataModel per tab; the pager's page count and the tab strip both follow this
     * list.
     */
    public List<S3DataModel> tabStickerLists = new ArrayList<>();
    public int currentTab = 0;

    public StickersBottomSheetFragment() {
        // Required empty public constructor
    }

    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = StickerContainerBottomViewBinding.inflate(inflater, container, false);


        setHasOptionsMenu(true);

        requireActivity().getString(R.string.base_url);

        viewModel = new ViewModelProvider(requireActivity())
                .get(CustomStickersViewModel.class);

        pagerAdapter = new StickersPagerAdapter(getChildFragmentManager(),
                getLifecycle());


        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // The tab adapter is created only inside this callback, so tabAdapter stays null until the
        // first list arrives.
        viewModel.getStickerList().observe(getViewLifecycleOwner(),
                (Observer<List<S3DataModel>>) S3DataModels -> {
                    tabStickerLists = S3DataModels;
                    // The list is replaced before the pager is told to refresh, because
                    // getItemCount and createFragment read tabStickerLists.
                    pagerAdapter.notifyDataSetChanged();

                    tabAdapter = new TabRecyclerAdapter(requireContext(), StickersBottomSheetFragment.this, S3DataModels);
                    binding.tabLayout.setAdapter(tabAdapter);
                    // Every new list starts at tab 0 in both the strip highlight and the pager,
                    // and currentTab is reset to match.
                    tabAdapter.setTabPosition(INITIAL_TAB);
                    binding.viewPager.setCurrentItem(INITIAL_TAB);
                    binding.viewPager.setOffscreenPageLimit(1);
                    currentTab = INITIAL_TAB;

                });

        binding.viewPager.setAdapter(pagerAdapter);

        tabSettings();

        binding.shopIcon.setOnClickListener(v -> {
            // After returning from the shop, close the sheet and offer the subscription to non-pro users
            getLifecycle().addObserver(new LifecycleObserver() {
                // An observer added while the fragment is resumed receives ON_RESUME at once. This
                // flag ignores that first call, so the sheet is dismissed only on a resume that
                // follows a pause, such as returning from the shop.
                private boolean paused;

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public void onPause(){
                    paused = true;
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void onResume(){
                    if (!paused) {
                        return;
                    }
                    dismiss();
                    // After the sheet closes, users without a pro purchase are sent on to
                    // SubscriptionActivity; for pro users the sheet just closes.
                    if(!FreeTaskManager.getInstance(requireActivity().getApplicationContext())
                                    .isProPurchased()){
                        Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                        startActivity(intent);
                    }
                }
            });

            Intent intent = new Intent(requireActivity(), ShopActivityDisplay.class);
            startActivity(intent);

        });

        return binding.getRoot();

    }


    @Override
    public void selectedTab(int position) {
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.scrollToPosition(position);
        tabAdapter.setTabPosition(position);
    }

    public static StickersBottomSheetFragment newInstance() {
        return new StickersBottomSheetFragment();
    }

    public void tabSettings() {

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position);
                binding.viewPager.setOffscreenPageLimit(1);
                // Scroll one tab ahead in the paging direction so the neighbouring tab stays visible
                int currentPos = position;
                // Moving from page 2 to 3 scrolls the strip to 4, and moving from 3 back to 2
                // scrolls it to 1, so the next tab in the swipe direction stays in view.
                if (currentTab < currentPos) {
                    currentPos++;
                } else {
                    currentPos--;
                }

                // The offset position can fall outside the tab list at either end, so an
                // out-of-range offset falls back to the exact page position.
                try {
                    binding.tabLayout.scrollToPosition(
                            currentPos >= 0 && currentPos < tabStickerLists.size() ? currentPos : position);
                } catch (Exception e) {
                    binding.tabLayout.scrollToPosition(position);
                }
                // Recorded after scrolling so the next swipe compares against this page.
                currentTab = position;
                tabAdapter.setTabPosition(position);
            }
        });

    }


    public final class StickersPagerAdapter extends FragmentStateAdapter {

        public StickersPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The page takes its folder from the shared view model rather than from arguments,
            // reading the value set here when its view is created.
            viewModel.setDrawableStickersList(tabStickerLists.get(position));
            return StickersViewPagerFragment.newInstance();
        }

        @Override
        public int getItemCount() {
            return tabStickerLists.size();
        }
    }

}
