package com.draviza.mediation.listeners;

import androidx.annotation.Keep;

/**
 * Told once the mediation config has been parsed and the ad networks are set up.
 */
@Keep
public interface DraviZaListener {
    void onDraviZaInitializationSuccess();
}
