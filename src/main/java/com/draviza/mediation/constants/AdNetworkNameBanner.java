/*
 * Pairs each banner ad network with its integer code. fromInteger turns a code back into a
 * constant by scanning values() in declaration order.
 */
package com.draviza.mediation.constants;

public enum AdNetworkNameBanner {
    NONE(-1),
    ADMOBBANNER(28),
    PANGLEBANNER(96),
    APPLOVINBANNER(42),
    FACEBOOKBANNER(43),
    INMOBIBANNERAD(49),
    MYTARGETBANNERAD(53),
    MOBFOXBANNER(56),
    CONSOLIADSBANNER(57),
    UNITYADSBANNER(68),
    IRONSOURCEBANNER(70),
    FYBERBANNER(72),
    KIDOZBANNER(73),
    STARTAPPBANNER(76),
    MOPUBBANNER(77),
    VUNGLEBANNER(86),
    ADCOLONYBANNER(87),
    MINTEGRALBANNER(88),
    HUAWEIBANNER(100),
    CHARTBOOSTBANNER(103);

    public int value;

    AdNetworkNameBanner(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the first constant whose code equals x, so 42 gives APPLOVINBANNER. A code absent
     * from the list, such as 5, gives NONE.
     */
    public static AdNetworkNameBanner fromInteger(int x) {
        for (int k=0;k<AdNetworkNameBanner.values().length;k++)
        {
            if(AdNetworkNameBanner.values()[k].getValue()==x)
                return AdNetworkNameBanner.values()[k];
        }
        return AdNetworkNameBanner.NONE;
    }
}
