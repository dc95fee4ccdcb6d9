package listeners;

import android.view.KeyEvent;
import android.view.View;

import com.dorberia.dressup.custom_view.CustomExitDialog;

/**
 * Back key while the exit dialog has focus: closes the dialog like its "No" button. Other keys
 * are left to the view.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final CustomExitDialog dialog;

    public BackKeyListener(CustomExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Acts once per press, on the key going up.
        if (event.getAction() == KeyEvent.ACTION_UP && dialog.getActivity() != null) {
            dialog.requireActivity().getSupportFragmentManager().popBackStack();
        }
        return true;
    }
}
