package unnamed;

/**
 * Where the app's backend lives. The host is a setting, the system property
 * "torreren.server.host" (ending in '/'), and points at this machine when it is not given.
 */
public final class ServerConfig {

    public static final String host = System.getProperty("torreren.server.host", "http://localhost:8080/");

    private ServerConfig() {
    }

    public static String getHost() {
        return host;
    }

    public static final class Endpoints {

        public static final String BASE_URL = host;

        private Endpoints() {
        }
    }
}
