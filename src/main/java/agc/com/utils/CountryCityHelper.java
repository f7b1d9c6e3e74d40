/*
 * Turns a location code into a city name by looking it up through AppUtils, and falls back to the
 * code itself.
 */
package agc.com.utils;

import agc.com.ui.general.model.ISO3166Model;

/**
 * City names from the country list loaded at start.
 */
public class CountryCityHelper {

    /**
     * The name of the city with this code (e.g. "VN-SG") in the app's language; the code itself
     * when the city is not in the list.
     */
    public static String locationCode2CityString(String locationCode) {
        ISO3166Model city = AppUtils.extractCityISO3166Model(locationCode);
        if (city == null) {
            return locationCode;
        }
        // AppUtils.isInCountry chooses between the entry's in-country and out-of-country name.
        return AppUtils.isInCountry() ? city.getInCountry() : city.getOutCountry();
    }
}
