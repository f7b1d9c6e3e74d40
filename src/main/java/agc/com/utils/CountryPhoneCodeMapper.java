/*
 * Maps a phone code to its country entry through ChooseCountryCodeListDialogFragment's lookup,
 * treating empty input as +84 and building a bare entry when the lookup finds nothing.
 */
package agc.com.utils;

import agc.com.ui.general.fragment.ChooseCountryCodeListDialogFragment;
import agc.com.ui.general.model.CountryPhoneCodeModel;

/**
 * Phone code ("+84") to its country entry of assets/country_code.
 */
public class CountryPhoneCodeMapper {

    private static final String DEFAULT_CODE = "+84";
    private static final String DEFAULT_COUNTRY_NAME = "Vietnam";

    /**
     * Vietnam for an empty code; a code not in the loaded list comes back without a country name.
     */
    public static CountryPhoneCodeModel getCountryPhoneCodeByCountryCode(String countryCode) {
        String code = StringUtils.isEmpty(countryCode) ? DEFAULT_CODE : countryCode;
        CountryPhoneCodeModel model = ChooseCountryCodeListDialogFragment.findCountryByCode(code);
        if (model != null) {
            return model;
        }
        // Only the default code gets a name here, so an unknown code such as "+999" yields an
        // entry with that code and an empty name.
        return new CountryPhoneCodeModel(DEFAULT_CODE.equals(code) ? DEFAULT_COUNTRY_NAME : "", code);
    }
}
