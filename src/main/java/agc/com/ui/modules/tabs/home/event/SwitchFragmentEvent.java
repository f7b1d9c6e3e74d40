/*
 * Carries a target string to BaseEvent, plus four optional fields that the sender fills with
 * setters before posting: the menu item, the category, the market type and the category type.
 * Fields that are not set stay null, so a receiver reads only the ones its target needs.
 */
package agc.com.ui.modules.tabs.home.event;

import agc.com.ui.general.event.BaseEvent;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;

/**
 * Asks the home screen to open another screen, named by the target ("View All Product",
 * "MarketCategoryLV2", "MarketListSpotlight", "MarketListNewOpening"), with the menu item or
 * category it is about.
 */
public class SwitchFragmentEvent extends BaseEvent {

    private CollapsibleMenuItem menuItemSelected;
    private TermModel categorySelected;
    private MainTabHomeFragment.MarketType marketType;
    private MainTabHomeFragment.CategoryType categoryType;

    /**
     * The target is fixed at construction; everything else arrives through setters.
     */
    public SwitchFragmentEvent(String target) {
        super(target);
    }

    public CollapsibleMenuItem getMenuItemSelected() {
        return menuItemSelected;
    }

    public void setMenuItemSelected(CollapsibleMenuItem menuItemSelected) {
        this.menuItemSelected = menuItemSelected;
    }

    public TermModel getCategorySelected() {
        return categorySelected;
    }

    public void setCategorySelected(TermModel categorySelected) {
        this.categorySelected = categorySelected;
    }

    public MainTabHomeFragment.MarketType getMarketType() {
        return marketType;
    }

    public void setMarketType(MainTabHomeFragment.MarketType marketType) {
        this.marketType = marketType;
    }

    public MainTabHomeFragment.CategoryType getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(MainTabHomeFragment.CategoryType categoryType) {
        this.categoryType = categoryType;
    }
}
