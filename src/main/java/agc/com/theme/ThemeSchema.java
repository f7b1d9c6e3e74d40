/*
 * Keeps one shared instance per known schema name and sends raw JSON data to the matching one,
 * whose parseData turns it into an array of schema objects. parse returns null for unknown names.
 */
package agc.com.theme;

import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.theme.schema.ThemeSchemaHeader1;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.theme.schema.ThemeSchemaMenu;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ThemeSchema {
    public static final String SCHEMA_HEADER_1 = "sch_header_1";
    public static final String SCHEMA_IMAGE_1 = "sch_image_1";
    public static final String SCHEMA_MENU = "sch_menu_1";
    public static final String SCHEMA_COLLECTION_1 = "sch_collection_1";
    /**
     * Read-only after class initialisation. Each instance here serves every parse call for its
     * schema name.
     */
    public static final Map<String, ThemeSchema> SCHEMAS;
    static {
        Map<String, ThemeSchema> schemaMap = new HashMap<>();
        schemaMap.put(SCHEMA_HEADER_1, new ThemeSchemaHeader1());
        schemaMap.put(SCHEMA_IMAGE_1, new ThemeSchemaImage1());
        schemaMap.put(SCHEMA_MENU, new ThemeSchemaMenu());
        schemaMap.put(SCHEMA_COLLECTION_1, new ThemeSchemaCollection1());
        SCHEMAS = Collections.unmodifiableMap(schemaMap);
    }

    public static ThemeSchema[] parse(String pSchema, String pJSONData){
        ThemeSchema baseSchema = SCHEMAS.get(pSchema);
        // A null or unregistered schema name finds no entry and falls through to null.
        if(baseSchema != null) return baseSchema.parseData(pJSONData);
        return null;
    }
    public abstract ThemeSchema[] parseData(String pJSONData);
}
