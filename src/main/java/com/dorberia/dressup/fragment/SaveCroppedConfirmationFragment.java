/*
 * Shows a yes/no confirmation with a banner ad and hands both button clicks to listener objects
 * built with this fragment. onAttach captures the host as SaveToCropCallBack when it implements
 * that interface; this class itself never calls it.
 */
package com.dorberia.dressup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.callbacks.SaveToCropCallBack;
import com.dorberia.dressup.databinding.FragmentSaveCroppedConfirmationBinding;

import app.listeners.DialogClickListener;
import app.listeners.SaveScreenClickListener;

public class SaveCroppedConfirmationFragment extends Fragment {

    public FragmentSaveCroppedConfirmationBinding binding;

    /**
     * Stays null if the host does not implement SaveToCropCallBack.
     */
    public SaveToCropCallBack saveCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof SaveToCropCallBack) {
            saveCallback = (SaveToCropCallBack) context;
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentSaveCroppedConfirmationBinding.inflate(inflater, container, false);
        // The banner uses the Activity2 placement, and it is requested every time the view is
        // created.
        AdsManager.getInstance().showBanner(requireActivity(), binding.bannerAd, PlaceholderName.Activity2);
        binding.yes.setOnClickListener(new SaveScreenClickListener(this,1));

        binding.no.setOnClickListener(new DialogClickListener(this,4));

    return binding.getRoot();
    }
}
