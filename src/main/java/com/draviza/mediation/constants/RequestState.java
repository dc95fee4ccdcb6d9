package com.draviza.mediation.constants;

/**
 * Load state of an ad network or of an auto-mediation request.
 */
public enum RequestState {
    Idle,
    Requested,
    Completed,
    Failed
}
