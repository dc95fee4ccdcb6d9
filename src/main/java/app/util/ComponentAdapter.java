/*
 * Implements six callback interfaces in one class with no fields, so its five constants behave
 * identically. Each method forwards or answers its caller. JSON reading and extractor creation are
 * delegated, and a bundle is passed to ac.b. Easing uses the anticipate curve, a component
 * registrar's list is passed on, and a task continuation yields -1.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;
import java.util.Map;

public final class ComponentAdapter implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, ComponentRegistrarProcessor, CrashlyticsReportJsonTransform.a_2, Continuation {

    public static final ComponentAdapter INSTANCE_0 = new ComponentAdapter();
    public static final ComponentAdapter INSTANCE_1 = new ComponentAdapter();
    public static final ComponentAdapter INSTANCE_2 = new ComponentAdapter();
    public static final ComponentAdapter INSTANCE_3 = new ComponentAdapter();
    public static final ComponentAdapter INSTANCE_4 = new ComponentAdapter();

    @Override
    public final Object a(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.a(jsonReader);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.a_2.b();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return ac.b(bundle);
    }

    @Override
    public final float getInterpolation(float f) {
        // Returns the anticipate easing value for f, narrowed from double to float.
        return (float) Easing.getInterpolator("anticipate").get(f);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // No components are dropped or added here; whatever getComponents returns is passed on.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object then(Task task) {
        Object obj = FcmBroadcastProcessor.c;
        // The task's outcome is ignored: success and failure both give -1, boxed to an Integer.
        return -1;
    }
}
