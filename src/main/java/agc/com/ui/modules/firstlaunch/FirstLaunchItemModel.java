/*
 * Immutable holder of a code, a title and a flag url. Two helpers split a "country-city" code at
 * "-" into its parts.
 */
package agc.com.ui.modules.firstlaunch;

import java.io.Serializable;

/**
 * One row of the first-launch lists (language, country or city): its code, the title shown and
 * an optional flag icon url. Serializable so it can be passed in an Intent ("data_pa").
 */
public class FirstLaunchItemModel implements Serializable {
    private String code;
    private String title;
    private String iconFlagUrl;

    public FirstLaunchItemModel(String code, String title, String iconFlagUrl) {
        this.code = code;
        this.title = title;
        this.iconFlagUrl = iconFlagUrl;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getIconFlagUrl() {
        return iconFlagUrl;
    }

    /**
     * Country part of a city code ("vn-hcm" gives "vn"), as City.generateCountryCode.
     */
    public String generateCountryCode() {
        // A null code returns null. Any other code returns the part before the first "-", or the
        // whole code when it has no "-".
        if (code != null) {
            String[] list = code.split("-");
            if (list.length > 0) {
                return list[0];
            }
        }
        return code;
    }

    /**
     * City part of a city code ("vn-hcm" gives "hcm"); a code without "-" is returned whole.
     */
    public String generateCityCode() {
        if (code != null) {
            String[] list = code.split("-");
            // Only the second part is used, so "a-b-c" gives "b". A null code returns null.
            if (list.length > 1) {
                return list[1];
            }
        }
        return code;
    }
}
