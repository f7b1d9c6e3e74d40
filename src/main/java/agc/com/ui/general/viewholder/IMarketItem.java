/*
 * Extends IBaseItem with the int type codes that market items can return from getType. The codes
 * run from 1 to 30 with no gaps or repeats, so each number names exactly one kind of row.
 */
package agc.com.ui.general.viewholder;

public interface IMarketItem extends IBaseItem {

    int BANNER = 1;
    int CATEGORY_DEAL = 2;
    int DEALS = 3;
    int HOT_PROMOTION = 4;
    int SPOTLIGHT = 5;
    int NEW_OPENING = 6;
    int SUB_CATEGORY_LV2 = 7;
    int SUB_CATEGORY_LV3 = 8;
    int PRODUCT_DETAIL_IMAGE = 9;
    int PRODUCT_DETAIL_DESCRIPTION = 10;
    int PRODUCT_DETAIL_SHOP_INFO = 11;
    int PRODUCT_DETAIL_LIKE_CMT = 12;
    int PRODUCT_DETAIL_COUNT_DOWN = 13;
    int DEAL_PRODUCT_DETAIL_THE_SAME_SEGMENT = 14;
    int LIST_NEW_OPENING = 15;
    int LIST_SPOTLIGHT = 16;
    int LIST_FOLLOWER = 17;
    int LIST_FOLLOWING = 18;
    int LIST_REVIEW = 19;
    int DIAGRAM = 20;
    int RATING = 21;

    /* Order */
    int PROFILE_PRODUCT_ORDER = 22;

    /* Filter */
    int PROFILE_FILTER = 23;

    /*Category*/
    int CATEGORY_PRODUCT = 24;

    /**
     * The filter codes follow directly after CATEGORY_PRODUCT; a new code needs an unused number,
     * since a duplicate would make two item kinds indistinguishable.
     */
    int  LIST_FILTER_PRICE = 25;
    int  LIST_FILTER_CITY = 26;
    int LIST_ITEM_BY_CATEGORY_HOME = 27;

    int LIST_LIVE_STREAM = 28;
    int LEVEL1_CATEGORY_HOME = 29;
    int LIST_ITEM_BY_MENU_TAB_FEATURED = 30;



}
