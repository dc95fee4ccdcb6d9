package com.draviza.mediation.models;

import com.draviza.mediation.constants.PlaceholderName;

/**
 * A request an adapter received before its network's SDK was ready, sent once it is.
 */
public class PendingNetworkRequest {
    public boolean isPending = false;
    public PlaceholderName placeholderName = PlaceholderName.Default;
}
