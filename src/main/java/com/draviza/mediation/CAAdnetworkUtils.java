/*
 * Keeps one JSON entry for each triple of network value, format name and placeholder value, and
 * each entry holds the seven counters in COUNTS. Every public synchronized method reads the whole
 * array from prefs, changes it and writes the whole array back, so the class lock stops two
 * updates from overwriting each other. Requests are counted against the placeholder a network
 * loaded for, and impressions and clicks against the one it was shown for. Counts never go below
 * zero, because every change passes through add.
 */
package com.draviza.mediation;

import com.draviza.mediation.helper.JSONClass;
import com.draviza.mediation.helper.PlayerPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request, impression and click counts per network, format and placeholder, kept in prefs as a
 * JSON array until a sync has delivered them. getStats gives the array that the sync sends;
 * deleteStats takes off exactly what was sent, so counts added while the sync ran are kept.
 */
public class CAAdnetworkUtils {

    /**
     * Prefs key of the whole JSON array; each save and each deleteStats overwrites the stored
     * string in full.
     */
    public static final String STATS_KEY = "draviza_stats";

    public static final String REQUESTS = "requests";
    public static final String SESSION_REQUESTS = "sessionRequests";
    public static final String FAILOVER_REQUESTS = "failOverRequests";
    public static final String IMPRESSIONS = "impressions";
    public static final String SESSION_IMPRESSIONS = "sessionImpressions";
    public static final String CLICKS = "clicks";
    public static final String SESSION_CLICKS = "sessionClicks";
    /**
     * deleteStats subtracts only these keys and hasCounts checks only these keys, so a new counter
     * must be listed here; otherwise it is never taken off after a sync, and an entry holding only
     * that counter is dropped.
     */
    public static final String[] COUNTS = {REQUESTS, SESSION_REQUESTS, FAILOVER_REQUESTS, IMPRESSIONS,
            SESSION_IMPRESSIONS, CLICKS, SESSION_CLICKS};

    public static synchronized void saveAdNetworkRequest(AdNetwork adNetwork, boolean isSessionStart, boolean isFailOver) {
        JSONArray stats = readStats();
        // Keyed by loadedForPlaceholderName, so the adapter's placeholder must be set before this
        // call; otherwise the count lands on whatever placeholder the field last held, which is
        // Default at first.
        JSONObject entry = findOrAdd(stats, adNetwork, adNetwork.loadedForPlaceholderName.getValue());
        add(entry, REQUESTS, 1);
        if (isSessionStart)
            add(entry, SESSION_REQUESTS, 1);
        if (isFailOver)
            add(entry, FAILOVER_REQUESTS, 1);
        // The entry was changed in place inside stats, so writing the full array back is what
        // persists the change.
        PlayerPrefs.SetString(STATS_KEY, stats.toString());
    }

    public static synchronized void saveAdNetworkImpression(AdNetwork adNetwork, boolean isSessionStart) {
        JSONArray stats = readStats();
        // Impressions and clicks use shownForPlaceholder, so one network can have separate entries
        // for the placeholder it loaded for and the one it was shown on.
        JSONObject entry = findOrAdd(stats, adNetwork, adNetwork.shownForPlaceholder.getValue());
        add(entry, IMPRESSIONS, 1);
        if (isSessionStart)
            add(entry, SESSION_IMPRESSIONS, 1);
        PlayerPrefs.SetString(STATS_KEY, stats.toString());
    }

    public static synchronized void saveAdNetworkClick(AdNetwork adNetwork, boolean isSessionStart) {
        JSONArray stats = readStats();
        JSONObject entry = findOrAdd(stats, adNetwork, adNetwork.shownForPlaceholder.getValue());
        add(entry, CLICKS, 1);
        if (isSessionStart)
            add(entry, SESSION_CLICKS, 1);
        PlayerPrefs.SetString(STATS_KEY, stats.toString());
    }

    /**
     * The stored stats as a JSON array string, "[]" when none.
     */
    public static synchronized String getStats() {
        return readStats().toString();
    }

    /**
     * Subtracts the counts of the sent stats (the string getStats gave for that sync) from the
     * stored ones and drops entries left at zero.
     */
    public static synchronized void deleteStats(String sentStats) {
        JSONArray sent;
        try {
            // An unparsable sent string returns before anything is read or written, so the stored
            // counts stay for the next sync.
            sent = new JSONArray(sentStats);
        } catch (Exception e) {
            return;
        }
        JSONArray stats = readStats();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject sentEntry = JSONClass.getJsonObject(sent, i);
            if (sentEntry == null)
                continue;
            // A sent entry missing adID or placeholder looks up -1, while find reads those fields
            // as -2 when a stored entry lacks them, so a malformed entry never pairs with one; a
            // sent entry with no match is skipped.
            JSONObject entry = find(stats, JSONClass.getInt(sentEntry, "adID", -1),
                    sentEntry.optString("adFormat"), JSONClass.getInt(sentEntry, "placeholder", -1));
            if (entry != null) {
                // Worked example: stored requests 7 and sent requests 5 (two requests came in
                // during the sync) leaves 2; if only 3 were stored, add clamps the result to 0
                // instead of -2.
                for (String key : COUNTS)
                    add(entry, key, -JSONClass.getInt(sentEntry, key, 0));
            }
        }
        // The array is rebuilt rather than edited in place, and it keeps only entries where
        // hasCounts finds a positive counter, so an entry whose counters all reached zero
        // disappears.
        JSONArray left = new JSONArray();
        for (int i = 0; i < stats.length(); i++) {
            JSONObject entry = JSONClass.getJsonObject(stats, i);
            if (entry != null && hasCounts(entry))
                JSONClass.putJsonObject(left, entry);
        }
        PlayerPrefs.SetString(STATS_KEY, left.toString());
    }

    /**
     * Public and not synchronized itself; the synchronized methods call it while holding the class
     * lock.
     */
    public static JSONArray readStats() {
        try {
            // A missing key yields an empty array, and a stored string that fails to parse also
            // reads as empty, so the next save replaces it with only the new entry.
            return new JSONArray(PlayerPrefs.GetString(STATS_KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Returns the entry for the caller to edit in place; a new entry is appended to stats with
     * only its three key fields, and add creates each counter later, starting from 0.
     */
    public static JSONObject findOrAdd(JSONArray stats, AdNetwork adNetwork, int placeholder) {
        JSONObject entry = find(stats, adNetwork.networkName.getValue(), adNetwork.format.name(), placeholder);
        if (entry == null) {
            entry = new JSONObject();
            JSONClass.putInt(entry, "adID", adNetwork.networkName.getValue());
            JSONClass.putString(entry, "adFormat", adNetwork.format.name());
            JSONClass.putInt(entry, "placeholder", placeholder);
            JSONClass.putJsonObject(stats, entry);
        }
        return entry;
    }

    /**
     * Linear scan where the first entry matching all three fields wins; findOrAdd appends only
     * when none is found, so each key normally has one entry.
     */
    public static JSONObject find(JSONArray stats, int adID, String adFormat, int placeholder) {
        for (int i = 0; i < stats.length(); i++) {
            JSONObject entry = JSONClass.getJsonObject(stats, i);
            if (entry != null && JSONClass.getInt(entry, "adID", -2) == adID
                    && adFormat.equals(entry.optString("adFormat"))
                    && JSONClass.getInt(entry, "placeholder", -2) == placeholder)
                return entry;
        }
        return null;
    }

    public static void add(JSONObject entry, String key, int amount) {
        // Math.max(0, ...) clamps the sum, so a count of 2 plus -5 is stored as 0, not -3.
        JSONClass.putInt(entry, key, Math.max(0, JSONClass.getInt(entry, key, 0) + amount));
    }

    /**
     * True as soon as any listed counter is above zero; the adID, adFormat and placeholder fields
     * are not looked at.
     */
    public static boolean hasCounts(JSONObject entry) {
        for (String key : COUNTS) {
            if (JSONClass.getInt(entry, key, 0) > 0)
                return true;
        }
        return false;
    }
}
