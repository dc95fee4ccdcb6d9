/*
 * Stand-in for AppIntroFragment of com.github.paolorotolo.appintro (not served here), written from
 * IntroActivity's calls: one intro slide with a title, an image and a description on a coloured
 * background. The typeface arguments name a font family ("default" gives the default face).
 */
package com.github.paolorotolo.appintro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Builds the slide's views in code, and each typeface string goes to Typeface.create as a font
 * family name, so "default" gives the default face. The library instead inflates its own slide
 * layout and loads each typeface string as a font file from the app's assets.
 */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, String titleTypeface, CharSequence description,
                                               String descTypeface, int imageDrawable, int bgColor,
                                               int titleColor, int descColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putString("title_typeface", titleTypeface);
        args.putCharSequence("desc", description);
        args.putString("desc_typeface", descTypeface);
        args.putInt("drawable", imageDrawable);
        args.putInt("bg_color", bgColor);
        args.putInt("title_color", titleColor);
        args.putInt("desc_color", descColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(args.getInt("bg_color"));

        TextView title = text(args.getCharSequence("title"), args.getInt("title_color"), 24,
                Typeface.create(args.getString("title_typeface"), Typeface.BOLD));
        ImageView image = new ImageView(requireContext());
        image.setImageResource(args.getInt("drawable"));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView desc = text(args.getCharSequence("desc"), args.getInt("desc_color"), 16,
                Typeface.create(args.getString("desc_typeface"), Typeface.NORMAL));

        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(desc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView text(CharSequence value, int color, int sizeSp, Typeface typeface) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setTypeface(typeface);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, sizeSp, 0, sizeSp);
        return view;
    }
}
