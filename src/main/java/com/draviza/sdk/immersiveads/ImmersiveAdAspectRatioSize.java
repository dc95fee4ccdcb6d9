/*
 * Five immersive ad aspect ratios with integer codes 0 to 4, convertible to an
 * underscore-separated ratio string and back from the code.
 */
package com.draviza.sdk.immersiveads;

import androidx.annotation.Keep;

@Keep
public enum ImmersiveAdAspectRatioSize {
    EighteenBySix(0),
    SixteenByNine(1),
    FourByThree(2),
    ThreeByTwo(3),
    OneByOne(4);

    private int aspectRatio;

    ImmersiveAdAspectRatioSize(int ratio)
    {
        this.aspectRatio = ratio;
    }

    /**
     * Chooses by identity, so SixteenByNine gives "16_9"; all five constants are matched, so the
     * final empty string is never reached.
     */
    public String getAspectRatio()
    {
        if(EighteenBySix == this)
            return "18_6";
        else if(SixteenByNine == this)
            return "16_9";
        else if(FourByThree == this)
            return "4_3";
        else if(ThreeByTwo == this)
            return "3_2";
        else if(OneByOne == this)
            return "1_1";
        else return "";
    }
    /**
     * Works on the raw code, not the stored field; any code outside 0 to 4, such as 9, yields
     * EighteenBySix.
     */
    public static ImmersiveAdAspectRatioSize castToImmersiveAdAspectRatioSize(int ratio)
    {
        if(ratio == 0)
            return EighteenBySix;
        else if(ratio == 1)
            return SixteenByNine;
        else if(ratio == 2)
            return FourByThree;
        else if(ratio == 3)
            return ThreeByTwo;
        else if(ratio == 4)
            return OneByOne;
        else return EighteenBySix;

    }
}
