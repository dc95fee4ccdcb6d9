// Stand-in for the Crashlytics internal CrashlyticsReportJsonTransform: the JSON pieces merged code reads with it.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.Execution;
import com.google.firebase.encoders.DataEncoder;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CrashlyticsReportJsonTransform {
    /** Encodes report parts as JSON text. */
    public static final DataEncoder a = value -> String.valueOf(JSONObject.wrap(value));

    private CrashlyticsReportJsonTransform() {
    }

    /** Reads one stack-frame object: its number, string and boolean fields; nested values are skipped. */
    public static Execution.Thread.Frame a(JsonReader jsonReader) {
        try {
            Map<String, Object> values = new LinkedHashMap<>();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                JsonToken token = jsonReader.peek();
                if (token == JsonToken.NUMBER) {
                    String number = jsonReader.nextString();
                    values.put(name, number.matches("-?\\d{1,18}") ? (Object) Long.valueOf(number) : Double.valueOf(number));
                } else if (token == JsonToken.STRING) {
                    values.put(name, jsonReader.nextString());
                } else if (token == JsonToken.BOOLEAN) {
                    values.put(name, jsonReader.nextBoolean());
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new Execution.Thread.Frame(values);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads one JSON value into a report part. */
    public interface a_2 {
        Object a(JsonReader jsonReader) throws IOException;
    }
}
