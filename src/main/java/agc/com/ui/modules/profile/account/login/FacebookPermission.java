/*
 * Supplies the read permissions asked for whenever the Facebook login starts.
 */
package agc.com.ui.modules.profile.account.login;

import java.util.Arrays;
import java.util.List;

public class FacebookPermission {
    public static List<String> getFacebookPermission() {
        return Arrays.asList(
                "public_profile",
                "email"
        );
    }
}
