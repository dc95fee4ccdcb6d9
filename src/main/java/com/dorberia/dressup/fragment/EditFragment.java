/*
 * Shows four arrow buttons that nudge a sticker by 5 units per tap through the host activity's
 * StickerMovementCallback, and keeps the last tapped button highlighted. onAttach captures the
 * callback when the host implements it. onCreateView routes all four buttons to onClick, which
 * sends the move and then swaps the highlight.
 */
package com.dorberia.dressup.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorberia.dressup.R;
import com.dorberia.dressup.callbacks.StickerMovementCallback;
import com.dorberia.dressup.databinding.FragmentEditBinding;

public class EditFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays null if the host does not implement StickerMovementCallback; onClick calls it without
     * a check, so the host must implement it.
     */
    public StickerMovementCallback movementCallback;
    // Store a reference to the currently selected button
    public ImageView selectedButton = null;

    public FragmentEditBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof StickerMovementCallback) {
            movementCallback = (StickerMovementCallback) context;
        }
    }

    public static EditFragment newInstance() {

        EditFragment fragment = new EditFragment();
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Negative y means up, in screen coordinates where y grows downward: up sends (0, -5) and
        // left sends (-5, 0). An id outside the four cases sends no move but still gets the
        // highlight.
        switch (v.getId()) {
            case R.id.up_btn:
                movementCallback.moveTo(0, -5);
                break;
            case R.id.down_btn:
                movementCallback.moveTo(0, 5);
                break;
            case R.id.right_btn:
                movementCallback.moveTo(5, 0);
                break;
            case R.id.left_btn:
                movementCallback.moveTo(-5, 0);
                break;
        }
        // Reset the previously selected button's background
        if (selectedButton != null) {
            // The previous button is reset before the new one is marked, so at most one button is
            // ever highlighted.
            selectedButton.setSelected(false);
            selectedButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_icon_bg_circle));
        }
        // Set the newly clicked button's background as selected
        selectedButton = (ImageView) v;
        // The cast holds because only the four arrow buttons are registered with this listener;
        // tapping the same button twice resets it and then selects it again, leaving it
        // highlighted.
        selectedButton.setSelected(true);
        selectedButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.selected_icon_bg_circle));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentEditBinding.inflate(inflater, container, false);
        binding.upBtn.setOnClickListener(this);
        binding.downBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        binding.leftBtn.setOnClickListener(this);
        return binding.getRoot();
    }
}
