/*
 * Groups six callback roles in one class, and each caller uses only its own method. A crash report
 * thread record, frames included, is built from JSON, and a given Throwable becomes a thrown
 * exception. A bundle becomes an object picked by mode, and a fraction is eased on an accelerating
 * curve. A fetch response maps to a finished null task, and extractor work is delegated; only
 * fromBundle reads mode.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.p_2;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class ThreadDecoder implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, SQLiteEventStore.a_2, CrashlyticsReportJsonTransform.a_2, SuccessContinuation {

    public static final ThreadDecoder INSTANCE_0 = new ThreadDecoder(0);
    public static final ThreadDecoder INSTANCE_1 = new ThreadDecoder(1);
    public static final ThreadDecoder INSTANCE_2 = new ThreadDecoder(2);
    public static final ThreadDecoder INSTANCE_3 = new ThreadDecoder(3);
    /**
     * No constant has mode 4, and of the six only INSTANCE_1 takes the mode-1 branch of
     * fromBundle; the others use p_2.b.
     */
    public static final ThreadDecoder INSTANCE_5 = new ThreadDecoder(5);
    public static final ThreadDecoder INSTANCE_6 = new ThreadDecoder(6);
    public final int mode;

    public ThreadDecoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder();
        // The reader must sit at the start of an object; keys may come in any order, and unknown
        // ones are skipped with their whole value.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames":
                    // A fresh list is made for each frames key, so a repeated key sets the
                    // builder's frames again from the newer list only.
                    ArrayList<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> arrayList = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each array element is passed to CrashlyticsReportJsonTransform.a and the
                        // returned value is stored as a Frame; an empty array gives an empty list.
                        arrayList.add(CrashlyticsReportJsonTransform.a(jsonReader));
                    }
                    jsonReader.endArray();
                    builder.setFrames(ImmutableList.from(arrayList));
                    break;
                case "importance":
                    // The value must be a JSON number that fits an int, or nextInt throws.
                    builder.setImportance(jsonReader.nextInt());
                    break;
                case "name":
                    builder.setName(jsonReader.nextString());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return b0_2.a(this, uri, map);
    }

    @Override
    public final Object apply(Object obj) {
        // Always throws: the given Throwable becomes the cause of a SynchronizationException, and
        // no value is ever returned.
        Throwable th = (Throwable) obj;
        Encoding encoding = SQLiteEventStore.g;
        throw new SynchronizationException("Timed out while trying to open db.", th);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g_2.g();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (mode) {
            case 1:
                return ab.b(bundle);
            default:
                return p_2.b(bundle);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("accelerate").get(f);
    }

    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        // The response is only cast, which rejects other types; the result is a task already
        // complete with null.
        return Tasks.forResult(null);
    }
}
