/*
 * Stand-in for the AppIntro activity of com.github.paolorotolo.appintro (not served here), written
 * from IntroActivity's calls: the slides added with addSlide sit in a pager above a bar with skip,
 * indicator dots, a next arrow and, on the last slide, done. Skip calls onSkipPressed and done
 * calls onDonePressed with the current slide; each page change calls onSlideChanged.
 */
package com.github.paolorotolo.appintro;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {
    protected int selectedIndicatorColor = 0xFF000000;
    protected int unselectedIndicatorColor = 0xFF888888;

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager2 pager;
    private FragmentStateAdapter adapter;
    private LinearLayout dots;
    private View separator;
    private TextView skip, next, done;
    private boolean skipShown = true, vibrate;
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return slides.get(position);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Fragment old = current >= 0 && current < slides.size() ? slides.get(current) : null;
                current = position;
                updateBar();
                // Only this activity hook is told of the change. AppIntro also calls
                // onSlideDeselected and onSlideSelected on the old and new slides that implement
                // ISlideSelectionListener, which this stub never does.
                onSlideChanged(old, slides.get(position));
            }
        });

        int dp = Math.round(getResources().getDisplayMetrics().density);
        skip = button("SKIP", v -> onSkipPressed(currentSlide()));
        // Moves to the next slide with no check. AppIntro first asks a current slide that
        // implements ISlidePolicy whether it may be left, and if not, calls its
        // onUserIllegallyRequestedNextPage and stays.
        next = button("\u2192", v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        done = button("DONE", v -> onDonePressed(currentSlide()));
        dots = new LinearLayout(this);
        dots.setGravity(Gravity.CENTER);
        separator = new View(this);
        separator.setBackgroundColor(0x33000000);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(skip, new LinearLayout.LayoutParams(80 * dp, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(dots, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(next, new LinearLayout.LayoutParams(80 * dp, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(done, new LinearLayout.LayoutParams(80 * dp, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56 * dp));
        setContentView(root);
        updateBar();
    }

    private TextView button(String label, View.OnClickListener action) {
        TextView view = new TextView(this);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setOnClickListener(v -> {
            if (vibrate) {
                getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            action.onClick(v);
        });
        return view;
    }

    private Fragment currentSlide() {
        int position = pager.getCurrentItem();
        return position < slides.size() ? slides.get(position) : null;
    }

    private void updateBar() {
        int position = pager.getCurrentItem();
        boolean last = position >= slides.size() - 1;
        skip.setVisibility(skipShown && !last ? View.VISIBLE : View.INVISIBLE);
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
        dots.removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectedIndicatorColor : unselectedIndicatorColor);
            View view = new View(this);
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(view, params);
        }
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        // Every slide stays created, so the pager never has to rebuild one it was given.
        pager.setOffscreenPageLimit(slides.size());
        adapter.notifyItemInserted(slides.size() - 1);
        updateBar();
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
        updateBar();
    }

    public void setNextArrowColor(int color) {
        next.setTextColor(color);
    }

    public void showSeparator(boolean show) {
        separator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSkipButton(boolean show) {
        skipShown = show;
        updateBar();
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setColorSkipButton(int color) {
        skip.setTextColor(color);
    }

    public void setColorDoneText(int color) {
        done.setTextColor(color);
    }

    /** Cross-fades the slides in place instead of sliding them. */
    public void setFadeAnimation() {
        pager.setPageTransformer((page, position) -> {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1 - Math.min(1f, Math.abs(position)));
        });
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }
}
