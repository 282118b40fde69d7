package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.solbeno.favread.home.HomeActivity;
import com.solbeno.favread.login.LoginActivity;
import com.solbeno.favread.login.LoginController;
import com.solbeno.favread.login.RegisterGuideActivity;
import java.time.Duration;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import server.SignInServices;

/** Google and Facebook sign-in from the app's screens, answered by the device's sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInServices.PlayServices.class)
public class SignInTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @Before
    public void deviceSignInServices() {
        ShadowInstrumentation.getInstrumentation().addMonitor(new SignInServices());
    }

    /** The app's objects outlive each test's app in this JVM: sign out, as a new process would start. */
    @After
    public void signOut() {
        LoginController.INSTANCE.logout(true, ok -> Unit.INSTANCE);
    }

    @Test
    public void googleSignInFromTheMineTabLogsTheUserIn() throws Exception {
        HomeActivity home = home();
        TextView nick = mineTabNick(home);
        home.findViewById(R.id.userInfoHead).performClick();
        Activity login = Launch.start(started(LoginActivity.class));
        Launch.run(Duration.ofSeconds(1));   // a tap within 400 ms of the last is dropped (ThrottleGate)

        login.findViewById(R.id.imageView).performClick();
        Launch.run(Duration.ofSeconds(5));

        assertEquals("google " + SignInServices.GOOGLE_ID_TOKEN, last(Served.api().thirdPartLogins()));
        assertTrue(login.isFinishing());
        assertTrue(nick.getText().toString(), nick.getText().toString().matches("Reader \\d+"));
    }

    @Test
    public void googleSignInStillWorksAfterTheSignInScreenOpenedBeforeItIsDestroyed() throws Exception {
        HomeActivity home = home();
        TextView nick = mineTabNick(home);
        RegisterGuideActivity.Companion.launch(home, false, false, null);
        ActivityController<RegisterGuideActivity> guide =
                Robolectric.buildActivity(RegisterGuideActivity.class, started(RegisterGuideActivity.class)).setup();
        Launch.run(Duration.ofSeconds(1));
        home.findViewById(R.id.userInfoHead).performClick();
        Activity login = Launch.start(started(LoginActivity.class));
        Launch.run(Duration.ofSeconds(1));
        guide.pause().stop().destroy();   // the earlier screen goes while the login screen stays
        int logins = Served.api().thirdPartLogins().size();

        login.findViewById(R.id.imageView).performClick();
        Launch.run(Duration.ofSeconds(5));

        assertEquals(logins + 1, Served.api().thirdPartLogins().size());
        assertEquals("google " + SignInServices.GOOGLE_ID_TOKEN, last(Served.api().thirdPartLogins()));
        assertTrue(nick.getText().toString(), nick.getText().toString().matches("Reader \\d+"));
    }

    @Test
    public void facebookSignInFromTheRegisterGuideLogsTheUserIn() throws Exception {
        HomeActivity home = home();
        TextView nick = mineTabNick(home);
        RegisterGuideActivity.Companion.launch(home, false, false, null);
        Activity guide = Launch.start(started(RegisterGuideActivity.class));
        Launch.run(Duration.ofSeconds(1));

        guide.findViewById(R.id.view1).performClick();
        Launch.run(Duration.ofSeconds(5));

        assertEquals("facebook " + SignInServices.FACEBOOK_TOKEN, last(Served.api().thirdPartLogins()));
        assertTrue(guide.isFinishing());
        assertTrue(nick.getText().toString(), nick.getText().toString().matches("Reader \\d+"));
    }

    /** The app from its launcher to the home screen, logged in as a visitor. */
    private static HomeActivity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Launch.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        HomeActivity home = (HomeActivity) Launch.start(started(HomeActivity.class));
        Launch.run(Duration.ofSeconds(5));
        return home;
    }

    /** Opens the mine tab; its nick shows the visitor. */
    private static TextView mineTabNick(HomeActivity home) throws InterruptedException {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(2);
        Launch.run(Duration.ofSeconds(2));
        TextView nick = home.findViewById(R.id.userInfoHead).findViewById(R.id.nameView);
        assertTrue(nick.getText().toString(), nick.getText().toString().matches("Guest \\d+"));
        return nick;
    }

    /** The next activity of that class that the app starts (others it starts meanwhile are passed over). */
    private static Intent started(Class<? extends Activity> cls) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < end) {
            Intent next = Launch.nextStarted(RuntimeEnvironment.getApplication(), Duration.ofSeconds(1));
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(cls.getName() + " not started");
    }

    private static String last(List<String> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
