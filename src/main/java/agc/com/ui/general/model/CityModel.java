/*
 * Carries a city's id, code and two name variants (inCountry and outCountry) as parsed from JSON
 * by Gson, and can be written to and rebuilt from an Android Parcel. CountryResponseModel keeps a
 * list of these and parcels each one through this CREATOR.
 */
package agc.com.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("inCountry")
    @Expose
    private String inCountry;
    @SerializedName("outCountry")
    @Expose
    private String outCountry;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInCountry() {
        return inCountry;
    }

    public void setInCountry(String inCountry) {
        this.inCountry = inCountry;
    }

    public String getOutCountry() {
        return outCountry;
    }

    public void setOutCountry(String outCountry) {
        this.outCountry = outCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four fields go out in declaration order; createFromParcel must read them in exactly
        // this order, or values would land in the wrong fields.
        dest.writeValue(this.id);
        dest.writeValue(this.code);
        dest.writeValue(this.inCountry);
        dest.writeValue(this.outCountry);
    }

    public static final Parcelable.Creator<CityModel> CREATOR = new Parcelable.Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel source) {
            // Built with the implicit no-argument constructor and then filled field by field,
            // since the class declares no other constructor.
            CityModel cityModel = new CityModel();
            cityModel.id = (Long) source.readValue(Long.class.getClassLoader());
            cityModel.code = (String) source.readValue(String.class.getClassLoader());
            cityModel.inCountry = (String) source.readValue(String.class.getClassLoader());
            cityModel.outCountry = (String) source.readValue(String.class.getClassLoader());
            return cityModel;
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
