/*
 * Implements four unrelated callback interfaces in one class, and each caller uses only its own
 * method. JSON is read into a crash report binary-image record, and a cursor yields its first
 * long. A bundle is turned into an object chosen by mode, and an input fraction is eased on a
 * decelerating curve.
 */
package app.util;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.applovin.exoplayer2.ab;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.util.Objects;

public final class BinaryImageDecoder implements Interpolator, com.applovin.exoplayer2.g_2.a_2, SQLiteEventStore.a_2, CrashlyticsReportJsonTransform.a_2 {
    /**
     * Only fromBundle reads mode, so the four constants differ only there, and modes 0, 2 and 4
     * behave alike.
     */
    public static final BinaryImageDecoder INSTANCE_0 = new BinaryImageDecoder(0);
    public static final BinaryImageDecoder INSTANCE_1 = new BinaryImageDecoder(1);
    public static final BinaryImageDecoder INSTANCE_2 = new BinaryImageDecoder(2);
    public static final BinaryImageDecoder INSTANCE_4 = new BinaryImageDecoder(4);
    public final int mode;

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder();
        // The reader must sit at the start of an object. Unknown keys are skipped with their whole
        // value, and absent keys stay unset on the builder.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "baseAddress":
                    builder.setBaseAddress(jsonReader.nextLong());
                    break;
                case "name":
                    builder.setName(jsonReader.nextString());
                    break;
                case "size":
                    builder.setSize(jsonReader.nextLong());
                    break;
                case "uuid":
                    // The uuid value is Base64 text; flag 2 is Base64.NO_WRAP, and the decoded
                    // bytes go to setUuidFromUtf8Bytes.
                    builder.setUuidFromUtf8Bytes(Base64.decode(jsonReader.nextString(), 2));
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
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.g;
        // Reads column 0 of the next row only; if that row holds 42 the result is 42, and with no
        // rows left it is 0.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
    }

    public BinaryImageDecoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Mode 1 selects ab.c_2; every other mode falls to the default branch.
        switch (mode) {
            case 1:
                return ab.c_2.b(bundle);
            default:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        return (float) Easing.getInterpolator("decelerate").get(f);
    }
}
