/*
 * Callback pair reporting that initialization succeeded or failed with a description.
 */
package com.draviza.sdk.delegates;

import androidx.annotation.Keep;

@Keep
public interface DravizaSdkInitializationListener {
     void onInitializationSuccess();
     void onInitializationError(String errorDescription);
}
