/*
 * Checks that when the backend has no home theme, the main screen's home tab holds a
 * MainTabHomeFragment and shows the sample product. The shopSettings hook removes the theme from
 * the backend before the app starts.
 */
package agc.com.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agc.com.ShopAppTest;
import agc.com.ui.MainActivity;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A shop whose owner set no custom home theme gets the app's own home with its products. */
@Config(qualifiers = "w411dp-h2000dp")
public class LegacyHomeJobsTest extends ShopAppTest {

    @Override
    protected void shopSettings() {
        backend.ShopBackend.dropHomeTheme();
    }

    @Test
    public void legacyHomeWithoutThemeShowsProducts() {
        // The app's own start flow has already launched the main screen, so its intent is popped
        // from the application's started-activity queue and opened.
        MainActivity home = open(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        assertTrue(((FragmentStatePagerAdapter) home.getViewPager().getAdapter()).getItem(MainActivity.TAB_HOME_INDEX) instanceof MainTabHomeFragment);
        View tab = ((FragmentStatePagerAdapter) home.getViewPager().getAdapter()).getItem(MainActivity.TAB_HOME_INDEX).getView();
        // The page's view is read once, after settling, and the wait polls its texts until the
        // product list has loaded from the backend.
        waitUntil("the products load", () -> texts(tab).contains("Trà sen Tây Hồ"));
    }
}
