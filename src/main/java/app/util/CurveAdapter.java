/*
 * Bundles five callback roles in one class with no fields, so its five constants are
 * interchangeable. JSON reading, extractor creation and a five-integer check are delegated.
 * Interpolation follows a linear easing, and a remote-config fetch response maps to an already
 * finished task.
 */
package app.util;

import android.net.Uri;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

public final class CurveAdapter implements Interpolator, l_2, com.applovin.exoplayer2.g.e.g_2.a_2, CrashlyticsReportJsonTransform.a_2, SuccessContinuation {
    public static final CurveAdapter INSTANCE_0 = new CurveAdapter();
    public static final CurveAdapter INSTANCE_1 = new CurveAdapter();
    public static final CurveAdapter INSTANCE_2 = new CurveAdapter();
    public static final CurveAdapter INSTANCE_3 = new CurveAdapter();
    public static final CurveAdapter INSTANCE_4 = new CurveAdapter();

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
        return com.applovin.exoplayer2.e.h.c_2.b();
    }

    /**
     * The five ints are passed through in the same order, and the result is returned as is.
     */
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
    }

    @Override
    public final float getInterpolation(float f) {
        // The double from the easing curve is narrowed to float.
        return (float) Easing.getInterpolator("linear").get(f);
    }

    @Override
    public final Task then(Object obj) {
        // The cast throws ClassCastException for any other input type; the returned task is
        // already complete with a null result, whatever the response held.
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.forResult(null);
    }
}
