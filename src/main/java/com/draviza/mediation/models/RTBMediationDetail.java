package com.draviza.mediation.models;

import androidx.annotation.Keep;

import com.draviza.mediation.CALogManager;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Auto-mediation (RTB) answer for one format: the networks to use, in the same shape as a
 * placeholder of the mediation config.
 */
@Keep
public class RTBMediationDetail {
    public String message;

    @SerializedName("placeholders")
    public List<Sequences> sequences;

    @Keep
    public static class Sequences {
        public List<CAAdNetworkIdsModel> interstitialAdsDetail;
        public List<CAAdNetworkIdsModel> rewardedVideoAdsDetail;
        public List<CAAdNetworkIdsModel> interactiveAdsDetail;
    }

    public void printDetail() {
        CALogManager.Instance().Log(CALogManager.LogType.INFO, "RTBMediationDetail", "printDetail", "message " + message,
                "sequences " + (sequences != null ? sequences.size() : 0));
    }
}
