/*
 * Holds an id and title for a selectable list entry, read from JSON by Gson and passed between
 * components as a Parcelable, with equality based on its serialized form.
 */
package agc.com.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChooseItemModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written id first, then title; CREATOR reads them back in the same order, and writeValue
        // allows either to be null.
        dest.writeValue(this.id);
        dest.writeValue(this.title);
    }

    public static final Parcelable.Creator<ChooseItemModel> CREATOR = new Parcelable.Creator<ChooseItemModel>() {
        @Override
        public ChooseItemModel createFromParcel(Parcel source) {
            ChooseItemModel chooseItemModel = new ChooseItemModel();
            chooseItemModel.id = (Long) source.readValue(Long.class.getClassLoader());
            chooseItemModel.title = (String) source.readValue(String.class.getClassLoader());
            return chooseItemModel;
        }

        @Override
        public ChooseItemModel[] newArray(int size) {
            return new ChooseItemModel[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChooseItemModel)) {
            return false;
        }

        ChooseItemModel target = (ChooseItemModel) obj;
        // Two instances are equal when their Gson output matches, so equal ids and titles,
        // including both being null (which Gson omits), make them equal regardless of identity.
        return new Gson().toJson(this).equals(new Gson().toJson(target));
    }
}
