/*
 * Builds request URLs from a base chosen by Debug.releaseType. getRequestUrl picks the base, lets
 * the draviza.analytics.url system property replace it, and appends /analytics/; uriSetup then
 * adds the endpoint for a request code.
 */
package com.draviza.ca_analytics.net;

import com.draviza.ca_analytics.debug.Debug;

public class NetworkConstants {
	
	public static final int PORT = 80;
	public static final String SCHEME_S = "s";
	public static final String SCHEME_E = "e";
	public static final String LIVE_SERVER_URL = "https://analytics.example/admin";
	public static final String NOORI_SERVER_URL = "http://staging-api.example/admin";
	public static final String SHEEDA_SERVER_URL = "http://test-api.example/test/admin";

	public static final String APIVERSION = "api_v1";

	public static final int REQUESTCODE_DOWNLOAD_COUNT = 1;

	public static String getRequestUrl()
	{
		String url = "";
		// If no release type matches, the base stays empty and the result is just /analytics/
		// unless the property is set.
		if(Debug.releaseType == Debug.ReleaseType.LIVE)
			url = LIVE_SERVER_URL ;
		else if(Debug.releaseType == Debug.ReleaseType.NOORI)
			url = NOORI_SERVER_URL ;
		else
		if(Debug.releaseType == Debug.ReleaseType.SHEEDA)
			url = SHEEDA_SERVER_URL;
		// Runs and tests point this at a server on this machine.
		url = System.getProperty("draviza.analytics.url", url);

		return url+"/analytics/";
	}
	
	public static String uriSetup(int i) {
		String url = getRequestUrl();
		switch(i)
		{
		// Code 1 gives <base>/analytics/recordDownloads; any other code returns the bare prefix.
		case REQUESTCODE_DOWNLOAD_COUNT:
			url += "recordDownloads";
			break;
		}
		return url;
	}

}
