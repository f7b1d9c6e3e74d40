package agc.com.ui.modules.tabs.home.model;

/**
 * Draft of a page being created. Only its class name is used, as the key under which the draft is cached.
 */
public class CreatePageModel {
}
