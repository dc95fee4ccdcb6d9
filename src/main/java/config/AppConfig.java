package config;

/**
 * Build variant of the ad SDK. SdkLogger writes logged values plainly only for SHEEDA, and
 * encoded for every other variant.
 */
public class AppConfig {
    public enum Variant {SHEEDA, LIVE, NOORI}

    public static Variant variant = Variant.LIVE;
}
