package agc.com.shared.model.flash_sale;

/**
 * A flash sale campaign, as returned for a product or for a campaign id.
 */
public class FlashSaleCampaignModel {
}
