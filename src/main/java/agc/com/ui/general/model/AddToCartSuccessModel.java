package agc.com.ui.general.model;

/**
 * Model for add to cart success event.
 */

public class AddToCartSuccessModel {
    /**
     * Plain public fields with no Parcelable or Gson annotations, so instances are filled and read
     * directly.
     */
    public long itemId;
    public long modelId;
    public long branchId;
}
