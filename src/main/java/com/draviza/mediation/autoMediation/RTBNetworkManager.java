/*
 * Connects RTBManager to the server side of auto-mediation. SendPostRequest hands a request to
 * ServerConfig, and the two handlers turn its result into exactly one RTBManager call:
 * onRequestSucceedWithScene or onRequestFailed. A response counts as success only if it parses
 * with Gson, its message contains "completed", and it has a non-empty sequence list. Only the
 * first sequence is used to build the CAScene for the requested format.
 */
package com.draviza.mediation.autoMediation;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.models.AppMediationDetail;
import com.draviza.mediation.models.CAInteractivelMediationDetails;
import com.draviza.mediation.models.CAInterstitialMediationDetails;
import com.draviza.mediation.models.CARewardedVideoMediationDetails;
import com.draviza.mediation.models.CAScene;
import com.draviza.mediation.models.RTBMediationDetail;
import com.draviza.mediation.networking.ServerConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class RTBNetworkManager
{
    /**
     * Shared instance, created on the first call to Instance().
     */
    public static RTBNetworkManager instance;

    public static RTBNetworkManager Instance()
    {
        if(instance == null)
        {
            instance = new RTBNetworkManager();
        }
        return instance;
    }


    /**
     * Parses the auto-mediation response and reports either success or failure for this scene and
     * format. A null, empty or unparseable response is reported as a failure.
     */
    public void onLoadAutoMediationSuccess(String response, AdFormat adFormat, int sceneIndex)
    {
        RTBMediationDetail RTBMediationDetail = null;
        try {
            if (response != null) RTBMediationDetail = new Gson().fromJson(response, RTBMediationDetail.class);
        } catch (JsonParseException e) {
            RTBMediationDetail = null;
        }
        if (RTBMediationDetail != null)
        {
            RTBMediationDetail.printDetail();
            CAScene retCAScene = null;
            // A substring match: any message containing "completed" passes. A null message or null
            // sequences leaves retCAScene null, which reports a failure below.
            if(RTBMediationDetail.message != null && RTBMediationDetail.message.contains("completed"))
            {
                if(RTBMediationDetail.sequences != null)
                {
                    // The CAScene is created as soon as the sequence list is non-empty, before the
                    // format's detail list is checked. So a first sequence with an empty or null
                    // detail list still counts as success. For example, REWARDED with
                    // sequences=[{rewardedVideoAdsDetail: []}] succeeds with rewardedVideoDetails
                    // left unset.
                    if(adFormat == AdFormat.INTERSTITIAL
                            && RTBMediationDetail.sequences.size() > 0) {
                        retCAScene = new CAScene();
                        RTBMediationDetail.Sequences firstSequences = RTBMediationDetail.sequences.get(0);
                        if (firstSequences.interstitialAdsDetail != null && firstSequences.interstitialAdsDetail.size() > 0)
                        {
                            int count = firstSequences.interstitialAdsDetail.size();
                            // Only the field for the requested format is set; the other format
                            // fields of the returned CAScene are left untouched.
                            retCAScene.interstitialAndVideoDetails = new CAInterstitialMediationDetails();
                            for (int i = 0; i < count; i++)
                            {

                            }
                        }
                    }

                    else if(adFormat == AdFormat.REWARDED
                            && RTBMediationDetail.sequences.size() > 0) {
                        retCAScene = new CAScene();
                        RTBMediationDetail.Sequences firstSequences = RTBMediationDetail.sequences.get(0);
                        if (firstSequences.rewardedVideoAdsDetail != null && firstSequences.rewardedVideoAdsDetail.size() > 0)
                        {
                            int count = firstSequences.rewardedVideoAdsDetail.size();
                            retCAScene.rewardedVideoDetails = new CARewardedVideoMediationDetails();
                            for (int i = 0; i < count; i++)
                            {
                            }
                        }
                    }
                    else if(adFormat == AdFormat.INTERACTIVE
                            && RTBMediationDetail.sequences.size() > 0) {
                        retCAScene = new CAScene();
                        RTBMediationDetail.Sequences firstSequences = RTBMediationDetail.sequences.get(0);
                        if (firstSequences.interactiveAdsDetail != null && firstSequences.interactiveAdsDetail.size() > 0)
                        {
                            int count = firstSequences.interactiveAdsDetail.size();
                            retCAScene.interactiveDetails = new CAInteractivelMediationDetails();
                            for (int i = 0; i < count; i++)
                            {
                            }
                        }
                    }
                }
            }

            // retCAScene is non-null only when one of the three format branches matched, so any
            // other AdFormat is reported as a failure.
            if(retCAScene != null) {
                RTBManager.Instance().onRequestSucceedWithScene(adFormat,sceneIndex,retCAScene);
            } else {
                RTBManager.Instance().onRequestFailed(adFormat,sceneIndex);
            }
        }
        else
        {
            // Reached for a null response or one Gson could not parse.
            RTBManager.Instance().onRequestFailed(adFormat,sceneIndex);
        }
    }

    /**
     * Passes the format, scene index and placeholder to ServerConfig unchanged; the handlers here
     * use that same format and index to update the matching RTBManager scene.
     */
    public void SendPostRequest(AdFormat adFormat,int sceneIndex,PlaceholderName placeholderName) {
        ServerConfig.Instance().getAdNetworksListFromAPI(adFormat, sceneIndex,placeholderName);
    }

    /**
     * A failed transport is reported the same way as an unusable response, so the scene becomes
     * Failed and can be fetched again.
     */
    public void onLoadAutoMediationFailed(AdFormat adFormat,int sceneIndex) {
        RTBManager.Instance().onRequestFailed(adFormat,sceneIndex);
    }
}
