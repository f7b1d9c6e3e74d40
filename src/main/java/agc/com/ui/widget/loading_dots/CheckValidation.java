/*
 * Contract for two yes/no checks, one on an int dot count and one on an int duration; each
 * implementer decides which values pass.
 */
package agc.com.ui.widget.loading_dots;

public interface CheckValidation {
    /**
     * Check dots count condition
     * @param count dots count
     * @return true if valid, false if no
     */
    boolean isCountValid(int count);

    /**
     * Check duration condition
     * @param duration duration time
     * @return true if valid, false if no
     */
    boolean isDurationValid(int duration);
}
