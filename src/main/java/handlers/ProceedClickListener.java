package handlers;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.dorberia.dressup.fragment.ChooseImageFragment;
import com.dorberia.dressup.util.AnimationLogic;

/**
 * Proceed button of the crop tutorial dialog: a checked "don't show" marks the crop animation as
 * seen, the dialog closes and the cropper opens.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final ChooseImageFragment fragment;
    public final RadioButton dontShow;
    public final AlertDialog dialog;

    public ProceedClickListener(ChooseImageFragment fragment, RadioButton dontShow, AlertDialog dialog) {
        this.fragment = fragment;
        this.dontShow = dontShow;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dontShow.isChecked()) {
            AnimationLogic.getInstance(fragment.requireActivity().getApplicationContext()).showCropAnimation();
        }
        dialog.dismiss();
        fragment.launchCropper();
    }
}
