/*
 * Offers the user a choice between watching a rewarded ad and dismissing the screen. onCreateView
 * routes all three controls to onClick. The cross and "no thanks" only pop the back stack, while
 * the rewarded option first notifies the host through OnViewRewardedSelected and then pops.
 */
package com.dorberia.dressup.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorberia.dressup.Interfaces.OnViewRewardedSelected;
import com.dorberia.dressup.R;
import com.dorberia.dressup.databinding.FragmentLimitDialogBinding;

public class LimitDialogFragment extends Fragment implements View.OnClickListener {

    /**
     * Null unless the host implements OnViewRewardedSelected, and the rewarded branch of onClick
     * calls it without a check.
     */
    public OnViewRewardedSelected rewardedListener;
    public FragmentLimitDialogBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OnViewRewardedSelected) {
            rewardedListener = (OnViewRewardedSelected) context;
        }
    }
    // Factory method to create a new instance of this fragment
    public static LimitDialogFragment newInstance() {
        return new LimitDialogFragment();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two cases fall through to the same branch, so both only close this screen.
            case R.id.cross_icon_iv:
            case R.id.no_thanks_tv:
                requireActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.view_rewarded_ad_tv:
                // The host is notified before the pop, while this fragment is still on the back
                // stack.
                rewardedListener.onViewRewardedSelected();
                requireActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentLimitDialogBinding.inflate(inflater, container, false);

        binding.crossIconIv.setOnClickListener(this);
        binding.viewRewardedAdTv.setOnClickListener(this);
        binding.noThanksTv.setOnClickListener(this);

        // Return the root view of the inflated layout
        return binding.getRoot();
    }

}
