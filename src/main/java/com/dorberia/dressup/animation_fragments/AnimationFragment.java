/*
 * Fragment that plays a single animation whose resource id travels through the fragment arguments.
 * newInstance stores the id, onCreate copies it into indicator, and onCreateView applies it to the
 * inflated animation view and makes that view visible.
 */
package com.dorberia.dressup.animation_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorberia.dressup.databinding.FragmentAnimationBinding;

public class AnimationFragment extends Fragment {

    public Integer indicator;
    public FragmentAnimationBinding binding;



    public static AnimationFragment newInstance(Integer resource, String text) {

        AnimationFragment fragment = new AnimationFragment();
        Bundle args = new Bundle();
        // putInt takes a primitive int, so passing a null resource throws NullPointerException
        // here.
        args.putInt("indicator",resource);
        args.putString("info_text",text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // indicator stays null when the fragment was created without arguments.
            indicator = getArguments().getInt("indicator");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the returned
        // root to container.
        binding = FragmentAnimationBinding.inflate(inflater,container,false);
        binding.animation.setAnimation(indicator);
        binding.animation.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }
}
