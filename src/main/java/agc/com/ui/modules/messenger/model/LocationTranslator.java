package agc.com.ui.modules.messenger.model;

/**
 * The translations part of the location data (CollectLocation.getTranslator). Nothing in the app
 * reads it, so it declares no fields; Gson drops what the data holds.
 */
public class LocationTranslator {
}
