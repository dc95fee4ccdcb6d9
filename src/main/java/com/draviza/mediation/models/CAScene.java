package com.draviza.mediation.models;

import com.draviza.mediation.constants.PlaceholderName;

/**
 * One placeholder's mediation: the network lists of every format, built from a config sequence.
 */
public class CAScene
{
    public PlaceholderName placeholderName = PlaceholderName.Default;

    public CAInteractivelMediationDetails interactiveDetails;
    public CAInterstitialMediationDetails interstitialAndVideoDetails;
    public CAStaticInterstitialMediationDetails staticInterstitialDetails;
    public CARewardedVideoMediationDetails rewardedVideoDetails;
    public CARewardedInterstitialMediationDetails rewardedInterstitialAdDetails;
    public CAAppOpenAdMediationDetails appOpenAdDetails;
    public CANativeMediationDetails nativeDetails;
    public CABannerMediationDetails bannerDetails;
    public CAIconAdMediationDetails iconAdDetails;

    /** When set, interstitial requests of this placeholder go to its static interstitial list. */
    public boolean staticInterstitial = false;
    /** Raised while an event of this scene is recorded as the start of a session. */
    public boolean sessionStart = false;

    public boolean isStaticInterstitial() {
        return staticInterstitial;
    }

    public void setStaticInterstitial(boolean staticInterstitial) {
        this.staticInterstitial = staticInterstitial;
    }

    public boolean isSessionStart() {
        return sessionStart;
    }

    public void setSessionStart(boolean sessionStart) {
        this.sessionStart = sessionStart;
    }
}
