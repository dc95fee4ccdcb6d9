package com.draviza.sdk.model;

import androidx.annotation.Keep;

/**
 * Mode the SDK runs in; immersive ads count clicks only in Production.
 */
@Keep
public enum ApplicationMode {
    Development,
    Production
}
