/*
 * Describes a country or region parsed from JSON by Gson, nests its cities as instances of the
 * same class, and picks which of its two names to show. It is not Parcelable, so it only travels
 * as JSON or in memory.
 */
package agc.com.ui.general.model;

import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ISO3166Model {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("phoneCode")
    @Expose
    private int phoneCode;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("inCountry")
    @Expose
    private String inCountry;

    @SerializedName("outCountry")
    @Expose
    private String outCountry;

    @SerializedName("cities")
    @Expose
    private List<ISO3166Model> cities;

    public String getCode() {
        return code;
    }

    public String getInCountry() {
        return inCountry;
    }
    public String getDisplayName() {
        // Takes the country prefix from the code: "VN-HN" gives "VN", a two-letter non-numeric
        // code such as "US" is used as is, and anything else, including null, falls back to "VN".
        String country = "VN";
        if (this.code != null && this.code.contains("-")) {
            String[] strings = this.code.split("-");
            if (strings.length > 0 && strings[0] != null) {
                country = strings[0];
            }
        } else if (this.code != null && this.code.length() == 2 && !StringUtils.isNumeric(this.code)) {
            country = this.code;
        }

        // Only a VN prefix while AppUtils.isInCountry() is true yields the inCountry name; every
        // other case, such as "US" or "-HN" with its empty prefix, yields outCountry.
        if (AppUtils.isInCountry() && "VN".equalsIgnoreCase(country)){
            return getInCountry();
        }

        return getOutCountry();
    }

    public String getOutCountry() {
        return outCountry;
    }

    public List<ISO3166Model> getCities() {
        return cities;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInCountry(String inCountry) {
        this.inCountry = inCountry;
    }

    public void setOutCountry(String outCountry) {
        this.outCountry = outCountry;
    }

    public int getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

}
