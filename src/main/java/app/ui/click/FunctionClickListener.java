package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A simple click listener that invokes on click a Function's block
 */

public final class FunctionClickListener implements View.OnClickListener {

    public final Function0 callback;

    public FunctionClickListener(Function0 callback) {

        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Each click invokes the callback; a null callback fails here with NullPointerException,
        // since the constructor accepts null.
        this.callback.invoke();
    }

}
