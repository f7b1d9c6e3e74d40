/*
 * Selectable city entry whose code is split at hyphens into a country part and a city part.
 * getCityNameByCurrentLang hands the whole code to CountryCityHelper to get a display name.
 */
package agc.com.ui.modules.messenger.model;

import agc.com.utils.CountryCityHelper;

public class City {
    private String code;

    private String localName;

    private String foreignName;

    private String image;
    /**
     * No constructor sets this flag, so it starts false until setSelected is called.
     */
    private boolean selected =false;



    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the part before the first hyphen: "ab-cd" gives "ab". A code made only of hyphens
     * splits to an empty array and is returned unchanged, and a null code stays null.
     */
    public String generateCountryCode() {
        if(code != null) {
            String[] list = code.split("-");
            if(list != null && list.length > 0) {
                return list[0];
            }
        }
        return code;
    }

    /**
     * Returns the second hyphen-separated part: "ab-cd-ef" gives "cd". A code with no hyphen
     * returns the whole code, so the result can equal the country part.
     */
    public String generateCityCode() {
        if(code != null) {
            String[] list = code.split("-");
            if(list != null && list.length > 1) {
                return list[1];
            }
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocalName() {
        return localName;
    }

    public String getCityNameByCurrentLang() {
        return CountryCityHelper.locationCode2CityString(code);
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getForeignName() {
        return foreignName;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }
}
