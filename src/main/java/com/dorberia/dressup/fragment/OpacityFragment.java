/*
 * Lets the user set opacity on a rotating wheel, where 0 to 100 maps to 0 to 360 degrees through a
 * factor of 3.6. The starting value comes from the "opacityValue" argument. Every rotation sends
 * the converted value to the host through onOpacityCheck, and onOpacitySet commits it only when
 * the scroll state becomes 0.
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
import com.dorberia.dressup.callbacks.OpacityHandler;
import com.dorberia.dressup.databinding.FragmentOpacityBinding;

public class OpacityFragment extends Fragment {

    // Fragment data parameter
    public float opacityValue;
   public  FragmentOpacityBinding binding;

    /**
     * Null unless the host implements OpacityHandler, and both listener methods call it unchecked.
     */
    public OpacityHandler opacityHandler;

    public static OpacityFragment newInstance(float opacityParam) {
        OpacityFragment fragment = new OpacityFragment();

        // Create and set arguments for the fragment
        Bundle args = new Bundle();
        args.putFloat("opacityValue", opacityParam);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof OpacityHandler) {
            opacityHandler = (OpacityHandler) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the passed parameter if not null
        if (getArguments() != null) {
            opacityValue = getArguments().getFloat("opacityValue");
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentOpacityBinding.inflate(inflater, container, false);
        binding.progress.setText("" + Math.round(opacityValue));
        // Scales opacity to degrees: 50 becomes 180.
        binding.opacityBar.setDegreesAngle(opacityValue * 3.6);
        binding.opacityBar.setListener(new HorizontalWheelView.Listener() {
            @Override
            public void onRotationChanged(double radians) {
                Log.e("Test", "" + (int) binding.opacityBar.getDegreesAngle());
                // The label rounds but the callbacks truncate: 179 degrees gives 49.72, so the
                // label shows 50 while 49 is sent.
                binding.progress.setText("" + Math.round(binding.opacityBar.getDegreesAngle() / 3.6f));
                // Perform actions based on the opacity change
                opacityHandler.onOpacityCheck((int) (binding.opacityBar.getDegreesAngle() / 3.6));
            }

            @Override
            public void onScrollStateChanged(int state) {
                Log.e("Test", "" + state + " State");
                // Only state 0 commits the value; any other scroll state only logs.
                if (state == 0) {
                    opacityHandler.onOpacitySet((int) (binding.opacityBar.getDegreesAngle() / 3.6));
                }
            }
        });

        return binding.getRoot();

    }
}
