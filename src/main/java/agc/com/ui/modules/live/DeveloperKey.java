/*
 * Holds one public string constant used as the module's developer key.
 */
package agc.com.ui.modules.live;

public class DeveloperKey {

    public static final String DEVELOPER_KEY = "YOUR_API_KEY";
}
