/*
 * Caches banner AdNetwork instances, keeping at most one per network-name and banner-size pair.
 * cacheNewBanner builds an instance through the mediation manager's factory, resets it to Idle,
 * initializes it with the current consent flag and stores it. getAdNetworkFromCache returns the
 * stored instance, or starts caching on a miss and returns null for that call. showCustomBanner
 * builds a separate AdMob banner that is never stored. Consent is read when each network is
 * initialized, so setUserConsent only affects networks initialized after it is called.
 */
package com.draviza.mediation.bannerads;

import android.app.Activity;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.models.CAAdNetworkIdsModel;

import java.util.HashMap;

public class CABannerAdsCacheManager
{
    /**
     * Defaults to granted; it is passed to every initialize call made by this class.
     */
    public boolean userConsent = true;
    /**
     * Keys come from cacheKey; cacheNewBanner never stores a null value, so a key that exists maps
     * to a real instance.
     */
    public HashMap <String, AdNetwork> bannerCache;

    // an instance is created once when the class is loaded
    static
    {
        new CABannerAdsCacheManager();
    }

    public CABannerAdsCacheManager()
    {
        bannerCache = new HashMap<String, AdNetwork>();
    }

    /***********************
     Cache key
     */
    public final String cacheKey(AdNetworkName adNetworkName,BannerSize bannerSize)
    {
        // Joins the two enum constant names with no separator, giving one key for each name and
        // size pair.
        return adNetworkName.name()+bannerSize.name();
    }

    /*************************
     banner type callbacks
     */
    public void onAdNetworkInitialized(AdNetworkName adNetworkName,boolean dueToFailOver,boolean isOptimized)
    {
        // The received network is compared with each of four banner network names; findIdleNetwork
        // only scans the cache when one of them matches.
        findIdleNetwork(adNetworkName,AdNetworkName.MOPUBBANNER);
        findIdleNetwork(adNetworkName,AdNetworkName.KIDOZBANNER);

        findIdleNetwork(adNetworkName,AdNetworkName.UNITYADSBANNER);
        findIdleNetwork(adNetworkName,AdNetworkName.VUNGLEBANNER);

    }

    public final void findIdleNetwork(AdNetworkName receivedAdNetworkName ,AdNetworkName requestedAdNetworkName)
    {
        if(receivedAdNetworkName == requestedAdNetworkName)
        {
            AdNetwork adNetwork;

            for (String key: bannerCache.keySet()){
                adNetwork = bannerCache.get(key);
                // Matches a cached instance of the requested network that is not in the Requested
                // state, and stops at the first one found.
                if(adNetwork != null && adNetwork.networkName == requestedAdNetworkName && adNetwork.isAdLoaded != RequestState.Requested)
                {
                    break;
                }
            }
        }
    }

    public void showCustomBanner(int sceneIndex,PlaceholderName placeholderName,Activity activity,CAMediatedBannerView caMediatedBannerView)
    {
        // Each call builds a new AdMob banner with an empty id model. It is not added to
        // bannerCache, so repeated calls create separate instances.
        AdNetwork adNetwork = DraviZa.Instance().getMediationManager().adNetworkFactory.getBannerInstance(AdNetworkName.ADMOBBANNER,new CAAdNetworkIdsModel());
        if(adNetwork != null)
        {
            adNetwork.isFailOver = false;
            adNetwork.shownForPlaceholder = placeholderName;
            adNetwork.shownForSceneIndex = sceneIndex;
            adNetwork.initialize(userConsent,activity);
        }
    }

    public void loadBanner(AdNetworkName adNetworkName, BannerSize bannerSize, Activity activity)
    {
        if(bannerCache.containsKey(cacheKey(adNetworkName,bannerSize)) && bannerCache.get(cacheKey(adNetworkName,bannerSize)) != null)
        {
        }
    }

    /**
     * On a miss, the first call returns null after starting to cache; a later call with the same
     * pair returns the stored instance. If the factory returns null, nothing is stored and every
     * call returns null.
     */
    public AdNetwork getAdNetworkFromCache(AdNetworkName adNetworkName,BannerSize bannerSize,Activity activity)
    {
        AdNetwork retAdnetwork = null;
        if(bannerCache.containsKey(cacheKey(adNetworkName,bannerSize)))
        {
            retAdnetwork = bannerCache.get(cacheKey(adNetworkName,bannerSize));
        } else {
            cacheNewBanner(adNetworkName, bannerSize,activity,true);
        }
        return retAdnetwork;
    }

    /********************************
     cache management
     */
    public void cacheNewBanner(AdNetworkName networkName,BannerSize bannerSize,Activity activity, boolean isNatural)
    {
        // Rejecting EMPTY and keys already cached means each pair is created and initialized at
        // most once.
        if (networkName == AdNetworkName.EMPTY || bannerCache.containsKey(cacheKey(networkName,bannerSize))) {
            return;
        }
        AdNetwork adNetwork = DraviZa.Instance().getMediationManager().adNetworkFactory.getBannerInstance(networkName, new CAAdNetworkIdsModel());
        if(adNetwork != null)
        {
            // Name and Idle state are set before storing so that findIdleNetwork can match the
            // instance by networkName and state.
            adNetwork.isAdLoaded = RequestState.Idle;
            adNetwork.networkName = networkName;
            adNetwork.initialize(userConsent,activity);
            bannerCache.put(cacheKey(networkName,bannerSize),adNetwork);
        }
    }

    /**
     * Does nothing if the pair is not cached; it only drops the map entry and does not touch the
     * AdNetwork itself.
     */
    public void removeFromCacheMap(AdNetworkName networkName, BannerSize bannerSize)
    {
        if(bannerCache.containsKey(cacheKey(networkName,bannerSize)))
        {
            bannerCache.remove(cacheKey(networkName,bannerSize));
        }
    }

    public void loadAllCachedBanners()
    {
        if(bannerCache != null) {
            for (AdNetwork adnetwork : bannerCache.values()) {
            }
        }
    }

    /**
     * Does not re-initialize networks already in the cache.
     */
    public void setUserConsent(boolean userConsent) { this.userConsent = userConsent;}
}
