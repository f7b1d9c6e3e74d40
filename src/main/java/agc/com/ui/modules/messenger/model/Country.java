package agc.com.ui.modules.messenger.model;

/**
 * A country of the location data (CollectLocation keeps them by country code). Nothing in the app
 * reads a country's fields, so none are declared; Gson drops what the data holds.
 */
public class Country {
}
