/*
 * Turns the home-screen theme JSON into an ordered list of drawable components plus one header
 * component, and keeps both in a single process-wide instance. parseHomeThemes reads each array
 * entry into a ThemeItemModel, hands its schema name and data text to ThemeSchema.parse, and wraps
 * the result with ThemeComponent.parseHomeTheme. It then moves header components out of the list.
 * Later readers such as ThemeComponent.createHomeThemeHeaderView see what the last successful
 * parse left, so that parse has to run first.
 */
package agc.com.theme;

import agc.com.theme.schema.ThemeSchemaCollection1;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeCenter {
    public static final String TAG = "ThemeCenter";
    /**
     * Created lazily by getInstance on first use.
     */
    private static ThemeCenter instance;

    /**
     * Body components in display order. parseHomeThemes clears and refills this same list object,
     * so a list reference handed out earlier sees each update.
     */
    private ArrayList<ThemeComponent> homeThemeComponents = new ArrayList<>();
    /**
     * The header taken out of the parsed list, or null when none was found.
     */
    private ThemeComponent homeHeaderComponent ;

    public static ThemeCenter getInstance() {
        if(instance == null)
            instance = new ThemeCenter();
        return instance;
    }

    public ArrayList<ThemeComponent> parseHomeThemes(String pHomeTheme){
        ArrayList<ThemeItemModel> themeItemModels = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(pHomeTheme);
            for(int i = 0 ; i < jsonArray.length(); i++){
                JSONObject json = jsonArray.getJSONObject(i);
                ThemeItemModel model = new ThemeItemModel();
                model.setComponentId(json.optString(ThemeItemModel.FIELD_COMPONENT_ID));
                model.setComponentName(json.optString(ThemeItemModel.FIELD_COMPONENT_NAME));
                model.setComponentTitle(json.optString(ThemeItemModel.FIELD_COMPONENT_TITLE));
                model.setSchema(json.optString(ThemeItemModel.FIELD_SCHEMA));
                model.setData(json.optString(ThemeItemModel.FIELD_DATA));
                themeItemModels.add(model);
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop, but the models read before it are kept and still
            // applied below.
            e.printStackTrace();
        }

        // When no model was read, because the input was empty or unparseable, the previous
        // components and header stay as they were.
        if(themeItemModels.size() > 0){
            homeThemeComponents.clear();
            homeHeaderComponent = null;
            for (ThemeItemModel model : themeItemModels){
                ThemeSchema[] data = ThemeSchema.parse(model.getSchema(), model.getData());
                ThemeComponent component = ThemeComponent.parseHomeTheme(model.getComponentId(),
                        model.getComponentName(), model.getComponentTitle(), data);

                if(component != null) {
                    // Every element of this component's data is cast to ThemeSchemaCollection1, so
                    // its schema must produce only collections. For a grid with three collections
                    // this adds three components, each named and titled after its collection and
                    // holding a one-element array.
                    if ("comp_booking_grid1".equals(component.getComponentId())) {
                        // Split the grid into one component per collection
                        ArrayList<ThemeSchema> datas = new ArrayList<>();
                        datas.addAll(Arrays.asList(component.getData()));
                        for (int j = 0; j < datas.size(); j++) {
                            ThemeSchemaCollection1 collection = (ThemeSchemaCollection1) datas.get(j);
                            ThemeComponent collectionComponent = ThemeComponent
                                    .parseHomeTheme("comp_booking_grid1", collection.getTitle(),
                                            collection.getTitle(), new ThemeSchemaCollection1[]{collection});
                            homeThemeComponents.add(collectionComponent);
                        }
                    } else {
                        homeThemeComponents.add(component);
                    }
                }
            }
        }
        if(homeThemeComponents != null && homeThemeComponents.size() > 0) {
            // Walks backward so that removing index i does not shift entries not yet visited. With
            // headers at indexes 0 and 4, index 4 is removed first, and the one at 0 is assigned
            // last and kept.
            for (int i = (homeThemeComponents.size() - 1); i >= 0; i--) {
                if (homeThemeComponents.get(i).getComponentId().contains("_header")) {
                    homeHeaderComponent = homeThemeComponents.get(i);
                    homeThemeComponents.remove(i);
                }
            }
        }
        // Returns the live field rather than a copy.
        return homeThemeComponents;
    }

    public ArrayList<ThemeComponent> getHomeThemeComponents(){
        return homeThemeComponents;
    }

    public boolean isApplyCustomTheme(){ return homeThemeComponents.size() > 0; }

    public ThemeComponent getHomeHeaderComponent(){
        return homeHeaderComponent;
    }

}
