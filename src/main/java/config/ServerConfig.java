package config;

/**
 * Server environment of the ad SDK; ApiEndpoints picks its base URL from it on every request.
 */
public class ServerConfig {
    public enum ServerEnvironment {LIVE, NOORI, SHEEDA}

    public static ServerEnvironment environment = ServerEnvironment.LIVE;
}
