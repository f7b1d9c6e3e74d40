/*
 * Keeps every image field of ThemeSchemaImage1 and overrides only parseData, so the parsed array
 * holds ThemeSchemaHeader1 elements.
 */
package agc.com.theme.schema;

import agc.com.theme.ThemeSchema;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Schema "sch_header_1": the header images. It has the image fields, so a header array can also be
 * read as a ThemeSchemaImage1 array (the milk tea header does so).
 */
public class ThemeSchemaHeader1 extends ThemeSchemaImage1 {

    @Override
    public ThemeSchema[] parseData(String pJSONData) {
        try {
            // The elements' runtime type is ThemeSchemaHeader1, so they can be cast to it;
            // malformed JSON gives null.
            return new Gson().fromJson(pJSONData, ThemeSchemaHeader1[].class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
