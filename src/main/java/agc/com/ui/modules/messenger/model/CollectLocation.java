/*
 * Container for location data: a map from string keys to city lists, a map from string keys to
 * Country entries, and a LocationTranslator. All three fields start non-null, so the getters
 * return usable objects until a setter replaces them.
 */
package agc.com.ui.modules.messenger.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectLocation {
    private Map<String, List<City>> countriesData = new HashMap<>();
    private LocationTranslator translator = new LocationTranslator();
    private Map<String, Country> countries = new HashMap<>();

    public Map<String, List<City>> getCountriesData() {
        return countriesData;
    }

    public void setCountriesData(Map<String, List<City>> countriesData) {
        this.countriesData = countriesData;
    }


    public LocationTranslator getTranslator() {
        return translator;
    }

    public void setTranslator(LocationTranslator translator) {
        this.translator = translator;
    }

    public Map<String, Country> getCountries() {
        return countries;
    }

    public void setCountries(Map<String, Country> countries) {
        this.countries = countries;
    }
}
