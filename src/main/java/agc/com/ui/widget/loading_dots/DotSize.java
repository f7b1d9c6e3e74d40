/*
 * Five named dot sizes in ascending order; their ordinals 0 to 4 match the int indexes
 * ConvertorImpl accepts.
 */
package agc.com.ui.widget.loading_dots;

public enum DotSize {
    TINY,
    SMALL,
    MEDIUM,
    BIG,
    HUGE
}
