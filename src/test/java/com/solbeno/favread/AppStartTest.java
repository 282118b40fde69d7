/*
 * Starts the app from its launcher intent, follows the splash to HomeActivity and waits until the
 * home screen shows the server's data: a guest name and a mall book. It then checks the tab count,
 * a genre tab, the install report request, and that no network error toast appeared.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.solbeno.favread.home.HomeActivity;
import com.solbeno.favread.start.SplashActivity;
import java.time.Duration;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @Test
    public void launcherReachesHomeWithItsTabsFilledFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BookApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Launch.start(launcher);

        // nextStarted waits up to 30 seconds for the activity the splash starts and returns its
        // intent.
        Intent next = Launch.nextStarted(app, Duration.ofSeconds(30));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = (HomeActivity) Launch.start(next);
        View screen = home.getWindow().getDecorView();
        // until polls the condition for up to 40 seconds; the regex accepts a guest name with any
        // number.
        Launch.until(() -> Ui.texts(screen).stream().anyMatch(t -> t.matches("Guest \\d+"))
                && Ui.texts(screen).contains("The Lighthouse Keeper's Ledger"), Duration.ofSeconds(40));

        ViewPager tabs = home.findViewById(R.id.pager);
        assertEquals(3, tabs.getAdapter().getCount());   // shelf, mall, mine
        List<String> shown = Ui.texts(screen);
        // the mall's genre tabs and books, and the mine tab's visitor, as the stand-in server keeps them
        assertTrue(shown.toString(), shown.contains("Romance"));
        assertTrue(shown.toString(), shown.contains("The Lighthouse Keeper's Ledger"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("Guest \\d+")));
        // the start's web-to-app install report reaches the server, and no request failed for want of a host
        assertNotNull(Served.await(0, "/Oninstall", Duration.ofSeconds(10)));
        // The toast list goes into the failure message, so a failing run shows what did appear.
        assertFalse(Screen.toasts().toString(), Screen.toasts().contains(app.getString(R.string.network_error_tips)));
    }
}
