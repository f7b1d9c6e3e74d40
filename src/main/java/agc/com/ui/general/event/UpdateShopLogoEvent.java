/*
 * An event with a caller-chosen target, carrying the new shop logo image model.
 */
package agc.com.ui.general.event;

import agc.com.ui.general.model.AmazonImageModel;

public class UpdateShopLogoEvent extends BaseEvent {
    public AmazonImageModel shopLogo;
    public UpdateShopLogoEvent(String target, AmazonImageModel shopLogo) {
        super(target);
        this.shopLogo = shopLogo;
    }
}
