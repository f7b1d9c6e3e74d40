package agc.com.shared.model.flash_sale;

/**
 * The store's flash sale campaigns at a date.
 */
public class FlashSaleCampaignResponse {
}
