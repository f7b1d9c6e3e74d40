/*
 * Adds nothing to CosmeticProductSliderAdapter except a listener type for grid callers. Changes to
 * cards, the see-more tile or sizing therefore go in the slider adapter and affect both
 * components.
 */
package agc.com.theme.home.viewholder.cosmetic.product_grid.adapter;

import agc.com.theme.home.viewholder.cosmetic.product_slider.adapter.CosmeticProductSliderAdapter;

/**
 * Product cards of the cosmetic product grid. The cards, the see-more tile (view types 100 and
 * 101) and their sizing are those of the product slider; the grid only lays them out in two rows.
 */
public class CosmeticProductGridAdapter extends CosmeticProductSliderAdapter {

    /**
     * @param width the width the grid is given; card sizes are derived from it
     */
    public CosmeticProductGridAdapter(int width) {
        // Passed unchanged to the slider adapter.
        super(width);
    }

    /**
     * Callbacks for a product tap and for the see-more tile (collection id and name).
     */
    public interface OnCosmeticProductGridListener extends OnCosmeticCarouselListener {
    }
}
