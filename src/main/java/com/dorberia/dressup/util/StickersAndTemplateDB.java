/*
 * Stores app data in shared preferences and serves sticker and template listings from a cached
 * JSON metadata tree. setMetaData saves the whole tree, and getDataSet, getShopResourcesList and
 * getResourcePath parse it again on each call, find the requested folder at any depth and build
 * S3DataModel entries whose paths point into that folder. The path field carries the folder prefix
 * from getJsonObject to the list builders, so that lookup must succeed before items are read. A
 * separate JSON string list records saved pro items.
 */
package com.dorberia.dressup.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorberia.dressup.models.S3DataModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public class StickersAndTemplateDB {
    /**
     * The same preferences file is also used by SliderLogic, so these keys must not collide with
     * its keys.
     */
    private static final String META_DATA = "META_DATA";
    private static final String SAVED_PRO_DATA_LIST = "SAVED_PRO_DATA_LIST";
    private static final String AD_CLICKED_STICKER = "AD_CLICKED_STICKER";
    private static StickersAndTemplateDB instance;
    public SharedPreferences preferences;
    /**
     * Folder prefix such as "a/b/stickers/", left by the last successful getJsonObject and read by
     * the list builders; it is not cleared between calls.
     */
    public String path = "";

    private StickersAndTemplateDB(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Builds one list per category key from a folder whose values are objects of item objects.
     * Items are filtered by contentType, and each item path is prefix, optional parentName,
     * category and filename, each part ending in "/". A category whose items are all filtered out
     * still appears with an empty list.
     */
    private Map<String, List<S3DataModel>> getHashMap(Set<Map.Entry<String, JsonElement>> entrySet, ContentType contentType, @Nullable String parentName) {
        Map<String, List<S3DataModel>> hashMap = new HashMap<>();
        Gson gson = new Gson();
        Type type = new HashMapTypeToken().getType();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            List<S3DataModel> dataModelList = new ArrayList<>();
            // With path "shop/", parentName "spring" and key "hats", dataPath is
            // "shop/spring/hats/".
            String dataPath = path + (parentName == null ? "" : (parentName + "/")) + entry.getKey() + "/";
            // Each category value must be a JSON object, otherwise getAsJsonObject throws.
            JsonObject jsonObject1 = entry.getValue().getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entries = jsonObject1.entrySet();
            for (Map.Entry<String, JsonElement> entry1 : entries) {
                S3DataModel dataModel = gson.fromJson(entry1.getValue(), type);
                dataModel.setPath(new StringBuilder().append(dataPath).append(dataModel.getFilename()).append("/").toString());
                // Because && binds tighter than ||, FETCH_ALL keeps everything, SHOP_ONLY keeps
                // every non-zero type plus any item matching its own getType(), and any other type
                // keeps only exact matches.
                if (contentType == ContentType.FETCH_ALL
                        || contentType == ContentType.SHOP_ONLY && dataModel.getType() != 0
                        || dataModel.getType() == contentType.getType()
                ) {
                    // Under FETCH_ALL, type 0 items go to the front, and each insert at index 0
                    // reverses their order, so types [1,0,2,0] become [0 (second), 0 (first), 1,
                    // 2].
                    if (contentType == ContentType.FETCH_ALL && dataModel.getType() == 0) {
                        dataModelList.add(0, dataModel);
                    } else
                        dataModelList.add(dataModel);
                }
            }
            // A repeated key replaces the earlier list.
            hashMap.put(entry.getKey(), dataModelList);
        }
        return hashMap;
    }

    public static StickersAndTemplateDB getInstance(Context context) {
        if (instance == null) {
            instance = new StickersAndTemplateDB(context);
        }
        return instance;
    }

    /**
     * Depth-first search for the object stored under the folder's key. A direct child wins;
     * otherwise each child is searched in turn, the first hit returns, and each enclosing key is
     * prepended to path as the recursion unwinds. For {"a":{"b":{"stickers":{}}}}, path becomes
     * "stickers/", then "b/stickers/", then "a/b/stickers/". When nothing matches, the method
     * returns null and leaves path unchanged.
     */
    private JsonObject getJsonObject(S3Folders folder, JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            JsonElement element = jsonObject.get(folder.getFolders());
            if (element != null) {
                path = folder.getFolders() + "/";
                // The matched value must be an object, otherwise getAsJsonObject throws.
                return element.getAsJsonObject();
            } else {
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    String key = entry.getKey();
                    if (key.equals(folder.getFolders())) {
                        path = key + "/";
                        return entry.getValue().getAsJsonObject();
                    } else {
                        JsonObject jsonObject1 = getJsonObject(folder, entry.getValue());
                        if (jsonObject1 != null) {
                            StringBuilder builder = new StringBuilder();
                            path = builder.append(key).append("/").append(path).toString();
                            return jsonObject1;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first search as getJsonObject, but it returns the prefix instead of storing it
     * and returns "" when parentName is absent. With the tree above, "stickers" gives
     * "a/b/stickers/". The local path shadows the field, so the field is never touched.
     */
    private String getPath(String parentName, JsonElement jsonElement) {
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            JsonElement element = jsonObject.get(parentName);
            if (element != null) {   // if folder or sub folder contain resource
                return parentName + "/";
            } else {
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    String key = entry.getKey();
                    if (key.equals(parentName)) {
                        return key + "/";
                    } else {
                        String path = getPath(parentName, entry.getValue());
                        if (!path.equals(""))  // if folder or sub folder contain resource
                            return key + "/" + path;
                    }
                }
            }
        }
        return ""; // means folder does not contain parent element
    }

    /**
     * Reads the whole list, appends the new item and writes the list back as JSON; duplicates are
     * kept, and apply() saves asynchronously.
     */
    public void addInSavedProDataList(String data) {
        List<String> dataList = getSavedProDataList();
        dataList.add(data);
        Gson gson = new Gson();
        String dataListJson = gson.toJson(dataList);
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString(SAVED_PRO_DATA_LIST, dataListJson);
        preferencesEditor.apply();
    }

    public void clearSavedContentList() {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // Stores "" rather than removing the key; getSavedProDataList still returns an empty list
        // because Gson parses "" to null.
        preferencesEditor.putString(SAVED_PRO_DATA_LIST, "");
        preferencesEditor.apply();
    }

    public List<S3DataModel> getDataSet(S3Folders folder, ContentType contentType) {
        List<S3DataModel> userResourcesList = new ArrayList<>();
        Gson gson = new Gson();

        // The metadata is parsed again on each call, so results always follow the last
        // setMetaData.
        JsonElement value = gson.fromJson(getMetaData(), JsonElement.class);
        // Returns an empty list when the folder is missing or metadata is empty, since
        // folderBody is then null.
        JsonObject folderBody = getJsonObject(folder, value);
        if (folderBody == null) {
            return userResourcesList;
        }

        Type type = new DataSetTypeToken().getType();
        Set<Map.Entry<String, JsonElement>> entries = folderBody.entrySet();
        // This folder holds items directly, with no category level, so each item path is the found
        // prefix plus the filename.
        for (Map.Entry<String, JsonElement> entry : entries) {
            S3DataModel dataModel = gson.fromJson(entry.getValue(), type);
            dataModel.setPath(path + dataModel.getFilename() + "/");
            // Same filter and type-0-first ordering as getHashMap, with the terms written in a
            // different order.
            if (contentType == ContentType.SHOP_ONLY && dataModel.getType() != 0 || contentType == ContentType.FETCH_ALL || dataModel.getType() == contentType.getType()) {
                if (contentType == ContentType.FETCH_ALL && dataModel.getType() == 0) {
                    userResourcesList.add(0, dataModel);
                } else {
                    userResourcesList.add(dataModel);
                }
            }
        }
        return userResourcesList;
    }

    @SuppressWarnings("unchecked")
    public List<String> getSavedProDataList() {
        Gson gson = new Gson();
        Type type = new SavedProDataListTypeToken().getType();
        // A missing key yields null, which Gson returns as null, so the fallback gives callers an
        // empty list instead.
        List<String> listData = gson.fromJson(preferences.getString(SAVED_PRO_DATA_LIST, null), type);
        return listData == null ? new ArrayList<String>() : listData;
    }

    /**
     * Returns category lists for a shop folder, or an empty map when the folder is not found.
     * OUTLOOKS adds one level, parent then category then items: categories from every parent merge
     * into one map with the parent name in each path, and a category name repeated under two
     * parents keeps only the later one.
     */
    public Map<String, List<S3DataModel>> getShopResourcesList(S3Folders shopTemplate, ContentType contentType) {
        Gson gson = new Gson();
        JsonElement value = gson.fromJson(getMetaData(), JsonElement.class);
        JsonObject shopFolder = getJsonObject(shopTemplate, value);
        if (shopFolder == null) {
            return new HashMap<>();
        }
        if (shopTemplate == S3Folders.OUTLOOKS) {
            Map<String, List<S3DataModel>> hashMap = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : shopFolder.entrySet()){
                JsonObject jsonObject = entry.getValue().getAsJsonObject();
                hashMap.putAll(getHashMap(jsonObject.entrySet(), contentType, entry.getKey()));
            }
            return hashMap;
        } else {
            return getHashMap(shopFolder.entrySet(), contentType,null);
        }
    }

    /**
     * Replaces the whole metadata tree at once; nothing is merged.
     */
    public void setMetaData(String shopMetaData) {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString(META_DATA, shopMetaData);
        preferencesEditor.apply();
    }

    public String getMetaData() {
        // Defaults to "", which Gson parses to null, so lookups then return an empty result.
        return preferences.getString(META_DATA, "");
    }

    /**
     * Remembers the path of the locked item whose "watch video" button was tapped last.
     */
    public void setAdClickedSticker(String path) {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString(AD_CLICKED_STICKER, path);
        preferencesEditor.apply();
    }

    /**
     * Returns the folder prefix of resourceName within the metadata, or "" when the name is not
     * present.
     */
    public String getResourcePath(String resourceName){
        Gson gson = new Gson();
        JsonElement value = gson.fromJson(getMetaData(), JsonElement.class);
        String path = getPath(resourceName, value);
        return path;
    }
}
