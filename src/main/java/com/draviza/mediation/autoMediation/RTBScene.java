/*
 * Holds, for one placeholder, the state of its auto-mediation request in each of three formats,
 * each starting at Idle. getSceneState returns the field for the given format, or Idle for any
 * other format.
 */
package com.draviza.mediation.autoMediation;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;

/**
 * The auto-mediation request state of one scene, kept per format.
 */
public class RTBScene
{
    public PlaceholderName placeholderName;
    public RequestState interstitialLoadState = RequestState.Idle;
    public RequestState rewardedLoadState = RequestState.Idle;
    public RequestState interactiveLoadState = RequestState.Idle;

    public RTBScene(PlaceholderName placeholderName)
    {
        this.placeholderName = placeholderName;
    }

    /**
     * Formats without auto-mediation report Idle.
     */
    public RequestState getSceneState(AdFormat adFormat)
    {
        // For example, BANNER or NATIVE reaches the default branch and reads Idle, whatever the
        // three fields hold.
        switch (adFormat)
        {
            case INTERSTITIAL:
                return interstitialLoadState;
            case REWARDED:
                return rewardedLoadState;
            case INTERACTIVE:
                return interactiveLoadState;
            default:
                return RequestState.Idle;
        }
    }
}
