package com.dorberia.dressup.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorberia.dressup.databinding.FragmentShopStickersDisplayBinding;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.view_model.ShopViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopStickersDisplayFragment extends Fragment {


    public FragmentShopStickersDisplayBinding binding;
    public ShopPagerAdapter pagerAdapter;
    public Map<String, List<S3DataModel>> shopMap;
    public ShopViewModel viewModel;
    public ArrayList<List<S3DataModel>> tabItems = new ArrayList<>();

    public ShopStickersDisplayFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentShopStickersDisplayBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(ShopViewModel.class);
        // Uses the activity's fragment manager with this fragment's lifecycle, so page fragments
        // are owned by the activity rather than by this fragment's child manager.
        pagerAdapter = new ShopPagerAdapter(requireActivity().getSupportFragmentManager(),
                getLifecycle());
        // Read once, synchronously; if the map has not been posted yet this is null and the loop
        // below throws.
        shopMap = viewModel.getShopMap().getValue();


        // Tab order and page order both follow the map's iteration order, so tab i and tabItems
        // entry i always match.
        tabItems.clear();
        for (Map.Entry<String, List<S3DataModel>> entry : shopMap.entrySet()) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(entry.getKey()));
            tabItems.add(entry.getValue());
        }

        tabSettings();
        binding.viewPager.setAdapter(pagerAdapter);

        return binding.getRoot();
    }

    public void tabSettings() {

        // Tabs and pager drive each other: a tab tap moves the pager, and a page swipe selects the
        // tab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                binding.viewPager.setOffscreenPageLimit(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                Log.d("TAG", "Tab selected :" + tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("TAG", "Tab unselected :" + tab.getText());

            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting an already selected tab only fires onTabReselected, so this does not
                // loop back through setCurrentItem.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });


    }

    public static ShopStickersDisplayFragment newInstance() {
        ShopStickersDisplayFragment fragment = new ShopStickersDisplayFragment();
        return fragment;
    }

    public final class ShopPagerAdapter extends FragmentStateAdapter {

        public ShopPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Pushes this tab's list into the shared view model right before the page is built;
            // ShopFragment picks it up in its own onCreateView, so pages must be created one at a
            // time in this order.
            viewModel.setS3DataModelMutableLiveData(tabItems.get(position));
            return ShopFragment.newInstance();
        }

        @Override
        public int getItemCount() {
            return tabItems.size();
        }
    }
}
