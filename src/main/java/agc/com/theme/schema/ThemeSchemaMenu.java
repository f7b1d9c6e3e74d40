/*
 * Gson model of a menu entry whose one field is the menu id, kept as a string as in the JSON;
 * parseData reads an array of such entries.
 */
package agc.com.theme.schema;

import agc.com.theme.ThemeSchema;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Schema "sch_menu_1": the id of the store menu whose child menus a menu component shows.
 */
public class ThemeSchemaMenu extends ThemeSchema {

    @SerializedName("data_menu_1")
    @Expose
    private String dataMenu1;

    @Override
    public ThemeSchema[] parseData(String pJSONData) {
        try {
            // A missing data_menu_1 key leaves dataMenu1 null; malformed JSON makes the whole
            // result null.
            return new Gson().fromJson(pJSONData, ThemeSchemaMenu[].class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String getDataMenu1() {
        return dataMenu1;
    }
}
