/*
 * Pairs a dialing code with a country name, mapped from the JSON keys code and name. It supports
 * parcelling, and it compares instances through their Gson output.
 */
package agc.com.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryPhoneCodeModel implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String countryName;

    /**
     * Arguments come name first, then code, which is the reverse of the field and parcel order.
     */
    public CountryPhoneCodeModel(String countryName, String code) {
        this.countryName = countryName;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.code);
        dest.writeValue(this.countryName);
    }

    public static final Creator<CountryPhoneCodeModel> CREATOR = new Creator<CountryPhoneCodeModel>() {
        @Override
        public CountryPhoneCodeModel createFromParcel(Parcel source) {
            // Reads code before name to match writeToParcel, then passes them to the constructor
            // in its name-first order.
            String code = (String) source.readValue(String.class.getClassLoader());
            String countryName = (String) source.readValue(String.class.getClassLoader());
            return new CountryPhoneCodeModel(countryName, code);
        }

        @Override
        public CountryPhoneCodeModel[] newArray(int size) {
            return new CountryPhoneCodeModel[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CountryPhoneCodeModel)) {
            return false;
        }
        CountryPhoneCodeModel target = (CountryPhoneCodeModel) obj;
        // Equality compares the serialized code and name; any other type, including null, is
        // unequal because the instanceof check fails.
        return new Gson().toJson(this).equals(new Gson().toJson(target));
    }
}
