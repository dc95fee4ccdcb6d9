/*
 * Hosts the shop screen: it logs a screen event, loads an interstitial and shows a banner ad, then
 * pages three shop sections through a ViewPager2 kept in step with a TabLayout. Each time the
 * pager adapter builds a page, it fills the shared ShopViewModel from StickersAndTemplateDB and
 * hands the view model's current data to the new fragment. The view model must therefore exist
 * before the pager gets the adapter. openFragment layers further fragments over the screen with
 * back-stack support.
 */
package com.dorberia.dressup.activities;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.draviza.mediation.constants.PlaceholderName;
import com.google.android.material.tabs.TabLayout;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.ActivityShopBinding;
import com.dorberia.dressup.fragment.ShopFragment;
import com.dorberia.dressup.fragment.ShopStickersDisplayFragment;
import com.dorberia.dressup.util.ContentType;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.S3Folders;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.StickersAndTemplateDB;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;
import com.dorberia.dressup.view_model.ShopViewModel;

import listeners.ShopItemObserver;
import listeners.ShopInterstitialListener;

/**
 * ShopActivity contains the main Shop screen of app
 */
public class ShopActivity extends AppCompatActivity {


    public static final int DEFAULT_PAGE = 0;

    public ShopViewModel shopViewModel;


    public ShopPagerAdapter pagerAdapter;

    public ActivityShopBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Portrait is locked on every API level except 26 (Android 8.0), where no orientation is
        // requested here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.SHOP_ACTIVITY, EventType.SCREEN, "ShopScreen"));
        //load interstitial and show banner ad
        AdsManager.getInstance().loadInterstitial(this, new ShopInterstitialListener(this), PlaceholderName.About, false);
        AdsManager.getInstance().showBanner(
                this,
                binding.bannerAdView,
                PlaceholderName.About);


        // The adapter is created early, but createFragment only runs once the pager holds it. That
        // method dereferences shopViewModel, which is assigned on the next lines, so setAdapter
        // must stay after them.
        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), getLifecycle());
        //Initialize ViewModel
        shopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        // With the activity as lifecycle owner, updates arrive only while the screen is started,
        // and the observer is dropped when it is destroyed.
        shopViewModel.getItemToDisplay().observe(this, new ShopItemObserver(this, 0));


        tabSettings();

        binding.viewPager.setAdapter(pagerAdapter);
    }



    /**
     * Method to open Fragments
     */
    public void openFragment(@NonNull Fragment frag, @IdRes int layout) {
        // The transaction uses add rather than replace, so the new fragment sits over whatever is
        // already in the container, and addToBackStack lets Back remove it. Committing after the
        // activity's state is saved throws IllegalStateException.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(layout, frag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Method to set tabs custom listener
     */
    public void tabSettings() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                // Keeps one page on each side of the current one created and retained; the limit
                // is reapplied on every tab selection.
                binding.viewPager.setOffscreenPageLimit(1);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This is the reverse direction of the link: a swipe selects the matching tab, so together
        // with the tab listener above both widgets stay on the same index.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
    }

    /**
     * Adapter that loads the data of each shop page before creating its fragment
     */
    public final class ShopPagerAdapter extends FragmentStateAdapter {
        public ShopPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Position 0 loads shop-only templates into the S3 data LiveData, 1 loads dresses and
            // 2 loads outlooks. Pages 1 and 2 share one shop map, so each creation replaces what
            // the other stored.
            switch (position) {
                case 0:
                    shopViewModel.setS3DataModelMutableLiveData(StickersAndTemplateDB.getInstance(ShopActivity.this).getDataSet(S3Folders.TEMPLATES, ContentType.SHOP_ONLY));
                    break;
                case 1:
                    shopViewModel.setShopMap(StickersAndTemplateDB.getInstance(ShopActivity.this).getShopResourcesList(S3Folders.DRESSES, ContentType.SHOP_ONLY));

                    break;
                case 2:
                    shopViewModel.setShopMap(StickersAndTemplateDB.getInstance(ShopActivity.this).getShopResourcesList(S3Folders.OUTLOOKS, ContentType.SHOP_ONLY));
                    break;
            }


            // Example: position 2 stores the OUTLOOKS list in the shop map, fails this test and
            // builds ShopStickersDisplayFragment from the map's current value; only position 0
            // gets ShopFragment.
            if (position == 0)
                return ShopFragment.newInstance(shopViewModel.getS3DataModelMutableLiveData().getValue());

            else
                return ShopStickersDisplayFragment.newInstance(shopViewModel.getShopMap().getValue());
        }

        @Override
        public int getItemCount() {
            // The count is fixed at three to match the sections handled in createFragment, where
            // any other position would load nothing.
            return 3;
        }
    }
}
