/*
 * Shared service that sends download records. recordDownload builds a POST StringRequest for the
 * download-count endpoint, wraps one listener as both the success and the error callback, adds
 * app, device and SDK fields, and queues the request on the shared VolleyClient.
 */
package com.draviza.ca_analytics.net;

import android.content.Context;

import com.draviza.ca_analytics.AnalyticsPlatform;
import com.draviza.ca_analytics.ApplicationConstants;
import com.draviza.ca_analytics.helper.DeviceUtils;

public class VolleyWebService {

	public static String TAG = "info_Network_Analytics";
	public static VolleyWebService instance = null;

	public static VolleyWebService getWebService() {
		if (instance == null) {
			instance = new VolleyWebService();
		}

		return instance;
	}

	public void recordDownload(String creativeId, Context context, String packageName,
			String uniqueId, int isMac, AnalyticsPlatform operatingSystem,
			boolean isLive, final NetworkResponseListener listener) {
		StringRequest strReq = new StringRequest(
				StringRequest.RequestMethod.POST,
				NetworkConstants.REQUESTCODE_DOWNLOAD_COUNT,
				new ResponseAdapter(listener),
				new ErrorAdapter(listener));

		strReq.addPostParameter("is_mac", isMac);
		strReq.addPostParameter("package", packageName);
		strReq.addPostParameter("uniqueDeviceID", uniqueId);
		strReq.addPostParameter("osID", String.valueOf(operatingSystem.getValue()));
		strReq.addPostParameter("uniqueDeviceID", uniqueId);
		strReq.addPostParameter("sdkVersion", ApplicationConstants.sdkVersion);
		// Device info is merged only for live calls and overwrites any equal keys already added.
		if (isLive) {
			strReq.addPostHashTable(DeviceUtils.getInstance()
					.getDeviceInfo(context));
		}

		// The creativeId becomes the request tag, so the request can be cancelled by tag through
		// the queue.
		VolleyClient.getInstance(context).addToRequestQueue(strReq, creativeId);

	}

}
