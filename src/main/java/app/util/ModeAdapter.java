/*
 * Serves five callback interfaces from one class whose mode field matters only to fromBundle,
 * where mode 2 takes one bundle decoder and every other mode takes the default. The remaining
 * methods ignore mode. Extraction, event serialization, spline easing and the fixed task result
 * are therefore the same for all six constants.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.Map;

public final class ModeAdapter implements Interpolator, l_2, com.applovin.exoplayer2.g_2.a_2, Continuation, Transformer {

    public static final ModeAdapter MODE_0 = new ModeAdapter(0);
    public static final ModeAdapter MODE_1 = new ModeAdapter(1);
    public static final ModeAdapter MODE_2 = new ModeAdapter(2);
    public static final ModeAdapter MODE_3 = new ModeAdapter(3);
    public static final ModeAdapter MODE_4 = new ModeAdapter(4);
    public static final ModeAdapter MODE_5 = new ModeAdapter(5);
    public final int mode;

    public ModeAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final Object apply(Object obj) {
        // Serializes the given extension to a byte array; any other object type throws
        // ClassCastException.
        return ((MessagingClientEventExtension) obj).toByteArray();
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c_2.b();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Of MODE_0 to MODE_5, only MODE_2 reaches case 2.
        switch (mode) {
            case 2:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // The curve is looked up from its string on each call, not kept in a field.
        return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
    }

    @Override
    public final Object then(Task task) {
        Object obj = FcmBroadcastProcessor.c;
        // Returns the boxed constant 403 whether the task succeeded or failed.
        return 403;
    }
}
