/*
 * Pairs a branch id with a GsBxgyCheckCartResponse holding that branch's promotions, as a plain
 * holder whose public fields the constructor fills.
 */
package agc.com.ui.modules.tabs.cart.product;

import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartResponse;

class PromotionData {
    public Long branchId;
    public GsBxgyCheckCartResponse promotions;

    public PromotionData( Long branchId, GsBxgyCheckCartResponse promotions) {
        this.branchId = branchId;
        this.promotions = promotions;
    }
}
