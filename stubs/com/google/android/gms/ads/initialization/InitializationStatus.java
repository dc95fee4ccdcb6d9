// Stand-in for Google Mobile Ads' InitializationStatus: the (empty) result of a test-ad initialisation.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
