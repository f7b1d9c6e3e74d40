package agc.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "agc.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 8675;
  public static final String VERSION_NAME = "4.6.250225";
  public static final String API_DEVELOPMENT = "https://api.market.example/";
  public static final String API_DEVELOPMENT_DOT_NET = "https://sm-api.market.example";
  public static final String DOWNLOAD_RESOURCE_URL = "https://ssr-resource-prod.shop.example/";
  public static final String FIREBASE_URL = "gs://storage-prod.example";
  public static final String GOSEL_TAIL_DOMAIN = ".shop.example";
  public static final String MAPS_API_KEY = "NO_MAPS_API_KEY";
  public static final boolean PRODUCTION = true;
  public static final String WEBSITE_MAIN_DOMAIN = "#https://farm.example";
  public static final String LIVE_STREAM_DOMAIN = "#https://farm.example";
  public static final String SHARE_LIVESTREAM_DOMAIN = "#https://farm.example";
  public static final String GOOGLE_ANALYTIC_TRACKING_ID = "YOUR_GA_TRACKING_ID";
  public static final boolean PREFER_LOGIN_PHONE = false;
}
