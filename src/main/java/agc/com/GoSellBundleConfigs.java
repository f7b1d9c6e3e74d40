/*
 * Holds fixed build settings: a bundle id, a theme mock API switch and its endpoint.
 */
package agc.com;

public class GoSellBundleConfigs {
    public static final String bundleId = "agc.com";
    public static final boolean isUsingThemeMockAPI = false;
    public static final String themeMockEndPoint = "https://theme-mock.example/";
}
