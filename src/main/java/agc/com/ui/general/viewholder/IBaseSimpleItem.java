/*
 * Marker interface with no methods; implementing types are only grouped under it.
 */
package agc.com.ui.general.viewholder;

public interface IBaseSimpleItem {
}
