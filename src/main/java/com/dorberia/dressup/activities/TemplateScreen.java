/*
 * Shows template or photo-shoot sets as tabbed pages and opens the chosen item in the editor or
 * the overlay screen. onCreate reads the "Category" extra, loads every set of the matching folder
 * and adds one tab per set. It preselects the set whose title equals the category, and
 * TemplatePagerAdapter builds one ViewPagerFragment per set from the same list. Pages report a
 * pick through onBackgroundImageSelected, which builds resource URLs from the base URL and starts
 * the next activity. With no sets, the screen flags the content DB for update, shows a toast and
 * closes.
 */
package com.dorberia.dressup.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import builders.ResourceUriBuilder;

import com.draviza.mediation.constants.PlaceholderName;
import com.google.android.material.tabs.TabLayout;
import com.dorberia.dressup.Interfaces.OnBackgroundTempSelected;
import com.dorberia.dressup.R;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.ActivitySelectImageBinding;
import com.dorberia.dressup.fragment.ViewPagerFragment;
import com.dorberia.dressup.models.EditorDataModel;
import com.dorberia.dressup.models.S3DataModel;
import com.dorberia.dressup.util.ContentDB;
import com.dorberia.dressup.util.ContentType;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.S3Folders;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.StickersAndTemplateDB;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import listeners.TemplateInterstitialListener;

import java.util.List;

/**
 * TemplateScreen activity responsible for displaying some default templates
 */
public class TemplateScreen extends AppCompatActivity implements OnBackgroundTempSelected {

    public ActivitySelectImageBinding binding;
    public int selectedIndex = 0;
    public static final int DEFAULT_PAGE = 0;
    public String category;
    public List<S3DataModel> templateModels;

    /**
     * This method contains the initialization tasks
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectImageBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.TEMPLATES_ACTIVITY, EventType.SCREEN, "TemplateScreen"));
        category = getIntent().getStringExtra("Category");

        // A missing extra becomes empty, so every later category.equals call runs on a non-null
        // string. "PS" selects the photo-shoot folder; anything else selects the templates folder.
        if (category == null) category = "";
        List<S3DataModel> localSourcesList=StickersAndTemplateDB.getInstance(getApplicationContext()).getDataSet(category.equals("PS")? S3Folders.PHOTO_SHOOT :S3Folders.TEMPLATES,ContentType.FETCH_ALL);
        templateModels=localSourcesList;

        // finish() does not end onCreate, so the return is what keeps the tab loop and the adapter
        // from running on a null or empty list.
        if(templateModels==null||templateModels.isEmpty()){
            ContentDB.getInstance(getApplicationContext(), false).setNeedUpdate(true);
            Toast.makeText(this, "Restart the App, some updates are pending", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Each set gets a tab in list order, so tab index equals page index. If several titles
        // match, the last one wins; with no match selectedIndex stays 0. Example: titles [Party,
        // Casual] with category "Casual" give selectedIndex 1.
        for (int i = 0; i < templateModels.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(templateModels.get(i).getTitle()));
            if (templateModels.get(i).getTitle().equals(category)) {
                selectedIndex = i;
            }
        }
        // The interstitial is loaded only when the screen was opened without a category.
        if (category == null || category.equals("")) {
            AdsManager.getInstance().loadInterstitial(this, new TemplateInterstitialListener(this), PlaceholderName.Activity1, true);

        }

        AdsManager.getInstance().showBanner(
                this,
                binding.bannerAdView,
                PlaceholderName.Activity1);

        // The adapter reads templateModels and category, both settled above, so it must come after
        // the empty-list guard.
        TemplatePagerAdapter pagerAdapter = new TemplatePagerAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(pagerAdapter);
        tabSettings(binding.tabLayout, binding.viewPager);
        binding.icBack.setOnClickListener(view1 -> finish());
        // Photo-shoot mode keeps the default gravity and the first tab. Otherwise selecting the
        // tab fires TabSelectionSync, which moves the pager there. For index 0 the first added tab
        // is already selected, so TabLayout reports a reselection and the pager stays on page 0.
        if (category != null && !category.equals("PS")) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedIndex);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * This method sets the functionality in response to user interaction by clicking on back click
     */

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The Up button closes the screen, and the superclass result is still returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackgroundImageSelected(S3DataModel templateModel, int position) {
        // Opens the item only if it is free (type 0), its path is among the saved pro items, or
        // pro is purchased; otherwise the call does nothing.
        if (templateModel.getType() == 0||StickersAndTemplateDB.getInstance(getApplicationContext()).getSavedProDataList().contains(templateModel.getPath())||FreeTaskManager.getInstance(getApplicationContext()).isProPurchased()) {
            String url=getString(R.string.base_url);
            // Both layer URLs append the base URL, path, filename, page position and file suffix
            // in that order. For example, position 2 puts 2 right before "background.png".
            String background = ResourceUriBuilder.startWith(url)
                    .append(templateModel.getPath())
                    .append(templateModel.getFilename())
                    .append(position)
                    .append("background.png")
                    .toString();
            String foreground = ResourceUriBuilder.startWith(url)
                    .append(templateModel.getPath())
                    .append(templateModel.getFilename())
                    .append(position)
                    .append("foreground.png")
                    .toString();
            Intent intent;
            // Photo-shoot items open ImageOverlayActivity with one URI ending in the model's own
            // extension instead of the two layer URLs.
            if (category.equals("PS")){
                String uri = ResourceUriBuilder.startWith(url)
                        .append(templateModel.getPath())
                        .append(templateModel.getFilename())
                        .append(position)
                        .append(templateModel.getExt())
                        .toString();
                 intent = new Intent(this, ImageOverlayActivity.class);
                 intent.putExtra("data",uri);
            }else {
                String img = "";
                int mode = 2;
                // The editor gets an empty image string, mode 2, the TRUE flag and both layer
                // URLs, packed into one extra under "data".
                EditorDataModel dataModel = new EditorDataModel(img, mode, Boolean.TRUE, background, foreground);
                 intent = new Intent(this, EditorScreen.class);
                intent.putExtra("data", dataModel);
            }

            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then relativeLayout is made visible again.
        super.onBackPressed();
        if (binding != null) {
            binding.relativeLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Links tabs and pager in both directions with the reusable listener classes, matching what
     * ShopActivity does inline.
     */
    public void tabSettings(TabLayout tabLayout, ViewPager2 viewPager2) {
        tabLayout.addOnTabSelectedListener(new TabSelectionSync(viewPager2));

        viewPager2.registerOnPageChangeCallback(new PageToTabSync(tabLayout));
    }

    public final class TemplatePagerAdapter extends FragmentStateAdapter {
        public TemplatePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // One page per set, in tab order; the flag is true only when category is "PS".
            return ViewPagerFragment.newInstance(templateModels.get(position), category.equals("PS"));
        }

        @Override
        public int getItemCount() {
            // The count is never zero here, because onCreate finishes early on an empty list.
            return templateModels.size();
        }
    }
}
