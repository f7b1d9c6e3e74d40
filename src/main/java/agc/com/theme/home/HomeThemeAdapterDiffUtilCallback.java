/*
 * Tells DiffUtil how the home list changed between two snapshots of ThemeComponent lists. The
 * constructor copies both lists, so later changes to the caller's lists do not affect the diff.
 * Item identity and content both go through are2ComponentTheSame. Content additionally requires
 * AppUtils.compareTwoObjects to report the two data payloads as equal.
 */
package agc.com.theme.home;

import agc.com.theme.ThemeComponent;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.theme.schema.ThemeSchemaMenu;
import agc.com.utils.AppUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeThemeAdapterDiffUtilCallback extends DiffUtil.Callback {
    /**
     * Null inputs leave these lists empty, giving a size of 0.
     */
    private List<ThemeComponent> oldComponents = new ArrayList<>();
    private List<ThemeComponent> newComponents = new ArrayList<>();

    public HomeThemeAdapterDiffUtilCallback(List<ThemeComponent> oldItems, List<ThemeComponent> newItems) {
        if (oldItems != null) {
            this.oldComponents.addAll(oldItems);
        }
        if (newItems != null) {
            this.newComponents.addAll(newItems);
        }
    }

    @Override
    public int getOldListSize() {
        return oldComponents.size();
    }

    @Override
    public int getNewListSize() {
        return newComponents.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldComponents.size() < oldItemPosition || newComponents.size() < newItemPosition) return false;
        return are2ComponentTheSame(oldComponents.get(oldItemPosition), newComponents.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldComponents.size() < oldItemPosition || newComponents.size() < newItemPosition) return false;
        // For components matched by code, this data comparison is the step that reports a changed
        // payload so the row rebinds.
        return are2ComponentTheSame(oldComponents.get(oldItemPosition), newComponents.get(newItemPosition))
                && AppUtils.compareTwoObjects(oldComponents.get(oldItemPosition).getData(),
                newComponents.get(newItemPosition).getData());
    }

    private boolean are2ComponentTheSame(ThemeComponent oldComponent, ThemeComponent newComponent) {

        // Checked first: if the old data is a ThemeSchemaCollection1 or ThemeSchemaMenu array, the
        // pair never counts as the same item. DiffUtil therefore treats it as a removal plus an
        // insertion.
        if (oldComponent.getData() instanceof ThemeSchemaCollection1[]
                || oldComponent.getData() instanceof ThemeSchemaMenu[]) {
            // refresh these type of object every time
            return false;
        }

        // Equal component codes mean the same item, whatever the id, title or data.
        if (oldComponent.getComponentCode().equals(newComponent.getComponentCode())) {
            return true;
        }

        // The fallback key joins id and title with a slash, so id 5 and title "Sale" give
        // "5/Sale". When the keys match, the items count as the same only if their data also
        // compare equal.
        final String oldComponentVersionInfo = oldComponent.getComponentId() + "/" + oldComponent.getComponentTitle();
        final String newComponentVersionInfo = newComponent.getComponentId() + "/" + newComponent.getComponentTitle();

        if (oldComponentVersionInfo.equals(newComponentVersionInfo)) {
            return AppUtils.compareTwoObjects(oldComponent.getData(), newComponent.getData());
        }

        return false;
    }

}
