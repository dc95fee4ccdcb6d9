/*
 * Parses a session reply straight from a JsonReader in its constructor, reading the whole object
 * and leaving the reader just past its closing brace.
 */
package com.draviza.sdk.model;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A session reply: {"sessionToken": "...", "refreshInterval": "300", "campaigns": [...]}, each
 * campaign as BaseCampaign.read takes it. Other names are skipped.
 */
public class SessionModel {
    public String sessionToken;
    public String refreshInterval;
    public ArrayList<BaseCampaign> campaigns = new ArrayList<>();
    /**
     * True for the reply to a pause request.
     */
    public boolean paused;

    public SessionModel(JsonReader reader) throws IOException {
        this(reader, false);
    }

    public SessionModel(JsonReader reader, boolean paused) throws IOException {
        this.paused = paused;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("sessionToken".equals(name)) {
                // The cast holds because readValue returns numbers as text; a JSON null leaves the
                // field null, and an object or array here throws ClassCastException.
                sessionToken = (String) BaseCampaign.readValue(reader);
            } else if ("refreshInterval".equals(name)) {
                refreshInterval = (String) BaseCampaign.readValue(reader);
            } else if ("campaigns".equals(name)) {
                // campaigns must be an array; each element is built by BaseCampaign.read, and one
                // unknown campaign type aborts the whole parse with an exception.
                reader.beginArray();
                while (reader.hasNext()) {
                    campaigns.add(BaseCampaign.read(reader));
                }
                reader.endArray();
            } else {
                // Skipping the value of an unknown name keeps the reader in step with the object.
                reader.skipValue();
            }
        }
        reader.endObject();
    }
}
