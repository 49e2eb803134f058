package unnamed;

/**
 * The app's addresses: the platform's base URL (the REST client's, ApiClient.baseUrl()) and the
 * event site's root, the system property event.site.url. Both end in "/".
 */
public final class UrlConfig {
    public static final String SITE_URL_PROPERTY = "event.site.url";
    public static final UrlConfig instance = new UrlConfig();

    private UrlConfig() {
    }

    public String baseUrl() {
        return ApiClient.baseUrl();
    }

    public String withPath(String path) {
        return baseUrl() + path;
    }

    public String siteUrl() {
        return System.getProperty(SITE_URL_PROPERTY, "https://www.event-site.example/");
    }
}
