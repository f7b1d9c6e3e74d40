/*
 * Contract for turning a dot size, given either as a DotSize constant or as its int index, into an
 * int size value; ConvertorImpl supplies the table.
 */
package agc.com.ui.widget.loading_dots;

public interface Convertor {
    /**
     * Convert a dot size value to its size
     * @param size {@link DotSize}
     * @return dot size
     */
    int convertDotSize(DotSize size);

    /**
     * Convert a dot size index to its size
     * @param size integer
     * @return dot size
     */
    int convertDotSize(int size);
}
