/*
 * Lets the user set a rotation in degrees on a wheel control. The starting angle comes from the
 * "rotationVal" argument. Each rotation updates the label and sends the truncated angle through
 * onRotationCheck, and onRotationSet commits it only when the scroll state becomes 0.
 */
package com.dorberia.dressup.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
import com.dorberia.dressup.callbacks.RotationHandlerCallback;
import com.dorberia.dressup.databinding.FragmentRotationBinding;

public class RotationFragment extends Fragment {

    public float rotationValue;
    public FragmentRotationBinding binding;

    /**
     * Null unless the host implements RotationHandlerCallback, and both listener methods call it
     * unchecked.
     */
    public RotationHandlerCallback rotationHandler;

    public static RotationFragment newInstance(float rotationParam) {
        RotationFragment fragment = new RotationFragment();

        // Create and set arguments for the fragment
        Bundle args = new Bundle();
        args.putFloat("rotationVal", rotationParam);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof RotationHandlerCallback) {
            rotationHandler = (RotationHandlerCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the passed parameter if not null
        if (getArguments() != null) {
            rotationValue = getArguments().getFloat("rotationVal");
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentRotationBinding.inflate(inflater, container, false);
        // The argument is used as degrees directly, with no scaling.
        binding.rotationBar.setDegreesAngle(rotationValue);
        // The initial label shows the float form, for example "45.0", while updates show the
        // integer form, "45".
        binding.progress.setText("" + rotationValue);
        binding.rotationBar.setListener(new HorizontalWheelView.Listener() {
            @Override
            public void onRotationChanged(double radians) {
                Log.e("Test", "" + (int) binding.rotationBar.getDegreesAngle());
                // The int cast truncates toward zero: 45.9 becomes 45 and -0.5 becomes 0, and the
                // callback below receives the same value.
                binding.progress.setText("" + (int) binding.rotationBar.getDegreesAngle());
                // Perform actions based on the rotation change
                rotationHandler.onRotationCheck((int) binding.rotationBar.getDegreesAngle());
            }

            @Override
            public void onScrollStateChanged(int state) {
                Log.e("Test", "" + state + " State");
                // Only state 0 commits; other states only log.
                if (state == 0) { // Check if scrolling has stopped
                    // Perform actions based on stopped scrolling
                    rotationHandler.onRotationSet((int) binding.rotationBar.getDegreesAngle());
                }
            }

        });

        return binding.getRoot();

    }
}
