/*
 * Builds the form POSTs the mediation SDK sends to its server and queues them: the device sync
 * that also carries stored stats, the app registration, and the auto-mediation lookup for one
 * format and scene. Each request starts from appParams (app key, package name, platform code) and
 * adds its own fields. send logs each request and puts it on the one Volley queue held by the
 * shared instance. The response and error listeners keep the caller's values (flag, stats, format,
 * scene index), so the NetworkResponseListener can tell which request answered.
 */
package com.draviza.mediation.networking;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.helper.PlayerPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * The mediation server's requests, sent as form POSTs through one Volley queue. Volley delivers
 * the results on the main thread to the NetworkResponseListener given.
 */
public class VolleyWebService {

    /**
     * Created on the first getWebService call; all callers then share it and its queue.
     */
    public static VolleyWebService instance = null;
    public RequestQueue requestQueue;

    public static VolleyWebService getWebService() {
        if (instance == null) {
            instance = new VolleyWebService();
        }
        return instance;
    }

    /**
     * The queue is built once from the application context, so it does not keep a passed-in
     * Activity alive. The contexts given on later calls are not used for the queue.
     */
    public RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Sends the stored stats and asks for the app's mediation config. Flag 2 is the sync made at
     * start, whose answer is the config (onSyncUserDevice*); any other flag is a stats send
     * during the session (onSendMediationStats*).
     */
    public void startSyncUserDevice(Context context, String tag, final NetworkResponseListener listener, final int nFlag, final String stats) {
        // Sync requests also carry the device's ANDROID_ID, the stored session token (empty before
        // one is saved) and the flag as text. For example, flag 2 is sent as requestType "2".
        Map<String, String> params = appParams(context);
        params.put("deviceID", deviceId(context));
        params.put("sessionToken", PlayerPrefs.GetString("sessionToken", ""));
        params.put("requestType", String.valueOf(nFlag));
        params.put("stats", stats);

        send(context, tag, NetworkUtils.getRequestUrl(NetworkUtils.SYNC_USER_DEVICE), params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The flag is read from the captured final parameter, so each response is
                        // routed by the flag its own request was sent with, even when several
                        // syncs are in flight.
                        if (nFlag == 2)
                            listener.onSyncUserDeviceCompleted(response, stats);
                        else
                            listener.onSendMediationStatsCompleted(response, stats);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are passed on as the VolleyError's string form; String.valueOf
                        // gives "null" rather than throwing if error is null.
                        if (nFlag == 2)
                            listener.onSyncUserDeviceError(String.valueOf(error));
                        else
                            listener.onSendMediationStatsError(String.valueOf(error));
                    }
                });
    }

    /**
     * Registers the app with the server; the answer is only logged.
     */
    public void syncApp(Context context, String appId) {
        // Unlike the other two requests, this one sends no session token and no device id, only
        // the common fields plus the given app id.
        Map<String, String> params = appParams(context);
        params.put("appID", appId);
        send(context, "syncApp", NetworkUtils.getRequestUrl(NetworkUtils.SYNC_APP), params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, "VolleyWebService", "syncApp", "response", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CALogManager.Instance().Log(CALogManager.LogType.INFO, "VolleyWebService", "syncApp", "error", String.valueOf(error));
                    }
                });
    }

    /**
     * Asks the auto-mediation (RTB) list of networks for one format of one scene.
     */
    public void getAdnetworkFromApi(Context context, String tag, final NetworkResponseListener listener, String bundleIdentifier,
                                    final AdFormat adFormat, final int sceneIndex, PlaceholderName placeholderName) {
        // appParams already put the package name under bundleIdentifier; the next line overwrites
        // it with the caller's value because both use the same key.
        Map<String, String> params = appParams(context);
        params.put("bundleIdentifier", bundleIdentifier);
        // The format is sent as its enum constant name and the placeholder as its integer code.
        params.put("adFormat", adFormat.name());
        params.put("placeholder", String.valueOf(placeholderName.getValue()));
        params.put("sessionToken", PlayerPrefs.GetString("sessionToken", ""));

        send(context, tag, NetworkUtils.getRequestUrl(NetworkUtils.AUTO_MEDIATION), params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // adFormat and sceneIndex are echoed back so the listener can match the
                        // answer to the scene that asked. The server's response text is passed on
                        // untouched.
                        listener.onLoadAutoMediationSuccess(response, adFormat, sceneIndex);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The VolleyError is dropped here; only the format and scene reach the
                        // listener.
                        listener.onLoadAutoMediationFailed(adFormat, sceneIndex);
                    }
                });
    }

    /**
     * Returns a new mutable map on each call, so each request can add its own fields without
     * touching another's. The app key and platform are read from DraviZa.Instance().
     */
    public Map<String, String> appParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", DraviZa.Instance().appKey);
        params.put("bundleIdentifier", context.getPackageName());
        params.put("platform", String.valueOf(DraviZa.Instance().platform.getValue()));
        return params;
    }

    /**
     * ANDROID_ID can be null; an empty string is sent in its place so the deviceID field is always
     * present.
     */
    public String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public void send(Context context, String tag, String url, final Map<String, String> params,
                     Response.Listener<String> onResponse, Response.ErrorListener onError) {
        CALogManager.Instance().SafeLog(CALogManager.LogType.INFO, "VolleyWebService", "send", url, params.toString());
        // Volley takes the POST form body from getParams, which here returns the caller's map as
        // given.
        StringRequest request = new StringRequest(Request.Method.POST, url, onResponse, onError) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // The tag lets callers cancel a group of these requests on the queue with cancelAll(tag).
        request.setTag(tag);
        getRequestQueue(context).add(request);
    }
}
