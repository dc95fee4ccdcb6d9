/*
 * Enumerates rewarded-video ad networks with their integer codes. fromInteger walks values() to
 * turn a stored code back into a constant and uses EMPTY for unknown codes.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameRewardedVideo {
    EMPTY(-1),
    PANGLEREWARDED(95),
    LEADBOLTREWARDEDVIDEO(4),
    SUPERSONICREWARDEDVIDEO(15),
    APPLOVINREWARDEDVIDEO(20),
    ADMOBREWARDEDVIDEO(21),
    REVMOBREWARDEDVIDEO(24),
    CHARTBOOSTREWARDEDVIDEO(25),
    UNITYADSREWARDEDVIDEO(26),
    MOBVISTAREWARDEDVIDEO(32),
    FACEBOOKREWARDEDVIDEO(34),
    CONSOLIADSREWARDEDVIDEO(35),
    STARTAPPREWARDEDVIDEO(37),

    KIDOZREWARDEDVIDEO(39),
    MOPUBREWARDEDVIDEO(41),
    ADCOLONYREWARDEDVIDEO(46),

    INMOBIREWARDEDVIDEO(48),
    MOBFOXREWARDEDVIDEO(51),
    OGURYREWARDEDVIDEO(55),

    MINTEGRALREWARDEDVIDEO(61),
    ATMOSPLAYREWARDEDVIDEO(66),
    FYBERREWARDEDVIDEO(71),
    MYTARGETREWARDED(81),
    TAPJOYREWARDED(83),
    VUNGLEREWARDED(84),
    HUAWEIREWARDED(99),
    /**
     * POLLFISHREWARDED shares 104 with PollfishAppID in NetworkAdIDType, but nothing in these
     * enums links the two.
     */
    POLLFISHREWARDED(104);

    public int value;

    AdNetworkNameRewardedVideo(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes here are unique, so at most one constant can match. fromInteger(21) returns
     * ADMOBREWARDEDVIDEO, while fromInteger(22), a code used only in the interstitial enum,
     * returns EMPTY.
     */
    public static AdNetworkNameRewardedVideo fromInteger(int x) {
        for (int k=0;k<AdNetworkNameRewardedVideo.values().length;k++)
        {
            if(AdNetworkNameRewardedVideo.values()[k].getValue()==x)
                return AdNetworkNameRewardedVideo.values()[k];
        }
        return AdNetworkNameRewardedVideo.EMPTY;
    }
}
