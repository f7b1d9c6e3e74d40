/*
 * Gson model of an image entry: four string fields mapped from JSON keys and read through getters,
 * with only the title settable after parsing. parseData fulfils the ThemeSchema contract by
 * turning JSON array text into ThemeSchemaImage1 elements.
 */
package agc.com.theme.schema;

import agc.com.theme.ThemeSchema;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Schema "sch_image_1": an image with a title and the link it opens (link type and link value, as
 * taken by GoSellActionRedirectCenter.clickWithDestination).
 */
public class ThemeSchemaImage1 extends ThemeSchema {

    @SerializedName("data_image_1")
    @Expose
    private String dataImage1;

    @SerializedName("data_title_1")
    @Expose
    private String dataTitle1;

    @SerializedName("data_link_to_1")
    @Expose
    private String dataLinkTo1;

    @SerializedName("data_link_to_1_value")
    @Expose
    private String dataLinkTo1Value;

    /**
     * A JSON array of images gives a ThemeSchemaImage1 array; data that is not such an array gives
     * null.
     */
    @Override
    public ThemeSchema[] parseData(String pJSONData) {
        try {
            // Gson fills the fields by reflection under their serialized names, and a JSON key
            // that is absent leaves its field null.
            return new Gson().fromJson(pJSONData, ThemeSchemaImage1[].class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String getDataImage1() {
        return dataImage1;
    }

    public String getDataTitle1() {
        return dataTitle1;
    }

    /**
     * Lets the shown title be replaced after parsing; the image and link fields stay as read.
     */
    public void setDataTitle1(String dataTitle1) {
        this.dataTitle1 = dataTitle1;
    }

    /**
     * The link type; it is read together with getDataLinkTo1Value, which holds the target.
     */
    public String getDataLinkTo1() {
        return dataLinkTo1;
    }

    public String getDataLinkTo1Value() {
        return dataLinkTo1Value;
    }
}
