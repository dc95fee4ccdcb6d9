package com.draviza.mediation.networking;

import com.draviza.mediation.constants.AdFormat;

/**
 * Results of the mediation server requests made through VolleyWebService. params is the stats
 * string the request carried, so that exactly those stats can be deleted once accepted.
 */
public interface NetworkResponseListener {
    void onSyncUserDeviceCompleted(String sJSON, String params);

    void onSyncUserDeviceError(String sMessage);

    void onSendMediationStatsCompleted(String sJSON, String params);

    void onSendMediationStatsError(String errorMessage);

    void onLoadAutoMediationSuccess(String response, AdFormat adFormat, int sceneIndex);

    void onLoadAutoMediationFailed(AdFormat adFormat, int sceneIndex);
}
