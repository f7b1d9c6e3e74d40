/*
 * Holds one raw entry of the home theme JSON array: component id, name, title, schema name and
 * data, all as text. ThemeCenter fills it through the setters using the FIELD_ key constants. The
 * Gson annotations name the same keys for field-based mapping. The Parcelable methods let an
 * instance travel inside an Android Parcel.
 */
package agc.com.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemeItemModel implements Parcelable {
    /**
     * The Parcelable contract requires this public static CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public final static Parcelable.Creator<ThemeItemModel> CREATOR = new Creator<ThemeItemModel>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ThemeItemModel createFromParcel(Parcel in) {
            return new ThemeItemModel(in);
        }

        public ThemeItemModel[] newArray(int size) {
            return (new ThemeItemModel[size]);
        }

    };
    /**
     * JSON keys shared by the Gson annotations below and by ThemeCenter's manual optString reads.
     */
    public static final String FIELD_COMPONENT_ID = "component_id";
    public static final String FIELD_COMPONENT_NAME = "component_name";
    public static final String FIELD_COMPONENT_TITLE = "component_title";
    public static final String FIELD_SCHEMA = "schema";
    public static final String FIELD_DATA = "data";
    @SerializedName(FIELD_COMPONENT_ID)
    @Expose
    private String componentId;
    @SerializedName(FIELD_COMPONENT_NAME)
    @Expose
    private String componentName;
    @SerializedName(FIELD_COMPONENT_TITLE)
    @Expose
    private String componentTitle;
    @SerializedName(FIELD_SCHEMA)
    @Expose
    private String schema;
    /**
     * Kept as raw text and decoded later by ThemeSchema.parse. When the JSON value is an object or
     * an array, optString passes along its JSON text.
     */
    @SerializedName(FIELD_DATA)
    private String data;

    /**
     * Reads values in exactly the order writeToParcel writes them, so a new field must go at the
     * same position in both.
     */
    protected ThemeItemModel(Parcel in) {
        this.componentId = ((String) in.readValue((String.class.getClassLoader())));
        this.componentName = ((String) in.readValue((String.class.getClassLoader())));
        this.schema = ((String) in.readValue((String.class.getClassLoader())));
        this.data = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ThemeItemModel() {
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentTitle() {
        return componentTitle;
    }

    public void setComponentTitle(String componentTitle) {
        this.componentTitle = componentTitle;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        parcel.writeValue(componentId);
        parcel.writeValue(componentName);
        parcel.writeValue(schema);
        parcel.writeValue(data);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }
}
