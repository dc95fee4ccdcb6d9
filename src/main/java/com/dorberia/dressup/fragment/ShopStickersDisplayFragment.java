/*
 * Shows a tabbed shop folder. newInstance packs the tab names and each tab's item list into the
 * arguments, and onCreateView unpacks them again. Each map entry becomes one TabLayout tab and one
 * tabItems element, so a tab's position, its tabItems index and its pager page index all refer to
 * the same folder. ShopPagerAdapter builds each page as a ShopFragment from tabItems, and
 * tabSettings keeps the tab strip and the pager on the same position in both directions.
 */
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopStickersDisplayFragment extends Fragment {

    public static final String TABS = "tabs";
    public static final String ITEMS = "items";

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
        // The pages are this fragment's children, so they are saved and restored with it.
        pagerAdapter = new ShopPagerAdapter(getChildFragmentManager(), getLifecycle());
        // This page's own tabs and lists, from its arguments, so a restored page shows its own
        // folder rather than the map last pushed for another page.
        shopMap = new LinkedHashMap<>();
        // The lists sit in a nested bundle keyed by tab name, apart from the TABS and ITEMS keys,
        // so a tab may have any name without colliding with them.
        Bundle items = requireArguments().getBundle(ITEMS);
        // TABS fixes the order because a Bundle keeps no key order. The LinkedHashMap then keeps
        // that order for the loop below.
        for (String tab : requireArguments().getStringArrayList(TABS))
            shopMap.put(tab, items.getParcelableArrayList(tab));


        // The fragment instance can outlive its view, so onCreateView may run again on the same
        // object; clearing first keeps each tab from being listed twice.
        tabItems.clear();
        for (Map.Entry<String, List<S3DataModel>> entry : shopMap.entrySet()) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(entry.getKey()));
            tabItems.add(entry.getValue());
        }

        tabSettings();
        // The adapter is attached last, once tabItems is complete, so getItemCount reports every
        // tab from the start.
        binding.viewPager.setAdapter(pagerAdapter);

        return binding.getRoot();
    }

    public void tabSettings() {

        // A tab tap moves the pager to the same index, and the page callback below does the
        // reverse when the user swipes.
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
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });


    }

    /**
     * Each list is copied into an ArrayList, as putParcelableArrayList needs, under its tab name,
     * and the key set becomes TABS in the map's iteration order. For {Hats: [a, b], Shoes: [c]}
     * the arguments hold TABS = [Hats, Shoes] and ITEMS = {Hats: [a, b], Shoes: [c]}.
     */
    public static ShopStickersDisplayFragment newInstance(Map<String, List<S3DataModel>> shopMap) {
        ShopStickersDisplayFragment fragment = new ShopStickersDisplayFragment();
        Bundle items = new Bundle();
        for (Map.Entry<String, List<S3DataModel>> entry : shopMap.entrySet())
            items.putParcelableArrayList(entry.getKey(), new ArrayList<>(entry.getValue()));
        Bundle args = new Bundle();
        args.putStringArrayList(TABS, new ArrayList<>(shopMap.keySet()));
        args.putBundle(ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    public final class ShopPagerAdapter extends FragmentStateAdapter {

        public ShopPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The page gets this tab's list as its own argument.
            return ShopFragment.newInstance(tabItems.get(position));
        }

        @Override
        public int getItemCount() {
            // The page count equals the tab count because tabItems was filled in the same loop
            // that added the tabs.
            return tabItems.size();
        }
    }
}
