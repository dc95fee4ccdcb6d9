/*
 * Dispatches a click by mode. Only mode 0 acts, and it needs target to be an AlertDialog; any
 * other mode ignores the click.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Mode 0: the close icon of a tutorial dialog dismisses it.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogDismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((AlertDialog) target).dismiss();
        }
    }
}
