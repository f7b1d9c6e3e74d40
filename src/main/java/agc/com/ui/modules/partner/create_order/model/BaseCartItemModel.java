/*
 * Holds the promotion type tag, promotion id and UI refresh flag that cart item models share.
 */
package agc.com.ui.modules.partner.create_order.model;

public abstract class BaseCartItemModel {
    public String bxgyType;
    public long bxgyPromoId;
    public boolean forceUpdateUI = false;
}
