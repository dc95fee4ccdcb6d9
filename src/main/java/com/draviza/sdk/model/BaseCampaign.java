/*
 * Models one campaign of the session reply and tracks its download state. read turns a JSON object
 * into a field map through readObject and readValue, then builds the subclass its campaignType
 * names; the constructor pulls the shared fields out of that map. While caching, setCacheResult is
 * called once per downloaded URL, marks entries of imagePathsMap, and once isCached holds sets
 * campaignState and reports through finishCaching, which tells cacheCallback at most once. Banner
 * and immersive kinds instead keep a state per size in creativeStates and cached URLs in
 * cachedCreatives through recordCreative.
 */
package com.draviza.sdk.model;

import android.util.JsonReader;
import android.util.JsonToken;

import com.draviza.sdk.CacheCallback;
import com.draviza.sdk.immersiveads.ImmersiveAdAspectRatioSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * A campaign of the session reply. Image kinds (interstitial, icon, native) cache the images of
 * getImagePathsMap; video kinds add a video; banner and immersive kinds cache one creative per
 * size, named in "creatives".
 */
public class BaseCampaign {

    /**
     * Names must match the server's campaignType text exactly, since valueOf is used; an unknown
     * or missing type throws and aborts reading the campaign.
     */
    public enum CampaignType {INTERSTITIALAD, VIDEOAD, REWARDEDAD, BANNERAD, NATIVEAD, ICONAD, IMMERSIVE_IMAGE, IMMERSIVE_VIDEO}

    public enum CampaignState {None, Caching, Cached, Failed}

    public static class AppToPromote {
        public String id;

        public String getId() {
            return id;
        }
    }

    public String campaignId;
    public CampaignType campaignType;
    public String imageUrl;
    public String clickUrl;
    public boolean redirectionEnabled;
    public AppToPromote appToPromote = new AppToPromote();
    /**
     * None until caching reports in; in the shown code only setCacheResult and
     * VideoCampaign.setVideoCached move it to Cached or Failed.
     */
    public CampaignState campaignState = CampaignState.None;
    /**
     * True once no entry of imagePathsMap is still FALSE; with no imageUrl the map is empty, so
     * the first successful result sets it.
     */
    public boolean campaignMainImageCached;
    /**
     * Image URL -> Boolean.TRUE once cached.
     */
    public HashMap<String, Object> imagePathsMap = new HashMap<>();
    /**
     * Creative per size name (banner size or immersive aspect ratio) and the URLs cached so far.
     */
    public HashMap<String, String> creatives = new HashMap<>();
    public HashMap<String, CampaignState> creativeStates = new HashMap<>();
    /**
     * Holds URLs as setCacheResult receives them; lookups compare them with creative URLs whose
     * spaces are removed.
     */
    public HashSet<String> cachedCreatives = new HashSet<>();
    /**
     * Told when caching through RequestQueueManager's callbacks ends; set by CampaignFetcher.
     */
    public CacheCallback cacheCallback;

    public BaseCampaign(Map<String, Object> fields) {
        campaignId = (String) fields.get("campaignID");
        // A missing campaignType makes valueOf throw on null.
        campaignType = CampaignType.valueOf((String) fields.get("campaignType"));
        imageUrl = (String) fields.get("imageUrl");
        clickUrl = (String) fields.get("clickUrl");
        // redirection may arrive as a number or a boolean; readValue turns both into text, so "1"
        // or "true" enable it and anything else, absence included, leaves it off.
        redirectionEnabled = "1".equals(fields.get("redirection")) || "true".equals(fields.get("redirection"));
        Object app = fields.get("appToPromote");
        if (app instanceof Map) {
            appToPromote.id = (String) ((Map) app).get("id");
        }
        // Only a non-empty main image is tracked, starting as not cached.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            imagePathsMap.put(imageUrl, Boolean.FALSE);
        }
        Object creativeMap = fields.get("creatives");
        if (creativeMap instanceof Map) {
            // Keys and values are cast to String, so a creative given as a nested object or list
            // throws ClassCastException.
            for (Object key : ((Map) creativeMap).keySet()) {
                creatives.put((String) key, (String) ((Map) creativeMap).get(key));
            }
        }
    }

    /**
     * Reads one campaign object of the session reply and builds the kind its campaignType names.
     */
    public static BaseCampaign read(JsonReader reader) throws IOException {
        Map<String, Object> fields = readObject(reader);
        // Types without a case here, such as interstitial, icon and native, get the base class.
        switch (CampaignType.valueOf((String) fields.get("campaignType"))) {
            case VIDEOAD:
                return new VideoCampaign(fields);
            case REWARDEDAD:
                return new RewardedCampaign(fields);
            case BANNERAD:
                return new BannerCampaign(fields);
            case IMMERSIVE_IMAGE:
                return new ImmersiveImageCampaign(fields);
            case IMMERSIVE_VIDEO:
                return new ImmersiveVideoCampaign(fields);
            default:
                return new BaseCampaign(fields);
        }
    }

    /**
     * Values become strings (numbers and booleans as their text), objects maps and arrays lists.
     */
    public static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> fields = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Object value = readValue(reader);
            // JSON nulls are left out, so fields.get gives null for them just as for absent names.
            if (value != null) {
                fields.put(name, value);
            }
        }
        reader.endObject();
        return fields;
    }

    public static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) {
            return readObject(reader);
        } else if (token == JsonToken.BEGIN_ARRAY) {
            ArrayList<Object> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(readValue(reader));
            }
            reader.endArray();
            return list;
        } else if (token == JsonToken.BOOLEAN) {
            // Booleans become "true" or "false", which the text checks such as the redirection one
            // rely on.
            return String.valueOf(reader.nextBoolean());
        } else if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Strings and numbers both come back as text through nextString, so 300 becomes "300".
        return reader.nextString();
    }

    public String getCampaignId() {
        return campaignId;
    }

    public CampaignType getCampaignType() {
        return campaignType;
    }

    public AppToPromote getAppToPromote() {
        return appToPromote;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public boolean isRedirectionEnabled() {
        return redirectionEnabled;
    }

    public HashMap<String, Object> getImagePathsMap() {
        return imagePathsMap;
    }

    public boolean isCampaignMainImageCached() {
        return campaignMainImageCached;
    }

    public CampaignState getCampaignState() {
        return campaignState;
    }

    public void setCampaignState(CampaignState state) {
        campaignState = state;
    }

    public String getImmersiveAdCreativeUrl(ImmersiveAdAspectRatioSize aspectRatioSize) {
        return creatives.get(aspectRatioSize.getAspectRatio());
    }

    public boolean isImmersiveCached(ImmersiveAdAspectRatioSize aspectRatioSize) {
        String url = getImmersiveAdCreativeUrl(aspectRatioSize);
        // The creative URL loses its spaces before the lookup, to match the URLs downloads report.
        return url != null && cachedCreatives.contains(url.replace(" ", ""));
    }

    /**
     * Records one downloaded (or failed) image. Once every image is cached the campaign is Cached;
     * a failure makes it Failed. Either end is told to cacheCallback once.
     */
    public void setCacheResult(boolean success, String url) {
        // One failed download fails the whole campaign, even if other images arrived, and ends
        // caching at once.
        if (!success) {
            campaignState = CampaignState.Failed;
            finishCaching(false);
            return;
        }
        for (String key : imagePathsMap.keySet()) {
            // Keys stay as the server sent them; the reported url is matched against each key with
            // spaces removed, so key "a b.png" matches url "ab.png".
            if (key.replace(" ", "").equals(url)) {
                imagePathsMap.put(key, Boolean.TRUE);
            }
        }
        // Checked after each success, so the last outstanding image flips the flag; e.g. with two
        // images the first call leaves one FALSE and the second sets it.
        if (!imagePathsMap.containsValue(Boolean.FALSE)) {
            campaignMainImageCached = true;
        }
        // Goes through isCached so VideoCampaign also waits for its video before the campaign is
        // Cached.
        if (isCached()) {
            campaignState = CampaignState.Cached;
            finishCaching(true);
        }
    }

    /**
     * Whether everything this kind shows is cached.
     */
    public boolean isCached() {
        return campaignMainImageCached;
    }

    public final void finishCaching(boolean success) {
        // Cleared before being called, so a second result, or a call made from inside the
        // callback, finds null and reports nothing.
        CacheCallback callback = cacheCallback;
        cacheCallback = null;
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * Records a creative of a banner or immersive campaign and the state of each size it serves.
     */
    public final void recordCreative(boolean success, String url) {
        // A later failure for the same URL takes it back out.
        if (success) {
            cachedCreatives.add(url);
        } else {
            cachedCreatives.remove(url);
        }
        for (Map.Entry<String, String> entry : creatives.entrySet()) {
            // One URL may serve several sizes; each size it serves gets the same state.
            if (entry.getValue() != null && entry.getValue().replace(" ", "").equals(url)) {
                creativeStates.put(entry.getKey(), success ? CampaignState.Cached : CampaignState.Failed);
            }
        }
    }
}
