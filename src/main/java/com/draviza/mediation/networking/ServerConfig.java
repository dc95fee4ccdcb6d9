/*
 * Loads the ad mediation configuration, either from JSON cached in PlayerPrefs under "appJson" or
 * from a server sync, and turns the parsed result into per-placeholder ad settings on the shared
 * DraviZa object. loadMediation first replays any cached JSON and then always starts a sync. A
 * valid sync reply is saved back under the same key, but it is parsed only if nothing was loaded
 * from the cache. Parsing runs as a ParsingTask on the thread pool, with this object as its
 * UiThreadCallback; a published message with code 2 reaches a main-looper handler that calls
 * onPostFetchMediation. The same listener also handles stats-upload replies, which clear sent
 * stats and refresh the session token, and it forwards auto-mediation replies to
 * RTBNetworkManager.
 */
package com.draviza.mediation.networking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.draviza.mediation.CAAdnetworkUtils;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.CALogManager.LogType;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.autoMediation.RTBNetworkManager;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkNameBanner;
import com.draviza.mediation.constants.AdNetworkNameIconAd;
import com.draviza.mediation.constants.AdNetworkNameNative;
import com.draviza.mediation.constants.BannerPosition;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.DraviZaShowAdMechanism;
import com.draviza.mediation.constants.DebugConfiguration;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.NetworkAdIDType;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.helper.CAUtils;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.helper.JSONClass;
import com.draviza.mediation.helper.PlayerPrefs;
import com.draviza.mediation.helper.Stopwatch;
import com.draviza.mediation.models.AppMediationDetail;
import com.draviza.mediation.models.CAAdNetworkIdsModel;
import com.draviza.mediation.models.CAAppOpenAdMediationDetails;
import com.draviza.mediation.models.CABannerMediationDetails;
import com.draviza.mediation.models.CAIconAdMediationDetails;
import com.draviza.mediation.models.CAInspectorAdNetworkIDs;
import com.draviza.mediation.models.CAInteractivelMediationDetails;
import com.draviza.mediation.models.CAInterstitialMediationDetails;
import com.draviza.mediation.models.CANativeMediationDetails;
import com.draviza.mediation.models.CARewardedInterstitialMediationDetails;
import com.draviza.mediation.models.CARewardedVideoMediationDetails;
import com.draviza.mediation.models.CAScene;
import com.draviza.mediation.models.CAStaticInterstitialMediationDetails;
import com.draviza.mediation.threads.ParsingTask;
import com.draviza.mediation.threads.ThreadPoolManager;
import com.draviza.mediation.threads.UiThreadCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network listener and the UI-thread callback for every request it starts, so all
 * replies and parse results come back to this one object.
 */
public class ServerConfig implements NetworkResponseListener, UiThreadCallback
{
	/**
	 * Set to true as soon as cached JSON is handed to the parser, before parsing finishes. While
	 * it is true, a later valid server reply is only stored for the next start rather than parsed
	 * again, and processJsonOnError logs nothing.
	 */
	public boolean mediationLoaded = false;
	/**
	 * Started in sendMediationStats just before a sync request and stopped when a sync reply
	 * arrives. The error callback does not stop it.
	 */
	public Stopwatch syncStopwatch = new Stopwatch();
	/**
	 * Public and mutable, so code that assigns it directly replaces the object that Instance()
	 * hands out.
	 */
	public static ServerConfig instance = null;
	
	/**
	 * Creates the object on the first call and returns that same object on every later call.
	 */
	public static ServerConfig Instance()
	{
		if (instance == null)
		{
			instance = new ServerConfig();
		}
		return instance;
	}
	
	/**
	 * The constructor is public, so instances made outside Instance() get their own flags,
	 * stopwatch and handler.
	 */
	public ServerConfig()
	{
		super();
		// Bound to the main looper explicitly, so handleMessage runs on the UI thread whichever
		// thread builds this object.
		uiHandler = new MainThreadHandler(Looper.getMainLooper());
	}
	
	/**
	 * Example trace. On a first launch the preference is empty, so nothing is parsed here, and the
	 * sync reply is parsed when it arrives. On a later launch the cached JSON is parsed at once,
	 * and the new reply is only saved for the next launch.
	 */
	public void loadMediation()
	{
		String appJSON = PlayerPrefs.GetString("appJson", "");
		// In mock-testing mode the cache is ignored and mediationLoaded stays false, so the server
		// reply is always the one that gets parsed.
		if (!TextUtils.isEmpty(appJSON) && !DebugConfiguration.isMockTesting)
		{
			// Set before populateResponse so that a sync reply arriving while the cached parse is
			// still running does not start a second parse.
			mediationLoaded = true;
			
			CALogManager.Instance().SafeLog(LogType.DEV, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Loading mediation from prefs, json:  ", "" + appJSON);
			populateResponse(appJSON);
		}
		// Flag 2 makes sendMediationStats send the sync even when there are no stats to upload.
		sendMediationStats(2);
	}
	
	@Override
	public void onSyncUserDeviceCompleted(String sJSON, String params)
	{
		// Stopped before the reply is validated, so the logged time covers only the request round
		// trip.
		syncStopwatch.stop();
		CALogManager.printWarningMessage("Sync in time : "+syncStopwatch.getElapsedTime());
				
		// A reply is valid only if it parses as a JSON object, its "message" contains "completed"
		// in any case, and "placeholders" is a non-empty array. A missing key makes getString or
		// getJSONArray throw a JSONException, which leaves this flag false.
		boolean validMediation = false;
		if (sJSON != null)
		{
			try
			{
				JSONObject appJSON = new JSONObject(sJSON);

				String sMessage = appJSON.getString("message");
				if (sMessage.toLowerCase().contains("completed"))
				{
					JSONArray sequences = appJSON.getJSONArray("placeholders");
					if (sequences != null && sequences.length() > 0)
					{
						validMediation = true;
					}
				}
			}
			catch (JSONException exce)
			{
				exce.printStackTrace();
			}
		}
		
		if (validMediation)
		{
			// The raw reply string is stored unchanged, so the next loadMediation parses exactly
			// this text. Stats are deleted only after a valid reply, and params is passed through
			// as received.
			PlayerPrefs.SetString("appJson", sJSON);
			CAAdnetworkUtils.deleteStats(params);
			// When the cache was already applied, this reply takes effect only on the next
			// loadMediation.
			if (!mediationLoaded)
			{
				CALogManager.Instance().SafeLog(LogType.DEV, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Loading mediation from server, json:  ", "" + sJSON);
				populateResponse(sJSON);
			}
		}
		else
		{
			CALogManager.Instance().SafeLog(LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Invalid server response: ",  sJSON);
			// An invalid reply is never written to the preference, so the previously cached
			// configuration stays in place for later starts.
			processJsonOnError();
		}		
	}
	
	@Override
	public void onSyncUserDeviceError(String sMessage)
	{
		CALogManager.Instance().Log(LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "onSyncUserDeviceError :  ", sMessage);
		// A transport error is handled the same way as an invalid reply.
		processJsonOnError();
	}
	
	/**
	 * Copies parsed app-level settings into draviza and rebuilds scenesArray from scratch, one
	 * CAScene per sequence. Fields whose value is null keep whatever draviza already held. The
	 * exceptions are logging and isHideAds, which are reset.
	 */
	public void populateDraviZaParamsFromResponse(AppMediationDetail appDetails, DraviZa draviza)
	{
		if(appDetails!=null)
		{
			if(appDetails.mediationMode!=null)
			{
				
				// Any mode that contains "test" in any case turns logging on, for example
				// "Testing". A null mode turns it off.
				if(appDetails.mediationMode.toLowerCase().contains("test"))
					draviza.EnableLog(true);
				else
					draviza.EnableLog(false);
			}
			else
				draviza.EnableLog(false);

			if(appDetails.childDirected!=null)
			{
				// Only the exact string "1" counts as true, so "true" or "01" give false. A null
				// value leaves the previous setting unchanged.
				if(appDetails.childDirected.equals("1"))
					draviza.ChildDirected=true;
				else
					draviza.ChildDirected=false;
			}
			if(appDetails.isRtb!=null)
			{
				// This can only switch auto-mediation on. A value of "0" leaves an earlier true in
				// place.
				if(appDetails.isRtb.equals("1"))
					draviza.setAutoMediation(true);
			}
			if(appDetails.supportURL!=null)
			{
				draviza.supportEmail=appDetails.supportURL;
			}
			if(appDetails.gpMoreAppsURL!=null)
			{
				draviza.gpMoreAppsURL=appDetails.gpMoreAppsURL;
			}
			if(appDetails.gpRateUsURL!=null)
			{
				draviza.gpRateUsURL=appDetails.gpRateUsURL;
			}
			if(appDetails.appID!=null)
			{
				// The app ID, region and session token are persisted to PlayerPrefs rather than
				// stored on draviza.
				PlayerPrefs.SetString("DraviZa_AppID",appDetails.appID);
			}
			if(appDetails.region!=null)
			{
				PlayerPrefs.SetString("DraviZa_Region",appDetails.region);
			}
			if(appDetails.sessionToken!=null)
			PlayerPrefs.SetString("sessionToken",appDetails.sessionToken);

			// Any value that contains "priority" selects the Priority mechanism. Any other value,
			// or null, leaves the current mechanism unchanged.
			if(appDetails.adsQueueType!=null)
			if(appDetails.adsQueueType.contains("priority")){
				draviza.setShowAdMechanism(DraviZaShowAdMechanism.Priority);
			}
			// The local preference draviza_hide_all_ads takes precedence over the server. For
			// example, with the preference set to 1 and isHideAds set to "0", ads stay hidden.
			if(PlayerPrefs.GetInt("draviza_hide_all_ads",0)==1)
				draviza.isHideAds=true;
			else if(appDetails.isHideAds!=null)
			{
				if(appDetails.isHideAds.equals("1"))
				draviza.isHideAds = true;
				else draviza.isHideAds = false;
			}else {
				draviza.isHideAds = false;
			}
			CALogManager.Instance().Log(LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "isHideAds", ""+draviza.isHideAds);

		    //ph section
			if (appDetails.sequences != null)
			{
				// scenesArray is replaced as a whole, and its indices follow the order of
				// sequences. If sequences is null, the previous array is kept.
				int totalScences = appDetails.sequences.size();
				draviza.scenesArray = new CAScene[totalScences];

				for (int i = 0; i < totalScences; i++)
				{
					AppMediationDetail.Sequences sequenceDetails = appDetails.sequences.get(i);
                    // Every detail object is created fresh for each scene. Native, banner and icon
                    // ads stay disabled unless their own sections below switch them on.
                    draviza.scenesArray[i] = new CAScene();
					draviza.scenesArray[i].interactiveDetails = new CAInteractivelMediationDetails();
					draviza.scenesArray[i].interstitialAndVideoDetails = new CAInterstitialMediationDetails();
                    draviza.scenesArray[i].staticInterstitialDetails = new CAStaticInterstitialMediationDetails();
					draviza.scenesArray[i].rewardedVideoDetails = new CARewardedVideoMediationDetails();
					draviza.scenesArray[i].nativeDetails = new CANativeMediationDetails();
                    draviza.scenesArray[i].bannerDetails = new CABannerMediationDetails();
                    draviza.scenesArray[i].iconAdDetails = new CAIconAdMediationDetails();
                    draviza.scenesArray[i].appOpenAdDetails = new CAAppOpenAdMediationDetails();
                    draviza.scenesArray[i].rewardedInterstitialAdDetails = new CARewardedInterstitialMediationDetails();
                    draviza.scenesArray[i].nativeDetails.enabled = false;
					draviza.scenesArray[i].bannerDetails.enabled = false;
					draviza.scenesArray[i].iconAdDetails.enabled = false;

					//InterAndVideo Details
					if(sequenceDetails.isFirstSkip!=null)
					{
						// skipFirst is true only for exactly "1". A null value gives false.
						if(sequenceDetails.isFirstSkip.equals("1"))
							draviza.scenesArray[i].interstitialAndVideoDetails.skipFirst = true;
						else draviza.scenesArray[i].interstitialAndVideoDetails.skipFirst = false;
					}else draviza.scenesArray[i].interstitialAndVideoDetails.skipFirst = false;

                    //Static InterstitialDetails
                    if(sequenceDetails.isFirstSkipStaticInterstitial!=null)
                    {
                        if(sequenceDetails.isFirstSkipStaticInterstitial.equals("1"))
                            draviza.scenesArray[i].staticInterstitialDetails.skipFirst = true;
                        else draviza.scenesArray[i].staticInterstitialDetails.skipFirst = false;
                    }else draviza.scenesArray[i].staticInterstitialDetails.skipFirst = false;

					//RewardedVideo Details
					if(sequenceDetails.isFirstSkipRewardedVideo!=null)
					{
						// This check uses contains rather than equals, so values such as "10" or
						// "21" also set skipFirst for rewarded video.
						if(sequenceDetails.isFirstSkipRewardedVideo.contains("1"))
							draviza.scenesArray[i].rewardedVideoDetails.skipFirst = true;
						else draviza.scenesArray[i].rewardedVideoDetails.skipFirst = false;
					}else draviza.scenesArray[i].rewardedVideoDetails.skipFirst = false;

					//Interactive Details
					if(sequenceDetails.isFirstSkipInteractive!=null)
					{
						if(sequenceDetails.isFirstSkipInteractive.equals("1"))
							draviza.scenesArray[i].interactiveDetails.skipFirst = true;
						else draviza.scenesArray[i].interactiveDetails.skipFirst = false;
					}else draviza.scenesArray[i].interactiveDetails.skipFirst = false;


					//staticinterstitial flag
					boolean isStaticInterstitial = false;
					// contentEquals with "1" gives the same result as equals for a String value. A
					// null value gives false.
					if(sequenceDetails.isStaticInterstitial!=null)
						isStaticInterstitial = sequenceDetails.isStaticInterstitial.contentEquals("1");
					draviza.scenesArray[i].setStaticInterstitial(isStaticInterstitial);

					//banner and native failover
					draviza.scenesArray[i].bannerDetails.failOver = AdNetworkNameBanner.fromInteger(CAUtils.convertStringToInt(sequenceDetails.failOverAdIDBanner));
					draviza.scenesArray[i].nativeDetails.failOver = AdNetworkNameNative.fromInteger(CAUtils.convertStringToInt(sequenceDetails.failOverAdIDNative));
					PlaceholderName name = PlaceholderName.fromInteger(CAUtils.convertStringToInt(sequenceDetails.seqTitleID));
					draviza.scenesArray[i].placeholderName = name;
					// sceneIndices is keyed by placeholder name, so if two sequences map to the
					// same name, the later index wins. The same rule applies to
					// defaultPlaceholderIndex.
					draviza.getPlaceholderDataSet().sceneIndices.put(name, i);
					if(name == PlaceholderName.Default)
						draviza.getPlaceholderDataSet().defaultPlaceholderIndex = i;

					//static interstitial ads list
					int totalNetworks = sequenceDetails.staticInterstitialAdsDetail != null ? sequenceDetails.staticInterstitialAdsDetail.size() : 0;
					draviza.scenesArray[i].staticInterstitialDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
					for (int j = 0; j < totalNetworks; j++)
					{
						CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.staticInterstitialAdsDetail.get(j);
						// createAdIds runs on each parsed model before it is stored. The array
						// holds the same model objects that the parsed list holds.
						adNetworkDetails.createAdIds();
						draviza.scenesArray[i].staticInterstitialDetails.networkList[j] = adNetworkDetails;
					}
					// The placeholder is added to the static-interstitial cross-promo list only
					// when the list has exactly one entry and that entry's hash key starts with
					// "89_". A list with two entries is never added.
					if(draviza.scenesArray[i].staticInterstitialDetails.networkList.length == 1 && draviza.scenesArray[i].staticInterstitialDetails.networkList[0].getHashKey().startsWith("89_"))
					{
						draviza.getPlaceholderDataSet().staticInterstitialCrossPromoPlaceholdersList.add(name);
					}

					//interstitial ads list
					totalNetworks = sequenceDetails.interstitialAdsDetail != null ? sequenceDetails.interstitialAdsDetail.size() : 0;
					draviza.scenesArray[i].interstitialAndVideoDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
					for (int j = 0; j < totalNetworks; j++)
					{
						CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.interstitialAdsDetail.get(j);
						adNetworkDetails.createAdIds();
						draviza.scenesArray[i].interstitialAndVideoDetails.networkList[j] = adNetworkDetails;
					}
					// The same single-entry rule applies here, using the "19_" prefix and the
					// interstitial cross-promo list.
					if(draviza.scenesArray[i].interstitialAndVideoDetails.networkList.length == 1 && draviza.scenesArray[i].interstitialAndVideoDetails.networkList[0].getHashKey().startsWith("19_"))
					{
						draviza.getPlaceholderDataSet().interstitialCrossPromoPlaceholdersList.add(name);
					}

					//rewarded interstitial ads list
					totalNetworks = sequenceDetails.rewardedInterstitialAdsDetail != null ? sequenceDetails.rewardedInterstitialAdsDetail.size() : 0;
					// The rewarded interstitial and app-open lists have no cross-promo check.
					draviza.scenesArray[i].rewardedInterstitialAdDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
					for (int j = 0; j < totalNetworks; j++)
					{
						CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.rewardedInterstitialAdsDetail.get(j);
						adNetworkDetails.createAdIds();
						draviza.scenesArray[i].rewardedInterstitialAdDetails.networkList[j] = adNetworkDetails;
					}

					//app open ads list
					totalNetworks = sequenceDetails.appOpenAdsDetail != null ? sequenceDetails.appOpenAdsDetail.size() : 0;
					draviza.scenesArray[i].appOpenAdDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
					for (int j = 0; j < totalNetworks; j++)
					{
						CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.appOpenAdsDetail.get(j);
						adNetworkDetails.createAdIds();
						draviza.scenesArray[i].appOpenAdDetails.networkList[j] = adNetworkDetails;
					}

					//rewarded video ads list
					totalNetworks = sequenceDetails.rewardedVideoAdsDetail != null ? sequenceDetails.rewardedVideoAdsDetail.size() : 0;
					draviza.scenesArray[i].rewardedVideoDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
					for (int j = 0; j < totalNetworks; j++)
					{
						CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.rewardedVideoAdsDetail.get(j);
						adNetworkDetails.createAdIds();
						draviza.scenesArray[i].rewardedVideoDetails.networkList[j] = adNetworkDetails;
					}
					// The same single-entry rule applies here, using the "35_" prefix and the
					// rewarded cross-promo list.
					if(draviza.scenesArray[i].rewardedVideoDetails.networkList != null && draviza.scenesArray[i].rewardedVideoDetails.networkList.length == 1 && draviza.scenesArray[i].rewardedVideoDetails.networkList[0].getHashKey().startsWith("35_"))
					{
						draviza.getPlaceholderDataSet().rewardedCrossPromoPlaceholdersList.add(name);
					}

					//interactive ads list
					totalNetworks = sequenceDetails.interactiveAdsDetail != null ? sequenceDetails.interactiveAdsDetail.size() : 0;
					draviza.scenesArray[i].interactiveDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
					for (int j = 0; j < totalNetworks; j++)
					{
						CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.interactiveAdsDetail.get(j);
						adNetworkDetails.createAdIds();
						draviza.scenesArray[i].interactiveDetails.networkList[j] = adNetworkDetails;
					}

					//native details
					if (sequenceDetails.nativeAdsDetail != null)
					{
						// The list, size and enabled flag are set only when the server sent native
						// details. Otherwise enabled stays false and networkList keeps whatever
						// value the new CANativeMediationDetails holds.
						totalNetworks = sequenceDetails.nativeAdsDetail.size();
						draviza.scenesArray[i].nativeDetails.networkList = new CAAdNetworkIdsModel[totalNetworks];
						for (int j = 0; j < totalNetworks; j++)
						{
							CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.nativeAdsDetail.get(j);
							adNetworkDetails.createAdIds();
							draviza.scenesArray[i].nativeDetails.networkList[j] = adNetworkDetails;
						}

						//native adsize
						draviza.scenesArray[i].nativeDetails.width = CAUtils.getIntFromString(sequenceDetails.nativeWidth);
						draviza.scenesArray[i].nativeDetails.height = CAUtils.getIntFromString(sequenceDetails.nativeHeight);
						draviza.scenesArray[i].nativeDetails.enabled = sequenceDetails.nativeEnabled;
					}
					// The null check is needed because networkList is assigned only inside the
					// block above. The rule is the same single-entry rule, with the "58_" prefix.
					if(draviza.scenesArray[i].nativeDetails.networkList != null && draviza.scenesArray[i].nativeDetails.networkList.length == 1 && draviza.scenesArray[i].nativeDetails.networkList[0].getHashKey().startsWith("58_"))
					{
						draviza.getPlaceholderDataSet().nativeCrossPromoPlaceholdersList.add(name);
					}

					//icon details
					if (sequenceDetails.iconAdsDetail != null)
					{
						// Both adID and size are converted to int and mapped through their enums.
						// The stored adConfig is a new model that carries only adID, and
						// createAdIds is not called on it.
						int adType = CAUtils.convertStringToInt(sequenceDetails.iconAdsDetail.adID);
						int size = CAUtils.convertStringToInt(sequenceDetails.iconAdsDetail.size);
						draviza.scenesArray[i].iconAdDetails.adType = AdNetworkNameIconAd.fromInteger(adType);
						draviza.scenesArray[i].iconAdDetails.size = IconSize.fromInteger(size);
                        draviza.scenesArray[i].iconAdDetails.enabled = sequenceDetails.iconAdsDetail.enabled;
						CAAdNetworkIdsModel networkIdDetails = new CAAdNetworkIdsModel();
						networkIdDetails.adID = sequenceDetails.iconAdsDetail.adID;
						draviza.scenesArray[i].iconAdDetails.adConfig = networkIdDetails;
					}
					// iconAdDetails was created a few lines above, so only the adType comparison
					// decides whether the placeholder is added to the icon cross-promo list.
					if(draviza.scenesArray[i].iconAdDetails != null && AdNetworkNameIconAd.CONSOLIADSICONAD == draviza.scenesArray[i].iconAdDetails.adType)
					{
						draviza.getPlaceholderDataSet().iconCrossPromoPlaceholdersList.add(name);
					}

					//banner details
					if (sequenceDetails.bannerAdsDetail != null)
					{
						// Size, position and enabled are set only when banner details are present.
						// Otherwise enabled stays false from the reset at the top of the loop.
						int bannerCount = sequenceDetails.bannerAdsDetail.size();
						draviza.scenesArray[i].bannerDetails.networkList = new CAAdNetworkIdsModel[bannerCount];

						for (int j = 0; j < bannerCount; j++)
						{
							CAAdNetworkIdsModel adNetworkDetails = sequenceDetails.bannerAdsDetail.get(j);
							adNetworkDetails.createAdIds();
							draviza.scenesArray[i].bannerDetails.networkList[j] = adNetworkDetails;
						}

						//adsize
						BannerSize bannerType = BannerSize.fromInteger(CAUtils.convertStringToInt(sequenceDetails.bannerSize));
						draviza.scenesArray[i].bannerDetails.size = bannerType;

						//banner position
						int positionCode = CAUtils.convertStringToInt(sequenceDetails.bannerPosition);
						BannerPosition position = BannerPosition.fromInteger(positionCode);
						draviza.scenesArray[i].bannerDetails.position = position;

						//other details
						draviza.scenesArray[i].bannerDetails.enabled = sequenceDetails.bannerEnabled;
					}
					// The same single-entry rule applies here, using the "57_" prefix and the
					// banner cross-promo list.
					if(draviza.scenesArray[i].bannerDetails.networkList != null && draviza.scenesArray[i].bannerDetails.networkList.length == 1 && draviza.scenesArray[i].bannerDetails.networkList[0].getHashKey().startsWith("57_"))
					{
						draviza.getPlaceholderDataSet().bannerCrossPromoPlaceholdersList.add(name);
					}

					// These IDs are written to static fields of CAInspectorAdNetworkIDs, so they
					// are global rather than per scene. When two entries share a type, the later
					// one in adIDsDetail overwrites the earlier.
					if(appDetails.adIDsDetail!=null)
					{
						for (int j = 0; j < appDetails.adIDsDetail.size(); j++)
						{
							AppMediationDetail.ADIDS crossPromoIds = appDetails.adIDsDetail.get(j);
							// adValueType is converted to int and mapped through
							// NetworkAdIDType.fromInteger to select which static field receives
							// adValue.
							int adIdType = CAUtils.convertStringToInt(crossPromoIds.adValueType);
							String AdIdValue = crossPromoIds.adValue;
							switch (NetworkAdIDType.fromInteger(adIdType))
							{
							case DravizaAppKey:
								CAInspectorAdNetworkIDs.DravizaAppKey=AdIdValue;
								break;
							case ChartboostAppID:
								CAInspectorAdNetworkIDs.ChartboostAppID=AdIdValue;
								break;
							case ChartboostAppSignature:
								CAInspectorAdNetworkIDs.ChartboostAppSignature=AdIdValue;
								break;
							case AdmobAppID:
								CAInspectorAdNetworkIDs.AdmobAppID=AdIdValue;
								break;
							case AdmobBannerAdUnitID:
								CAInspectorAdNetworkIDs.AdmobBannerAdUnitID=AdIdValue;
								break;
							case AdmobInterstitialAdUnitID:
								CAInspectorAdNetworkIDs.AdmobInterstitialAdUnitID=AdIdValue;
								break;
							case AdmobRewardedVideoAdUnitID:
								CAInspectorAdNetworkIDs.AdmobRewardedVideoAdUnitID=AdIdValue;
								break;
							case AdmobAppOpenAdUnitID:
								CAInspectorAdNetworkIDs.AdmobAppOpenAdUnitID = AdIdValue;
								break;
							case AdmobNativeAdID:
								CAInspectorAdNetworkIDs.AdmobNativeAdUnitID=AdIdValue;
								break;
							case FyberAppID:
								CAInspectorAdNetworkIDs.FyberID=AdIdValue;
								break;
							case RevmobMediaID:
								CAInspectorAdNetworkIDs.RevmobMediaID=AdIdValue;
								break;
							case UnityAdsID:
								CAInspectorAdNetworkIDs.UnityadsAppID=AdIdValue;
								break;
							case AdColonyAppID:
								CAInspectorAdNetworkIDs.AdcolonyAppID=AdIdValue;
								break;
							case AdColonyInterstitialZoneID:
								CAInspectorAdNetworkIDs.AdcolonyInterstitialZoneID=AdIdValue;
								break;
							case AdColonyRewardedZoneID:
								CAInspectorAdNetworkIDs.AdcolonyRewardedZoneID=AdIdValue;
								break;
							case SupersonicAppKey:
								CAInspectorAdNetworkIDs.SupersonicAppKey=AdIdValue;
								break;
							case AppLovinID:
								CAInspectorAdNetworkIDs.ApplovinID=AdIdValue;
								break;
							case LeadboltAppKey:
								CAInspectorAdNetworkIDs.LeadboltAppKey=AdIdValue;
								break;
							case VungleAdID:
								CAInspectorAdNetworkIDs.VungleID=AdIdValue;
								break;
							case TapJoyAdID:
								CAInspectorAdNetworkIDs.TapJoyID=AdIdValue;
								break;
							case TapJoyPlacement:
								CAInspectorAdNetworkIDs.TapJoyPlacement=AdIdValue;
								break;
							case MintegralAppKey:
								CAInspectorAdNetworkIDs.MintegralAppKey=AdIdValue;
								break;
							case MintegralAPPID:
								CAInspectorAdNetworkIDs.MintegralAPPID=AdIdValue;
								break;
							case MintegralInterstitialID:
								CAInspectorAdNetworkIDs.MintegralInterstitialID=AdIdValue;
								break;
							case MintegralRewardedID:
								CAInspectorAdNetworkIDs.MintegralRewardedID=AdIdValue;
								break;
							case FacebookBannerID:
								CAInspectorAdNetworkIDs.FacebookBannerId=AdIdValue;
								break;
							case FacebookNativeID:
								CAInspectorAdNetworkIDs.FacebookNativeId=AdIdValue;
								break;
							case FacebookInterstitialUnitID:
								CAInspectorAdNetworkIDs.FacebookInterstitialUnitId=AdIdValue;
								break;
							case FacebookRewardedUnitID:
								CAInspectorAdNetworkIDs.FacebookRewardedUnitId=AdIdValue;
								break;
							case StartAppDeveloperID:
								CAInspectorAdNetworkIDs.StartappDeveloperId=AdIdValue;
								break;
							case StartAppApplicationID:
								CAInspectorAdNetworkIDs.StartappApplicationId=AdIdValue;
								break;
							case KidozPubID:
								CAInspectorAdNetworkIDs.KidozPubId=AdIdValue;
								break;
							case KidozSecToken:
								CAInspectorAdNetworkIDs.KidozSecToken=AdIdValue;
								break;
							case MopubIntesrstialAdUnit:
								CAInspectorAdNetworkIDs.MopubIntesrstialAdUnit=AdIdValue;
								break;
							case MopubRewardedAdUnit:
								CAInspectorAdNetworkIDs.MopubRewardedAdUnit=AdIdValue;
								break;
							case VunglePlacementID:
								CAInspectorAdNetworkIDs.VunglePlacementName=AdIdValue;
								break;
							case InmobiAccountID:
								CAInspectorAdNetworkIDs.InmobiAccountID = AdIdValue;
								break;
							case InmobiInterstitialPlacement:
								CAInspectorAdNetworkIDs.InmobiInterstitialPlacement = AdIdValue;
								break;
							case InmobiRewardedVideoPlacement:
								CAInspectorAdNetworkIDs.InmobiRewardedVideoPlacement = AdIdValue;
								break;
							case InmobiBannerAdPlacement:
								CAInspectorAdNetworkIDs.InmobiBannerAdPlacement = AdIdValue;
								break;
							case MobfoxInterstitialAdUnit:
								CAInspectorAdNetworkIDs.MobfoxInterstitialAdUnit = AdIdValue;
								break;
							case MobfoxRewardedVideoAdUnit:
								CAInspectorAdNetworkIDs.MobfoxRewardedVideoAdUnit = AdIdValue;
								;
								break;
							case MobfoxBannerAdUnit:
								CAInspectorAdNetworkIDs.MobfoxBannerAdUnit = AdIdValue;
								;
								break;
							case MobfoxNativeAdUnit:
								CAInspectorAdNetworkIDs.MobfoxNativeAdUnit = AdIdValue;
								;
								break;
							case MyTargetInterstitialSlotID:
								CAInspectorAdNetworkIDs.MyTargetInterstitialSlotID = AdIdValue;
								;
								break;
							case MyTargetBannerAdSlotID:
								CAInspectorAdNetworkIDs.MyTargetBannerAdSlotID = AdIdValue;
								;
								break;
							case OguryAPIKey:
								CAInspectorAdNetworkIDs.OguryAPIKey = AdIdValue;
								;
								break;
							case OguryInterstitialAdUnit:
								CAInspectorAdNetworkIDs.OguryInterstitialAdUnit = AdIdValue;
								;
								break;
							case OguryRewardedVideoAdUnit:
								CAInspectorAdNetworkIDs.OguryRewardedVideoAdUnit = AdIdValue;
								;
								break;
							case MintegralVideoID:
								CAInspectorAdNetworkIDs.MintegralVideoID = AdIdValue;
								;
								break;
							case MintegralNativeID:
								CAInspectorAdNetworkIDs.MintegralNativeID = AdIdValue;
								;
								break;
							case MintegralInteractiveID:
								CAInspectorAdNetworkIDs.MintegralInteractiveID = AdIdValue;
								;
								break;
							case AtmosplayAPPID:
								CAInspectorAdNetworkIDs.AtmosplayAPPID = AdIdValue;
								;
								break;
							case AtmosplayInterstitialAdUnitID:
								CAInspectorAdNetworkIDs.AtmosplayInterstitialAdUnitID = AdIdValue;
								;
								break;
							case AtmosplayRewardedVideoAdUnitID:
								CAInspectorAdNetworkIDs.AtmosplayRewardedVideoAdUnitID = AdIdValue;
								;
								break;
							case AtmosplayNativeAdUnitID:
								CAInspectorAdNetworkIDs.AtmosplayNativeAdUnitID = AdIdValue;
								;
								break;
							case UnityAdsBannerPlacement:
								CAInspectorAdNetworkIDs.UnityAdsBannerPlacement = AdIdValue;
								;
								break;
							case MopubBannerAdUnit:
								CAInspectorAdNetworkIDs.MopubBannerAdUnit = AdIdValue;
								;
								break;
							case MopubNativeAdUnit:
								CAInspectorAdNetworkIDs.MopubNativeAdUnit = AdIdValue;
								;
								break;
							case InmobiNativeAdPlacement:
								CAInspectorAdNetworkIDs.InmobiNativeAdPlacement = AdIdValue;
								;
								break;
							case MyTargetNativeAdSlotID:
								CAInspectorAdNetworkIDs.MyTargetNativeAdSlotID = AdIdValue;
								;
								break;
							case MyTargetRewardedAdSlotID:
								CAInspectorAdNetworkIDs.MyTargetRewardedAdSlotID = AdIdValue;
								;
								break;
							case TapJoyRewardedPlacement:
								CAInspectorAdNetworkIDs.TapJoyRewardedPlacement = AdIdValue;
								;
								break;
							case VungleRewardedPlacementID:
								CAInspectorAdNetworkIDs.VungleRewardedPlacementID = AdIdValue;
								;
								break;
							case AdColonyBannerZoneID:
								CAInspectorAdNetworkIDs.AdColonyBannerPlacementID = AdIdValue;
								;
								break;
							case MintegralBannerPlacement:
								CAInspectorAdNetworkIDs.MintegralBannerPlacementID = AdIdValue;
								;
								break;
							case VungleBannerPlacement:
								CAInspectorAdNetworkIDs.VungleBannerPlacementID = AdIdValue;
								;
								break;
							case MintegralBannerID:
								CAInspectorAdNetworkIDs.MintegralBannerID = AdIdValue;
								;
								break;
							case MintegralInteractivePlacementID:
								CAInspectorAdNetworkIDs.MintegralInteractivePlacementID = AdIdValue;
								;
								break;
							case MintegralInterstitialPlacementID:
								CAInspectorAdNetworkIDs.MintegralInterstitialPlacementID = AdIdValue;
								;
								break;
							case MintegralNativePlacementID:
								CAInspectorAdNetworkIDs.MintegralNativePlacementID = AdIdValue;
								;
								break;
							case MintegralRewardedPlacementID:
								CAInspectorAdNetworkIDs.MintegralRewardedPlacementID = AdIdValue;
								;
								break;
							case MintegralVideoPlacementID:
								CAInspectorAdNetworkIDs.MintegralVideoPlacementID = AdIdValue;
								;
								break;
							case FacebookMRecBannerID:
								CAInspectorAdNetworkIDs.FacebookMRecBannerID = AdIdValue;
								;
								break;
							case MopubMRecBannerID:
								CAInspectorAdNetworkIDs.MopubMRecBannerID = AdIdValue;
								;
								break;
							case AdColonyStaticInterstitialZoneID:
								CAInspectorAdNetworkIDs.AdColonyStaticInterstitialPlacementID = AdIdValue;
								;
								break;
							case AdmobStaticInterstitialAdUnitID:
								CAInspectorAdNetworkIDs.AdmobStaticInterstitialAdUnitID = AdIdValue;
								;
								break;
							case UnityStaticInterstitialPlacement:
								CAInspectorAdNetworkIDs.UnityAdsStaticInterstitialPlacement = AdIdValue;
								;
								break;
							case HuaweiBannerAdID:
								CAInspectorAdNetworkIDs.HuaweiBannerID = AdIdValue;
								;
								break;
							case HuaweiInterstitialAdID:
								CAInspectorAdNetworkIDs.HuaweiInterstitialID = AdIdValue;
								break;
							case HuaweiRewardedAdID:
								CAInspectorAdNetworkIDs.HuaweiRewardedID = AdIdValue;
								break;
							case AdmobRewardedInterstitial:
								CAInspectorAdNetworkIDs.AdmobRewardedInterstitialID = AdIdValue;
								break;
							case PangleAPPID:
								CAInspectorAdNetworkIDs.PangleID = AdIdValue;
								break;
							case PangleInterstitial:
								CAInspectorAdNetworkIDs.PangleInterstitialPlacement = AdIdValue;
								break;
							case PangleRewarded:
								CAInspectorAdNetworkIDs.PangleRewardedPlacement = AdIdValue;
								break;
							case PangleBanner:
								CAInspectorAdNetworkIDs.PangleBannerPlacement = AdIdValue;
								break;
							case PangleMrecBannerID:
								CAInspectorAdNetworkIDs.PangleMRecBannerID = AdIdValue;
								break;
							case ChartboostBannerID:
								CAInspectorAdNetworkIDs.ChartboostBannerID = AdIdValue;
								break;
							case PollfishAppID:
								CAInspectorAdNetworkIDs.PollfishAppID = AdIdValue;
								break;
							// Types without a case are ignored, and no field changes.
							default:
								break;
							}
						}
					}
				}
			}
		}
	}
		
	/**
	 * The parse is queued on the shared thread pool and the method returns at once. The result
	 * comes back through publishToUiThread on this object.
	 */
	public void populateResponse(String json)
	{
		ParsingTask task = new ParsingTask(json);
		task.setUiThreadCallback(this);
		ThreadPoolManager.getInstance().addCallable(task);
	}

	public void processJsonOnError()
	{
		// The error is logged only when no cached configuration was loaded, because otherwise the
		// cached configuration still drives the ads.
		if (!mediationLoaded)
			CALogManager.Instance().Log(LogType.ERROR, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Mediation response error", "unable to show ads in this session due to invalid response");
	}
	
	/** Handler bound to the main thread's looper **/
	public MainThreadHandler uiHandler;
	
	/** Called from a worker thread to post a message to the ui thread message queue **/
	@Override
	public void publishToUiThread(Message msg)
	{
		// sendMessage enqueues the message on the main looper, so handleMessage runs on the UI
		// thread even when this is called from a worker thread.
		if(uiHandler != null)
			uiHandler.sendMessage(msg);
	}
	
	/**
	 * As an inner class, each handler keeps a reference to the ServerConfig that created it.
	 */
	public final class MainThreadHandler extends Handler
	{
		public MainThreadHandler(Looper looper)
		{
			super(looper);
		}

		/** Notifies DraviZa once the mediation fetch has finished **/
		@Override
		public final void handleMessage(Message msg)
		{		
			// Only message code 2 is acted on. Any other code is ignored.
			switch (msg.what)
			{
			case 2:
				DraviZa.Instance().onPostFetchMediation();
				break;
			}
		}
	}

	/**
	 * Both getString calls throw when their key is missing. For example, the reply
	 * {"message":"Completed"} deletes the stats, then throws on the missing "sessionToken". The
	 * exception is caught, so the stored token stays unchanged.
	 */
	public void resetStats(String response, String params)
	{
		try
		{
			if (response != null)
			{
				JSONObject jsonObject = new JSONObject(response);
				String sMessage = jsonObject.getString("message");

				if (sMessage != null && sMessage.toLowerCase().contains("completed"))
				{
					CAAdnetworkUtils.deleteStats(params);
				}

				String sToken = jsonObject.getString("sessionToken");
				// An empty token is ignored, so the previously stored token is kept.
				if (sToken != null && !sToken.equals(""))
				{
					PlayerPrefs.SetString("sessionToken", sToken);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onSendMediationStatsCompleted(String sJSON, String params)
	{
		// Stats-upload replies go through the same clean-up as the token refresh.
		resetStats(sJSON, params);
	}

	@Override
	public void onSendMediationStatsError(String errorMessage)
	{
		
	}

	public int getIsPrefrJson(){

		return 0;
	}
	/**
	 * Example: loadMediation passes 2, so a sync goes out even when the stats are empty. Any other
	 * flag with empty stats sends nothing and leaves the stopwatch untouched.
	 */
	public void sendMediationStats(int nFlag)
	{
		String stats = CAAdnetworkUtils.getStats();
		CALogManager.Instance().SafeLog(LogType.INFO, getClass().getSimpleName(), DeviceUtils.getMethodName(), "Stats_array", stats);
		
		if (JSONClass.isStatsNotEmpty(stats) || nFlag == 2)
		{
			syncStopwatch.start();
			// This object is passed as the listener, and the stats string is sent together with
			// the flag.
			VolleyWebService.getWebService().startSyncUserDevice(DraviZa.Instance().getActivity(), "ServerConfig", this, nFlag, stats);
		}
	}

	public void syncApp(Context context, String appId)
	{
		// Passes the call straight to the shared web service, with no listener from this class.
		VolleyWebService.getWebService().syncApp(context, appId);
	}

	public void getAdNetworksListFromAPI(AdFormat adFormat, int nWidth, PlaceholderName name)
	{
		// The request carries the app's bundle identifier, the ad format, the width and the
		// placeholder name, and it passes this object as the listener.
		VolleyWebService.getWebService().getAdnetworkFromApi(DraviZa.Instance().getActivity(), "ServerConfig", this, DraviZa.Instance().getBundleIdentifier(), adFormat, nWidth, name);
	}

	@Override
	public void onLoadAutoMediationFailed(AdFormat adFormat, int crossPromoSize)
	{
		// The failure is forwarded unchanged to RTBNetworkManager, together with the cross-promo
		// size.
		RTBNetworkManager.Instance().onLoadAutoMediationFailed(adFormat, crossPromoSize);
	}

	@Override
	public void onLoadAutoMediationSuccess(String response, AdFormat adFormat, int crossPromoSize)
	{
		// The raw response is passed on without parsing, so RTBNetworkManager does all
		// interpretation of it.
		RTBNetworkManager.Instance().onLoadAutoMediationSuccess(response, adFormat, crossPromoSize);
	}
}
