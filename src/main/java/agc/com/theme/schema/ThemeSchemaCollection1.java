/*
 * Gson model of a collection entry with an id and a title; parseData reads a JSON array of such
 * entries.
 */
package agc.com.theme.schema;

import agc.com.theme.ThemeSchema;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Schema "sch_collection_1": a product or service collection, by id, with its title.
 */
public class ThemeSchemaCollection1 extends ThemeSchema {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("title")
    @Expose
    private String title;

    @Override
    public ThemeSchema[] parseData(String pJSONData) {
        try {
            // A plain new Gson() ignores the @Expose marks, so every field named by
            // @SerializedName is read.
            return new Gson().fromJson(pJSONData, ThemeSchemaCollection1[].class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON gives null rather than an empty array, so callers must check for
            // null.
            return null;
        }
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the title can be changed after parsing; the id stays as read.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
