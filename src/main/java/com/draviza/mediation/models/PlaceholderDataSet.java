package com.draviza.mediation.models;

import com.draviza.mediation.constants.PlaceholderName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each placeholder of the config to its scene index, and lists the placeholders whose only
 * network is DraviZa' own cross-promotion, per format. defaultPlaceholderIndex is the scene used
 * for placeholders the config does not name; -1 until a Default scene is parsed.
 */
public class PlaceholderDataSet {
    public HashMap<PlaceholderName, Integer> sceneIndices = new HashMap<>();
    public int defaultPlaceholderIndex = -1;

    public List<PlaceholderName> interstitialCrossPromoPlaceholdersList = new ArrayList<>();
    public List<PlaceholderName> staticInterstitialCrossPromoPlaceholdersList = new ArrayList<>();
    public List<PlaceholderName> rewardedCrossPromoPlaceholdersList = new ArrayList<>();
    public List<PlaceholderName> nativeCrossPromoPlaceholdersList = new ArrayList<>();
    public List<PlaceholderName> bannerCrossPromoPlaceholdersList = new ArrayList<>();
    public List<PlaceholderName> iconCrossPromoPlaceholdersList = new ArrayList<>();
}
