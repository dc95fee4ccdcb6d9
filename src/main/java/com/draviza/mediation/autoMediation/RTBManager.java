/*
 * Tracks one auto-mediation request state per scene and per ad format (interstitial, rewarded,
 * interactive), and starts or settles requests for them. initialize must run first, because every
 * other method indexes the scenes array it builds. fetchAdNetworkFromAPI checks the format's state
 * and calls getRTBAdNetwork, which marks the format Requested and asks RTBNetworkManager to send
 * the request. RTBNetworkManager later calls onRequestFailed or onRequestSucceedWithScene, which
 * store the outcome and notify DraviZa.
 */
package com.draviza.mediation.autoMediation;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.models.CAScene;

public class RTBManager
{
    /**
     * Shared instance, created on the first call to Instance() and reused after that.
     */
    public static RTBManager instance;
    /**
     * One entry per scene given to initialize, in the same order, so a sceneIndex means the same
     * scene here and in the CAScene array; it stays null until initialize runs.
     */
    public RTBScene[] scenes;

    public static RTBManager Instance()
    {
        if(instance == null)
        {
            instance = new RTBManager();
        }
        return instance;
    }

    /**
     * Acts as a guard against duplicate requests: only Idle, Failed and Completed start a new
     * request, so any other state, such as Requested, returns without sending. For example, a
     * Failed rewarded state leads to a retry, while a Requested one is skipped.
     */
    public void fetchAdNetworkFromAPI(int sceneIndex,AdFormat adFormat)
    {
        RTBScene rtbScene = scenes[sceneIndex];
        switch (rtbScene.getSceneState(adFormat))
        {
            case Idle:
            case Failed:
            case Completed:
                getRTBAdNetwork(sceneIndex,adFormat);
                break;
            default:
                break;
        }
    }

    /**
     * The state is set to Requested before sending, so a repeat fetchAdNetworkFromAPI call is
     * blocked until a result callback moves it to Failed or Completed. Any format other than these
     * three does nothing.
     */
    public void getRTBAdNetwork(int sceneIndex,AdFormat adFormat)
    {
        RTBScene rtbScene = scenes[sceneIndex];
        switch (adFormat)
        {
            case INTERSTITIAL:
                rtbScene.interstitialLoadState = RequestState.Requested;
                RTBNetworkManager.Instance().SendPostRequest(AdFormat.INTERSTITIAL,sceneIndex,rtbScene.placeholderName);
                break;
            case REWARDED:
                rtbScene.rewardedLoadState = RequestState.Requested;
                RTBNetworkManager.Instance().SendPostRequest(AdFormat.REWARDED,sceneIndex,rtbScene.placeholderName);
                break;
            case INTERACTIVE:
                rtbScene.interactiveLoadState = RequestState.Requested;
                RTBNetworkManager.Instance().SendPostRequest(AdFormat.INTERACTIVE,sceneIndex,rtbScene.placeholderName);
                break;

        }
    }
    /**
     * Keeps only each scene's placeholderName; calling it again replaces the array and loses all
     * earlier request states.
     */
    public void initialize(CAScene[] scenes)
    {
        this.scenes = new RTBScene[scenes.length];
        for(int i = 0;i<scenes.length;i++)
        {
            this.scenes[i] = new RTBScene(scenes[i].placeholderName);
        }

    }

    /**
     * Marks the format as Failed, which lets a later fetch retry, and then reports the failure to
     * DraviZa. Formats other than these three are ignored.
     */
    public void onRequestFailed(AdFormat adFormat , int sceneIndex)
    {
        RTBScene rtbScene = scenes[sceneIndex];
        switch (adFormat)
        {
            case INTERSTITIAL:
                // The state is updated before DraviZa is notified, so a fetch started from inside
                // that callback already sees Failed and is allowed to retry.
                rtbScene.interstitialLoadState = RequestState.Failed;
                DraviZa.Instance().onGetRTBFail(adFormat,sceneIndex);
                break;
            case REWARDED:
                rtbScene.rewardedLoadState = RequestState.Failed;
                DraviZa.Instance().onGetRTBFail(adFormat,sceneIndex);
                break;
            case INTERACTIVE:
                rtbScene.interactiveLoadState = RequestState.Failed;
                DraviZa.Instance().onGetRTBFail(adFormat,sceneIndex);
                break;
        }
    }

    /**
     * Marks the format as Completed and passes the scene built from the response on to DraviZa.
     */
    public void onRequestSucceedWithScene(AdFormat adFormat,int sceneIndex, CAScene rtbScene) {
        // Reads the stored RTBScene only to update its state; the CAScene argument is passed on to
        // DraviZa unchanged.
        RTBScene _rtbScene = scenes[sceneIndex];
        switch (adFormat) {
            case INTERSTITIAL:
                _rtbScene.interstitialLoadState = RequestState.Completed;
                DraviZa.Instance().onGetRTBSuccess(adFormat, sceneIndex,rtbScene);
                break;
            case REWARDED:
                _rtbScene.rewardedLoadState = RequestState.Completed;
                DraviZa.Instance().onGetRTBSuccess(adFormat, sceneIndex,rtbScene);
                break;
            case INTERACTIVE:
                _rtbScene.interactiveLoadState = RequestState.Completed;
                DraviZa.Instance().onGetRTBSuccess(adFormat, sceneIndex,rtbScene);
                break;
        }
    }
}
