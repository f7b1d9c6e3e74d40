/*
 * Declares an empty final class with no fields or methods.
 */
package agc.com.ui.modules.tabs.home.adapter;

public final class CollectionMenuAdapter$CollectionMenuParentViewHolder$$ExternalSyntheticBackport0 {
}
