/*
 * Gson builds a term tree from the catalogue JSON, and Parcelable lets the same tree, with its
 * client-side selection, pass between Android components. writeToParcel and the Parcel constructor
 * must keep one field order. Children go through CREATOR recursively, so a whole subtree travels
 * in one parcel, and unSelectedAllSubCategories walks that same tree depth-first.
 */
package agc.com.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A catalogue term (category) of a taxonomy, e.g. "product-catalog", with its sub terms in
 * children. termLevel is 0 for the top level. isSelected is kept on the client only.
 */
public class TermModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("taxonomy")
    private String taxonomy;

    @Expose
    @SerializedName("termLevel")
    private long termLevel;

    @Expose
    @SerializedName("metadata")
    private MetaData metadata;

    @Expose
    @SerializedName("children")
    private List<TermModel> children;

    private boolean isSelected;

    public TermModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value.
     */
    protected TermModel(Parcel in) {
        id = in.readLong();
        displayName = in.readString();
        taxonomy = in.readString();
        termLevel = in.readLong();
        metadata = in.readParcelable(MetaData.class.getClassLoader());
        // Builds each child with CREATOR, so nested terms come back as a full subtree; a null list
        // written by writeTypedList reads back as null.
        children = in.createTypedArrayList(CREATOR);
        isSelected = in.readByte() != 0;
    }

    public static final Creator<TermModel> CREATOR = new Creator<TermModel>() {
        @Override
        public TermModel createFromParcel(Parcel in) {
            return new TermModel(in);
        }

        @Override
        public TermModel[] newArray(int size) {
            return new TermModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(displayName);
        dest.writeString(taxonomy);
        dest.writeLong(termLevel);
        dest.writeParcelable(metadata, flags);
        dest.writeTypedList(children);
        // Booleans go as one byte, 1 or 0, matched by the != 0 test on read.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTaxonomy() {
        return taxonomy;
    }

    public long getTermLevel() {
        return termLevel;
    }

    public void setMetadata(MetaData metadata) {
        this.metadata = metadata;
    }

    public List<TermModel> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Clears the selection of every term below this one, at all levels.
     */
    public void unSelectedAllSubCategories() {
        if (children == null) {
            return;
        }
        // Each child is cleared before its own children, so a level-0 term clears its level-1
        // children and then their level-2 ones; this term's own flag stays as it is.
        for (TermModel child : children) {
            child.isSelected = false;
            child.unSelectedAllSubCategories();
        }
    }
}
