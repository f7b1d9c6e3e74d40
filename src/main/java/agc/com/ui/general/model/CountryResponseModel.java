/*
 * Describes a country as returned by the server: its id, code, two name variants, a flag image and
 * its list of cities, parsed by Gson and passable as a Parcelable. The flag travels through
 * AmazonImageModel's own parcel format and each city through CityModel's. All three classes must
 * therefore keep their write and read orders in step.
 */
package agc.com.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CountryResponseModel implements Parcelable {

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
    @SerializedName("flag")
    @Expose
    private AmazonImageModel flag;
    @SerializedName("cities")
    @Expose
    private List<CityModel> cities = null;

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

    public AmazonImageModel getFlag() {
        return flag;
    }

    public void setFlag(AmazonImageModel flag) {
        this.flag = flag;
    }

    public List<CityModel> getCities() {
        return cities;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.code);
        dest.writeValue(this.inCountry);
        dest.writeValue(this.outCountry);
        // writeValue recognises the flag as a Parcelable and writes it with its class name, so
        // readValue below can rebuild it through AmazonImageModel.CREATOR using that class loader.
        dest.writeValue(this.flag);
        // Each city is written as a Parcelable entry, and a null list is marked as null rather
        // than skipped.
        dest.writeList(this.cities);
    }

    public static final Parcelable.Creator<CountryResponseModel> CREATOR = new Parcelable.Creator<CountryResponseModel>() {
        @Override
        public CountryResponseModel createFromParcel(Parcel source) {
            CountryResponseModel countryResponseModel = new CountryResponseModel();
            countryResponseModel.id = (Long) source.readValue(Long.class.getClassLoader());
            countryResponseModel.code = (String) source.readValue(String.class.getClassLoader());
            countryResponseModel.inCountry = (String) source.readValue(String.class.getClassLoader());
            countryResponseModel.outCountry = (String) source.readValue(String.class.getClassLoader());
            countryResponseModel.flag = (AmazonImageModel) source.readValue(AmazonImageModel.class.getClassLoader());
            // readList appends into an existing list, so one is created first; as a result, a null
            // cities list comes back from the parcel as an empty list.
            countryResponseModel.cities = new ArrayList<>();
            // The class loader lets the parcel find CityModel's CREATOR for each entry.
            source.readList(countryResponseModel.cities, CityModel.class.getClassLoader());
            return countryResponseModel;
        }

        @Override
        public CountryResponseModel[] newArray(int size) {
            return new CountryResponseModel[size];
        }
    };
}
