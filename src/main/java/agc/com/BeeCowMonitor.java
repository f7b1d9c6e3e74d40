/*
 * Offers a static setup hook that receives the application and does no work.
 */
package agc.com;

import android.app.Application;

public class BeeCowMonitor {

    public static void setup(Application baseApplication) {
    }
}
