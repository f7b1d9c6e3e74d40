/*
 * Called by the fragment in initView, which passes the ALL filter and page 0.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order;

/**
 * Loads one page of the user's deal or product orders with a status filter.
 */
public interface ProfileProductOrderPresenter {
    void loadDealOrder(ProfileProductOrderFragment.DEAL_FILTER dealFilter, int pageNumber);

    void loadProductOrder(ProfileProductOrderFragment.PRODUCT_FILTER productFilter, int pageNumber);
}
