/*
 * Hosts a horizontal wheel that sets a size angle, starting from the angle passed to newInstance,
 * and reports to the host activity through SizeHandlerCallback. While the wheel turns, a numeric
 * label is updated and onSizeCheck receives each new angle. When the wheel's scroll state returns
 * to 0, onSizeSet receives the final angle.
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
import com.dorberia.dressup.callbacks.SizeHandlerCallback;
import com.dorberia.dressup.databinding.FragmentSizeBinding;

public class SizeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    public float angle;

    public FragmentSizeBinding binding;
    public SizeHandlerCallback callback;

    public SizeFragment() {
        // Required empty public constructor
    }

    public static SizeFragment newInstance(float angle) {
        SizeFragment fragment = new SizeFragment();
        Bundle args = new Bundle();
        args.putFloat(ARG_PARAM1, angle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wheel listener below relies on this field, which is assigned only when the host
        // context implements SizeHandlerCallback.
        if (context instanceof SizeHandlerCallback) {
            callback = (SizeHandlerCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            angle = getArguments().getFloat(ARG_PARAM1);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentSizeBinding.inflate(inflater, container, false);
        // The label shows the angle divided by 3.6 and rounded, so 90 degrees reads 25 and 180
        // degrees reads 50.
        binding.progress.setText(Math.round(angle / 3.6f) + "");
        binding.sizeSeekBar.setDegreesAngle(angle);
        binding.sizeSeekBar.setListener(new HorizontalWheelView.Listener() {
            @Override
            public void onRotationChanged(double radians) {
                Log.e("Test", (int) binding.sizeSeekBar.getDegreesAngle() + "");

                binding.progress.setText(Math.round(binding.sizeSeekBar.getDegreesAngle() / 3.6f) + "");
                // The host gets the angle truncated by the int cast, while the label rounds. At
                // 100.7 degrees the label reads 28 and onSizeCheck receives 100.
                callback.onSizeCheck((int) (binding.sizeSeekBar.getDegreesAngle()));
            }

            @Override
            public void onScrollStateChanged(int state) {
                Log.e("Test", state + " State");

                // Only scroll state 0 commits the size through onSizeSet; intermediate positions
                // reach the host only through onSizeCheck.
                if (state == 0) {
                    callback.onSizeSet((int) binding.sizeSeekBar.getDegreesAngle());
                }
            }
        });

        return binding.getRoot();
    }
}
