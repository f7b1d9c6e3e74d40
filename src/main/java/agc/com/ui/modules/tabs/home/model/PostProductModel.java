package agc.com.ui.modules.tabs.home.model;

/**
 * Draft of a product being posted. Only its class name is used, as the key under which the draft is cached.
 */
public class PostProductModel {
}
