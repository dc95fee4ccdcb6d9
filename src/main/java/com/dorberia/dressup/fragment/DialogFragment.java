package com.dorberia.dressup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorberia.dressup.Interfaces.OnViewRewardedSelected;
import com.dorberia.dressup.databinding.FragmentDialogBinding;

/**
 * An empty dialog layout. The rewarded listener is captured only when the host activity implements
 * OnViewRewardedSelected, and it stays null otherwise.
 */
public class DialogFragment extends Fragment{

    public OnViewRewardedSelected rewardedListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OnViewRewardedSelected) {
            rewardedListener = (OnViewRewardedSelected) context;
        }
    }
    // Factory method to create a new instance of this fragment
    public static DialogFragment newInstance() {
        return new DialogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the fragment layout using View Binding
        FragmentDialogBinding binding = FragmentDialogBinding.inflate(inflater, container, false);

        // Return the root view of the inflated layout
        return binding.getRoot();
    }
}
