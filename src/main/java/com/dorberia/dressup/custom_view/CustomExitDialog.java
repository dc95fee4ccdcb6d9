/*
 * Implements an exit-confirmation screen as a Fragment. onCreateView inflates the layout, asks the
 * shared AdsManager to show a banner in its ad slot, and hands the yes and no buttons to listener
 * objects that receive this fragment. On each resume the root view takes focus and gets a
 * BackKeyListener, so the back key is handled by that listener. deleteRecursively is a separate
 * helper that does not depend on the view.
 */
package com.dorberia.dressup.custom_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.listeners.DialogClickListener;
import listeners.BackKeyListener;
import listeners.CancelClickListener;

import com.draviza.mediation.constants.PlaceholderName;
import com.dorberia.dressup.adsmanager.AdsManager;
import com.dorberia.dressup.databinding.CustomExitDialogBinding;

import java.io.File;

public class CustomExitDialog extends Fragment
{


    public CustomExitDialogBinding binding;
    public static final int DEFAULT_VALUE = 0;



    /**
     * Works depth first, deleting every child before the folder itself, because File.delete fails
     * on a non-empty directory; listFiles can return null on an I/O error, so that case skips the
     * children and only the delete of this folder is tried.
     */
    public final void deleteRecursively(File folder) {
        if (folder.isDirectory()) {
            if (folder.listFiles() != null) {
                for (File child : folder.listFiles()) {
                    deleteRecursively(child);
                }
            }
        }
        folder.delete();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = CustomExitDialogBinding.inflate(inflater, container, false);

        AdsManager.getInstance().showExitBanner(requireActivity(),binding.bannerAd, PlaceholderName.AppExit);

        binding.yes.setOnClickListener(new DialogClickListener(this,3));
        binding.no.setOnClickListener(new CancelClickListener(this));

        return binding.getRoot();

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A view must be focusable in touch mode to hold focus on a touch device, and only a
        // focused view receives key events, so both calls must come before the key listener can
        // fire.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(new BackKeyListener(this));
    }


}
