package com.dorberia.dressup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dorberia.dressup.databinding.FragmentOverlayImageConfirmationBinding;

import app.listeners.EditorClickListener;
import app.listeners.OverlayClickListener;

/**
 * Previews a chosen image before it is overlaid. The cross and next buttons hand off to the editor
 * and overlay listeners.
 */
public class OverlayImageConfirmationFragment extends Fragment {

    // Constants
    public static final int DEFAULT_INDEX = 0;


    // Declare fragment-specific variables
    public String imagePath;
    public FragmentOverlayImageConfirmationBinding binding;

    // Factory method to create a new instance of this fragment
    public static OverlayImageConfirmationFragment newInstance(String imagePath) {
        OverlayImageConfirmationFragment fragment = new OverlayImageConfirmationFragment();

        // Create and set arguments for the fragment
        Bundle args = new Bundle();
        // The image path is stored under "param1", and onCreate reads it back with that same key.
        args.putString("param1", imagePath);
        fragment.setArguments(args);

        return fragment;
    }

    // Lifecycle methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the passed parameter if not null
        if (getArguments() != null) {
            imagePath = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the fragment layout using View Binding
        binding = FragmentOverlayImageConfirmationBinding.inflate(inflater, container, false);
        // Zoom is disabled so the preview stays fixed at its fitted size.
        binding.displayImage.setZoomable(false);

        // Load the image using Glide
        Glide.with(this)
                .load(imagePath)
                .into(binding.displayImage);

        // Set up click listeners
        binding.cross.setOnClickListener(new EditorClickListener(this,3));

        binding.next.setOnClickListener(new OverlayClickListener(this,2));


        // Return the root view of the inflated layout
        return binding.getRoot();
    }
}
