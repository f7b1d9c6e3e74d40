/*
 * Lets each list item report an int type code, such as the IMarketItem constants.
 */
package agc.com.ui.general.viewholder;

public interface IBaseItem {
    int getType();
}
