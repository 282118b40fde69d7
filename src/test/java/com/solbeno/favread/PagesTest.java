/*
 * Drives the app's web screens and its inbox under Robolectric against the local API server that
 * the class rule runs for the whole class. Tests open screens through the app's own calls, let the
 * loopers run, then check both what the screen shows and which requests reached the server, via
 * Served's request count and await. Each test ends by resetting the login state.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.login.LoginManager2;
import com.solbeno.favread.inbox.Inbox2Activity;
import com.solbeno.favread.web.ReadomJsBridge;
import com.solbeno.favread.web.WebActivity;
import com.solbeno.favread.web.WebDialogActivity;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages with the ReadomJs bridge, and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * One server for every test in the class, so request counts keep growing across tests and must
     * be read relative to a starting count.
     */
    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @After
    public void leaveAsANewInstall() {
        // Runs after each test whatever its outcome, so no test depends on the account left by
        // another or on test order.
        Served.freshLoginState();
    }

    /**
     * A request from outside the app with the JDK client, to see what the server itself serves at
     * a URL; it blocks until the whole body is read as a string.
     */
    private static HttpResponse<String> get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Depth-first, parent before children, and unlike Launch.dump it skips no hidden views, so
     * text on a page that isn't shown still counts.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * showHelp only asks for the activity, so the intent it fired is taken from the
     * started-activity queue within 5 s and created here; if none comes, nextStarted gives null
     * and the test fails on it.
     */
    private static WebActivity openHelpPage() throws Exception {
        AccountTest.visitor();
        WebActivity.Companion.showHelp(AccountTest.home);
        return (WebActivity) Launch.start(Launch.nextStarted(RuntimeEnvironment.getApplication(), Duration.ofSeconds(5)));
    }

    @Test
    public void helpPageAndItsBridgeThenTheInboxTabsFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the help page: the server's H5 page in the web view, with the bridge under its name
        WebActivity web = openHelpPage();
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/favread/help/index.html"));
        // Fetching the same URL directly checks that the page really exists and contains the
        // finishWeb action that is sent to the bridge below.
        HttpResponse<String> page = get(url);
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("finishWeb"));
        // Messages are passed to this object in Java, as the page's script would send its JSON.
        ReadomJsBridge bridge = (ReadomJsBridge) shadowOf(web.getWebView()).getJavascriptInterface("ReadomJs");

        // the page's messages: a title, new coins (the app asks the server for its balance), close
        bridge.sendInkeNativeInfo("{\"action\":\"setTitle\",\"data\":{\"title\":\"Help centre\"}}");
        Launch.run(Duration.ofMillis(500));
        assertEquals("Help centre", web.getMViewBinding().titleBar.titleText.getText().toString());
        // Taken before the message, so the wait below matches only a balance query made after it.
        int from = Served.count();
        bridge.sendInkeNativeInfo("{\"action\":\"notifyAppCoins\"}");
        assertNotNull(Served.await(from, "/api/finance/loose-coin/balance/query", Duration.ofSeconds(5)));
        bridge.sendInkeNativeInfo("{\"action\":\"finishWeb\"}");
        // Its result isn't checked: the offer request may not come, and waiting just lets it
        // settle before the close is checked.
        Served.await(from, "/api/activity/pop", Duration.ofSeconds(5));   // the exit offer it may show
        Launch.run(Duration.ofSeconds(1));
        assertTrue(web.isFinishing());

        // the inbox: notifications (the server's welcome) and news (an author the user follows)
        HttpResponse<String> follow = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:18080/api/user_relation/follow?sid=" + LoginManager2.INSTANCE.getSession()))
                .POST(HttpRequest.BodyPublishers.ofString("{\"target_id\":9001}")).build(), HttpResponse.BodyHandlers.ofString());
        // The follow is posted straight to the server with the app's session id, so the news tab
        // has an author to fetch; dm_error 0 is taken as success.
        assertTrue(follow.body().contains("\"dm_error\":0"));
        from = Served.count();
        Inbox2Activity inbox = Screen.open(Inbox2Activity.class);
        // The first tab fetches with peer_id=101, the second with peer_id=103, each matched on
        // path and query.
        assertNotNull(Served.await(from, c -> c.path.equals("/api/message/fetch") && c.query.contains("peer_id=101"), Duration.ofSeconds(10)));
        Launch.run(Duration.ofSeconds(1));
        // The message is the list of every text on screen, so a failure shows what was there.
        assertTrue(texts(inbox.getWindow().getDecorView()).toString(),
                texts(inbox.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Welcome to FavRead")));
        inbox.getMViewBinding().viewPager.setCurrentItem(1);
        assertNotNull(Served.await(from, c -> c.path.equals("/api/message/fetch") && c.query.contains("peer_id=103"), Duration.ofSeconds(10)));
        Launch.run(Duration.ofSeconds(1));
        assertTrue(texts(inbox.getWindow().getDecorView()).toString(),
                texts(inbox.getWindow().getDecorView()).stream().anyMatch(t -> t.equals("Latest from Mara Quill")));
    }

    @Test
    public void oneTapOutsideTheTopUpSheetAsksTheServerForTheExitOfferOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AccountTest.visitor();
        WebDialogActivity.Companion.showCharge(AccountTest.home, 1L, 1, "A book", "1", "1", null, null);
        WebDialogActivity sheet = (WebDialogActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(5)));
        Launch.run(Duration.ofSeconds(1));
        // Exit-offer requests from earlier tests are counted too, so the later check for before +
        // 1 proves exactly one new request.
        int from = Served.count(), before = Served.all("/api/activity/pop").size();
        // one tap above the bottom sheet (down, then up) is one back: one ask for the exit offer, then the sheet closes
        long t = SystemClock.uptimeMillis();
        // y = -200 lies above the sheet's window; the down and the up at the same point 80 ms
        // apart make one tap.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, -200, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100, -200, 0));
        assertNotNull(Served.await(from, "/api/activity/pop", Duration.ofSeconds(5)));
        Launch.run(Duration.ofSeconds(1));
        // Checked after a further second, so a second request in that time would make the count
        // before + 2.
        assertEquals(before + 1, Served.all("/api/activity/pop").size());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void aPageAskingForAFileThatIsNoImageGetsAnAnswer() throws Exception {
        WebActivity web = openHelpPage();
        // the page's <input type=file accept=application/pdf>: the picker takes images only, so the page is told "none"
        List<Uri[]> answers = new ArrayList<>();
        // True means the client took the request and must answer through the callback;
        // answers::add records each answer.
        assertTrue(shadowOf(web.getWebView()).getWebChromeClient().onShowFileChooser(web.getWebView(), answers::add,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[] {"application/pdf"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return null; }
                }));
        Launch.run(Duration.ofMillis(500));
        // Exactly one answer, and null, which tells the WebView that no file was chosen.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
