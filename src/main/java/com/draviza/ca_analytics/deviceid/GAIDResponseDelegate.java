/*
 * Callback pair through which an ID lookup reports either the ID or an error message.
 */
package com.draviza.ca_analytics.deviceid;

public interface GAIDResponseDelegate {

    public void success(String Id);
    public void failure(String errorMsg);

}
