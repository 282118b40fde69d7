/*
 * Drives the running app under Robolectric against the recording API server and checks the shell:
 * the order in which start phases report to the trace log, where each router link lands, and what
 * the Mine tab and the settings screens open and keep. Each test starts from the home activity
 * that Ui.home gives, acts through routes, taps and lifecycle calls, then checks started intents,
 * dialogs, views and stored config. Between an action and its check the test lets the app run for
 * a set time through Launch.run, because routing and loading finish on later turns. Tests that
 * change stored config put it back in finally blocks.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import androidx.test.platform.app.InstrumentationRegistry;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.trace.TraceLogger;
import com.solbeno.favread.detail.BookDetailActivity;
import com.solbeno.favread.home.HomeActivity;
import com.solbeno.favread.home.CustomFloatDialog;
import com.solbeno.favread.home.MineFragment;
import com.solbeno.favread.home.mall.layout.LoopCardLayout;
import com.solbeno.favread.wallet.WalletActivity;
import com.solbeno.favread.wallet.WalletOrderFragment;
import com.solbeno.favread.web.WebChargeActivity;
import com.solbeno.favread.home.SureQuitDialog;
import com.solbeno.favread.home.delaylock.DelayUnlockActivity;
import com.solbeno.favread.home.genres.GenresClassifyActivity;
import com.solbeno.favread.home.guide.HomeDialogController;
import com.solbeno.favread.home.ranking.RankingMoreActivity;
import com.solbeno.favread.login.LoginActivity;
import com.solbeno.favread.read.ReadingActivity;
import com.solbeno.favread.readbooklib.BookRecordManager;
import com.solbeno.favread.readbooklib.data.entities.Book;
import com.solbeno.favread.record.RecordedActivity;
import com.solbeno.favread.router.RouterController;
import com.solbeno.favread.setting.AboutActivity;
import com.solbeno.favread.setting.ReadingModeActivity;
import com.solbeno.favread.setting.SettingActivity;
import com.solbeno.favread.setting.UserInfoActivity;
import com.solbeno.favread.setting.language.LanguageActivity;
import com.solbeno.favread.setting.language.LanguageContextWrapper;
import com.solbeno.favread.start.SplashActivity;
import com.solbeno.favread.storage.ReadomConfig;
import com.solbeno.favread.web.WebActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shell: the start phases, the router's links, and the settings screens that Mine opens. */
@RunWith(RobolectricTestRunner.class)
public class ShellAppTest {

    /**
     * As a class rule the recording server is started once before the first test and stopped after
     * the last, so all three tests share one server and one call log; Served.count() taken before
     * a step limits a later await to the calls that step caused.
     */
    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    /**
     * The steps build on each other: later checks reuse the home activity, the ranking intent and
     * the tab position left by earlier ones, so their order is part of the test.
     */
    @Test
    public void theStartPhasesReportInTurnAndEachLinkReachesItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Ui.home(app);

        // attach (the router's task among its tasks) reports before create
        List<String> trace = TraceLogger.records();
        // lastIndexOf takes the latest report of each mark, since the log can hold reports from
        // earlier starts in the same JVM; a mark never reported gives -1, which fails the first
        // clause for routesRegistered and a strict comparison for the other two.
        int routesRegistered = trace.lastIndexOf("miwdpb1_1693364401009");
        int attachReported = trace.lastIndexOf("kehbtb1_1693364401047");
        int createReported = trace.lastIndexOf("odjnnd3_1693364401012");
        // The message carries the log size and the three indexes, so a failure shows which phase
        // was missing or out of order.
        assertTrue(trace.size() + " " + routesRegistered + " " + attachReported + " " + createReported,
                routesRegistered >= 0 && routesRegistered < attachReported && attachReported < createReported);

        ViewPager tabs = home.findViewById(R.id.pager);
        // A home link with tab=mine moves the pager to index 2 in place; the null next-started
        // check proves no new activity was launched for it.
        route(home, "home&tab=mine");
        assertEquals(2, tabs.getCurrentItem());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The extras are read back with their types, so tabId must arrive as an int: any other
        // type yields the default -1 and fails.
        route(home, "rankingMore&title=Rankings&mallId=20015&tabId=1");
        Intent ranking = Ui.started(app, RankingMoreActivity.class);
        assertEquals("Rankings", ranking.getStringExtra("title"));
        assertEquals(1, ranking.getIntExtra("tabId", -1));
        route(home, "language");
        Ui.started(app, LanguageActivity.class);
        route(home, "bookDetail&novelId=101");
        assertEquals("101", Ui.started(app, BookDetailActivity.class).getStringExtra("NOVEL_IDS"));
        route(home, "reader&novelId=abc");   // a book id that isn't one opens nothing
        assertNull(shadowOf(app).getNextStartedActivity());
        // the reading record is for registered users: a guest is asked to log in, and comes back to the link
        route(home, "readRecord");
        assertEquals("favread://app?pname=readRecord", Ui.started(app, LoginActivity.class).getStringExtra("redirectUrl"));
        assertEquals(2, tabs.getCurrentItem());   // a link's own screen leaves the home tab as it was

        // a link from outside while the app runs: the splash hands it to the running home, which opens it
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("favread://app?pname=genresClassify&classifyType=Fantasy&source=share"));
        // Resolving the VIEW intent through the package manager exercises the manifest's intent
        // filter instead of naming the splash directly; the next line checks that it resolved to
        // SplashActivity.
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        assertEquals(SplashActivity.class.getName(), view.getComponent().getClassName());
        Launch.start(view);
        Intent toHome = Ui.started(app, HomeActivity.class);
        assertEquals("share", toHome.getStringExtra("source"));
        // The intent the splash started is only recorded, not run, so the test delivers it to the
        // running home itself and then lets the app route it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, toHome);   // singleTask
        Launch.run(Duration.ofMillis(300));
        assertEquals("Fantasy", Ui.started(app, GenresClassifyActivity.class).getStringExtra("classifyType"));

        // a link copied to the clipboard opens when the app comes to the foreground; other text does not
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        String link = "favread://app?pname=delayUnlock";
        // The clipboard holds the favread: prefix followed by the link in Base64; NO_WRAP keeps
        // the encoded text on one line with no breaks.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "favread:" + Base64.encodeToString(link.getBytes(UTF_8), Base64.NO_WRAP)));
        // Called directly to stand for the app coming back to the foreground, which is when the
        // clipboard is read.
        HomeDialogController.INSTANCE.onMoveToForeground(home);
        Launch.run(Duration.ofMillis(300));
        Ui.started(app, DelayUnlockActivity.class);
        // Text after the prefix that is not valid Base64 must start nothing and must not make the
        // foreground call fail.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "favread:%%not base64"));
        HomeDialogController.INSTANCE.onMoveToForeground(home);
        Launch.run(Duration.ofMillis(300));
        assertNull(shadowOf(app).getNextStartedActivity());

        // a link that names no route, or no link of the app, goes home: the screens above home close
        Activity above = Launch.start(ranking);
        // Confirms nope is unknown to the router first, so the check below tests the fallback and
        // not a real route.
        assertFalse(RouterController.INSTANCE.hasRoute(Uri.parse("favread://app?pname=nope")));
        route(home, "nope");
        assertNull(shadowOf(app).getNextStartedActivity());
        // Going home finishes the ranking screen started above while home itself keeps running.
        assertTrue(above.isFinishing());
        assertFalse(home.isFinishing());
        // A web link that merely carries a pname query is not an app link: it starts nothing and
        // leaves the tab at 2.
        RouterController.INSTANCE.routeUriString(home, "https://h5.example/page?pname=rankingMore", true, null);
        Launch.run(Duration.ofMillis(300));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, tabs.getCurrentItem());

        // the bottom bar switches tabs; back on home asks first: staying keeps home, leaving closes every screen
        Ui.tap(home.findViewById(R.id.linear_one));
        // Tapping the first bottom-bar item moves the pager to 0 and marks that item selected.
        assertEquals(0, tabs.getCurrentItem());
        assertTrue(home.findViewById(R.id.linear_one).isSelected());
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof SureQuitDialog && quit.isShowing());
        // On this dialog confirm is the staying choice: it closes the dialog and home keeps
        // running, while cancel below finishes home.
        Ui.tap(quit.findViewById(R.id.confirm_button));
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertTrue(home.isFinishing());
    }

    /**
     * Walks the Mine entries as a guest; each screen is opened from the intent the previous tap
     * started, and shared config changed here is restored before the test ends.
     */
    @Test
    public void mineAndSettingsOpenTheirScreensAndKeepWhatIsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Ui.home(app);
        home.selectTab(2, -1);
        // Two seconds of app time let the Mine tab load and lay out its views before they are
        // tapped.
        Launch.run(Duration.ofSeconds(2));

        Ui.tap(home.findViewById(R.id.historyText));
        Activity records = Ui.open(Ui.started(app, RecordedActivity.class), 2);
        assertTrue(Ui.texts(records).toString(), Ui.texts(records).contains("No results"));   // nothing read yet
        // what the reader records is listed at once, and its row opens the book in the reader again
        Book read = new Book();
        // Saving a record while the list is on screen must update it within a second with no
        // reopen: the empty view goes, one row appears and the clear button shows.
        read.setBookId(102);
        read.setTitle("Salt and Starlight");
        BookRecordManager.INSTANCE.saveRecord(read);
        Launch.run(Duration.ofSeconds(1));
        RecyclerView recorded = records.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, records.findViewById(R.id.emptyView).getVisibility());
        assertEquals(1, recorded.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.title_second_image).getVisibility());   // the clear button
        Ui.tap(recorded.getChildAt(0));
        Launch.run(Duration.ofSeconds(1));
        // The reading intent carries the whole Book as a parcelable under book; id 102 ties it to
        // the record saved above.
        assertEquals(102, Ui.started(app, ReadingActivity.class).getParcelableExtra("book", Book.class).getBookId());
        Ui.tap(home.findViewById(R.id.userInfoHead));
        Ui.started(app, LoginActivity.class);   // a guest has no profile to edit
        Ui.tap(home.findViewById(R.id.vipText));
        Intent language = Ui.started(app, LanguageActivity.class);

        // the profile, as it opens once logged in
        Activity profile = Ui.open(new Intent(home, UserInfoActivity.class), 3);
        // A guest's name is Guest followed by one or more digits, whatever their count.
        assertTrue(Ui.texts(profile).toString(), Ui.texts(profile).stream().anyMatch(t -> t.matches("Guest \\d+")));

        // the settings screen: no log-out for a guest, and its three rows; clearing the cache empties it
        File cached = new File(app.getCacheDir(), "page.bin");
        // A 1536-byte file makes the cache non-empty, so the size label ends in KB before
        // clearing; after clearing it reads 0K and the file is gone.
        Files.write(cached.toPath(), new byte[1536]);
        Activity settings = Ui.open(new Intent(home, SettingActivity.class), 1);
        assertEquals(View.GONE, settings.findViewById(R.id.button).getVisibility());
        TextView size = settings.findViewById(R.id.text_version);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        Ui.tap(settings.findViewById(R.id.linearSecond));
        // btn_right confirms the clear-cache dialog, which then closes and deletes the cache file.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());
        Ui.tap(settings.findViewById(R.id.linearFirst));
        Activity mode = Ui.open(Ui.started(app, ReadingModeActivity.class), 1);
        Ui.tap(settings.findViewById(R.id.linearThird));
        Intent about = Ui.started(app, AboutActivity.class);

        // reading mode: the choice is kept and shown the next time
        assertFalse(ReadomConfig.INSTANCE.isTeenager());
        // Starting from adult mode, choosing the body card turns teen mode on and closes the
        // screen; when reopened that card shows as selected, and choosing the top card turns teen
        // mode off again.
        Ui.tap(mode.findViewById(R.id.constraint_body));
        assertTrue(mode.isFinishing());
        assertTrue(ReadomConfig.INSTANCE.isTeenager());
        mode = Ui.open(new Intent(home, ReadingModeActivity.class), 1);
        assertTrue(mode.findViewById(R.id.constraint_body).isSelected());
        Ui.tap(mode.findViewById(R.id.constraint_top));
        assertFalse(ReadomConfig.INSTANCE.isTeenager());

        // about: the new-version marks follow the stored version flags
        Activity plain = Ui.open(about, 1);
        assertEquals("V2.0.0", Ui.texts(plain.findViewById(R.id.app_version)).get(0));
        assertEquals(View.GONE, plain.findViewById(R.id.v_version_point).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.tv_version_news).getVisibility());
        ReadomConfig.INSTANCE.setHasNewVersion(true);
        // 0b0011 sets the two low bits of the show-type flags; together with hasNewVersion, both
        // the dot and the news label must show.
        ReadomConfig.INSTANCE.setVersionShowType(0b0011);
        try {
            Activity marked = Ui.open(new Intent(home, AboutActivity.class), 1);
            assertEquals(View.VISIBLE, marked.findViewById(R.id.v_version_point).getVisibility());
            assertEquals(View.VISIBLE, marked.findViewById(R.id.tv_version_news).getVisibility());
            Ui.tap(marked.findViewById(R.id.service));
            Ui.started(app, WebActivity.class);
        } finally {
            // Reset in finally so a failed check still leaves the flag off for later tests in this
            // JVM.
            ReadomConfig.INSTANCE.setHasNewVersion(false);
        }

        // language: the choice is stored and the app starts again from its launcher in it
        Activity languages = Ui.open(language, 1);
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // Six languages are listed; the tap below uses the row at index 2.
        assertEquals(6, list.getAdapter().getItemCount());
        String before = LanguageContextWrapper.INSTANCE.getLocaleStr(app);
        try {
            Ui.tap(list.getChildAt(2));   // Español
            // Picking a language restarts from SplashActivity with es in the intent, and es is
            // stored as the locale.
            Intent restart = Ui.started(app, SplashActivity.class);
            assertEquals("es", restart.getStringExtra("language"));
            assertEquals("es", LanguageContextWrapper.INSTANCE.getLocaleStr(app));
        } finally {
            // Writes the earlier locale back under the wrapper's key, so later tests run in the
            // language they started with.
            ReadomConfig.INSTANCE.getMmkvLazy().getValue().putString(LanguageContextWrapper.KEY, before);
        }
    }

    /**
     * Checks that showing the Mine tab loads without a network error toast and with no wordless
     * views, then taps each entry and the wallet's orders tab.
     */
    @Test
    public void theMineTabLoadsWithoutErrorItsBannerClosesAndEachEntryOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Ui.home(app);
        ShadowToast.reset();
        // The call count before the tab shows lets await look only at the requests made by this
        // load.
        int from = Served.count();
        home.selectTab(2, -1);   // each time the tab shows, it loads again
        // Waits up to ten seconds for any request whose query holds site=8; null means no such
        // request came.
        assertNotNull(Served.await(from, c -> c.query.contains("site=8"), Duration.ofSeconds(10)));
        Launch.run(Duration.ofSeconds(1));
        View mine = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        View banner = mine.findViewById(R.id.banner_view);
        assertTrue(banner.isShown());
        // No toast shown so far may carry the network error text; each toast's own view is
        // searched, since the text lives there.
        for (Toast t : shadowOf(app).getShownToasts()) {
            assertFalse(Ui.texts(t.getView()).contains(app.getString(R.string.network_error_tips)));
        }
        List<View> wordless = Ui.wordless(mine);   // but the recommendation card's, which the mall's layouts make
        // Walks up each view's parents to the root, dropping any view that sits inside a
        // LoopCardLayout at any depth.
        wordless.removeIf(v -> {
            for (ViewParent p = v.getParent(); p != null; p = p.getParent()) {
                if (p instanceof LoopCardLayout) return true;
            }
            return false;
        });
        assertEquals(List.of(), wordless);
        // Closing the banner hides it as GONE, not just invisible.
        Ui.tap(mine.findViewById(R.id.bannerClose));
        assertEquals(View.GONE, banner.getVisibility());

        Ui.tap(mine.findViewById(R.id.switchText));
        Ui.started(app, SettingActivity.class);
        Ui.tap(mine.findViewById(R.id.rewardsText));
        Ui.started(app, WebActivity.class);
        Ui.tap(mine.findViewById(R.id.chargeText));
        Ui.started(app, WebChargeActivity.class);
        // Both entries show the contact dialog; it is dismissed before the next tap, so the next
        // check sees a new dialog that is showing.
        for (int entry : new int[] {R.id.becomeWriterText, R.id.copyrightText}) {
            Ui.tap(mine.findViewById(entry));
            Dialog contact = ShadowDialog.getLatestDialog();
            assertTrue(contact instanceof CustomFloatDialog && contact.isShowing());
            contact.dismiss();
        }

        // the wallet's orders tab: its list, with no error view over it
        Ui.tap(mine.findViewById(R.id.walletHead));
        // The orders tab is pager index 2; two seconds of app time let its fragment load.
        WalletActivity wallet = (WalletActivity) Ui.open(Ui.started(app, WalletActivity.class), 1);
        ((ViewPager) wallet.findViewById(R.id.viewPager)).setCurrentItem(2);
        Launch.run(Duration.ofSeconds(2));
        View orders = wallet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletOrderFragment).findFirst().get().getView();
        // The orders load must not end in the error view; either the list or the empty view may
        // show, depending on whether orders come back.
        assertFalse(orders.findViewById(R.id.net_error_view).isShown());
        assertTrue(orders.findViewById(R.id.refresh_layout).isShown() || orders.findViewById(R.id.empty_view).isShown());
    }

    /**
     * Adds the app's link prefix to the route name and lets the app run 300 ms, so the routed
     * screen or tab change has happened before the caller checks.
     */
    private static void route(Activity from, String link) throws InterruptedException {
        RouterController.INSTANCE.routeUriString(from, "favread://app?pname=" + link, true, null);
        Launch.run(Duration.ofMillis(300));
    }
}
