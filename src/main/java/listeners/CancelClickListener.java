package listeners;

import android.view.View;

import com.dorberia.dressup.custom_view.CustomExitDialog;

/**
 * "No" button of the exit dialog: closes the dialog and stays in the app. The dialog was added on
 * the back stack, so popping it removes it.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final CustomExitDialog dialog;

    public CancelClickListener(CustomExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.getActivity() != null) {
            dialog.requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
