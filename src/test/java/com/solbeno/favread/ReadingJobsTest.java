package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.book.dao.BookRepository;
import app.login.LoginManager2;
import app.net.api.FollowApi;
import app.net.api.NovelMallApi;
import app.net.api.PaymentApi;
import app.read.adapter.BaseReadAdapter;
import app.read.fetch.MemoryCacheFetcher;
import app.read.page.TextPage;
import app.util2.ThrottleGate;
import com.blankj.utilcode.util.GsonUtils;
import com.cynorex.network.BaseModel;
import com.cynorex.network.RetrofitManager;
import com.galleza.common.apm.apmcore.IKApm;
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager;
import com.quavatro.ingkee.tracker.Trackers;
import com.solbeno.favread.author.AuthorDetailActivity;
import com.solbeno.favread.databinding.ActivityAuthorDetailBinding;
import com.solbeno.favread.databinding.ActivityBookDetailBinding;
import com.solbeno.favread.databinding.FragmentBookDetailBinding;
import com.solbeno.favread.detail.BookDetailFragment;
import com.solbeno.favread.databinding.ActivityReadingBinding;
import com.solbeno.favread.login.LoginActivity;
import com.solbeno.favread.detail.BookDetailActivity;
import com.solbeno.favread.net.service.ChapterModel;
import com.solbeno.favread.net.service.CoinQueryModel;
import com.solbeno.favread.net.service.ReadRecordModel;
import com.solbeno.favread.net.service.ReadReportParams;
import com.solbeno.favread.net.service.RelationInfoWrap;
import com.solbeno.favread.read.AddToLibDialog;
import com.solbeno.favread.read.ReadConfigDialog;
import com.solbeno.favread.read.ReadingActivity;
import com.solbeno.favread.readbooklib.BookRecordManager;
import com.solbeno.favread.storage.ReadomConfig;
import com.solbeno.favread.readbooklib.data.AppDatabaseKtKt;
import com.solbeno.favread.readbooklib.data.entities.Book;
import com.solbeno.favread.readbooklib.data.entities.BookChapter;
import com.solbeno.favread.readbooklib.data.entities.ChapterContent;
import com.solbeno.favread.readbooklib.data.entities.ShelfItem;
import com.solbeno.favread.readbooklib.ui.LockView;
import com.solbeno.favread.readbooklib.ui.SlideCoverReadView;
import com.solbeno.favread.router.RouterController;
import com.solbeno.favread.ui.NetErrorView;
import com.solbeno.favread.views.DownloadDialog;
import com.solbeno.favread.web.WebDialogActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Book detail, the reader and the author screen, from the home screen that the launcher reaches,
 * against the API stand-in server (whose state each check reads back through the app's own APIs).
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    private static final long BOOK = 104;          // "Night Shift at Route 9" by Mara Quill: 2 free chapters, 20 coins each
    private static final long LOCKED = 104003;     // its third chapter, "Mile Marker 41"
    private static final long OTHER = 106;         // "Second Draft", on no shelf
    private static final long FREE = 106001;       // its first chapter, free
    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    /** The reader's settings and the click throttle outlast the app in this process: each test starts from the same ones. */
    @After
    public void restoreReadConfig() {
        ThrottleGate.lastCallTime = 0;   // kept in a static field, against a clock that starts again each test
        ReadomConfig.INSTANCE.setFontSize(font);
        ReadomConfig.INSTANCE.setThemeModel(theme);
        ReadomConfig.INSTANCE.setPageModel(mode);
    }

    private final int font = ReadomConfig.INSTANCE.getFontSize();
    private final int theme = ReadomConfig.INSTANCE.getThemeModel();
    private final int mode = ReadomConfig.INSTANCE.getPageModel();

    @Test
    public void detailListsChaptersAddsToShelfAndOpensTheReaderWhereALockedChapterOffersAnAdAndIsBoughtWithCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = home(app);

        // book detail: the book from the server, the download dialog, its chapters in the drawer
        BookDetailActivity.BookDetailLauncher.launchNovel(home, BOOK, "", "", "", "");
        BookDetailActivity detail = (BookDetailActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        ActivityBookDetailBinding page = (ActivityBookDetailBinding) detail.getMViewBinding();
        until(() -> "Night Shift at Route 9".contentEquals(page.tvTitle.getText()));
        // its preview asks for "chapter 0" and gets the first chapter, whose text the check refuses
        FragmentBookDetailBinding preview = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookDetailFragment).map(f -> ((BookDetailFragment) f).getMViewBinding()).findFirst().get();
        until(() -> "Coffee, Black".contentEquals(preview.chapterTitleText.getText()));
        assertEquals("", preview.chapterContentText.getText().toString());

        // download: the batch-unlock dialog for the chapter of the reading record (none yet: the first)
        Launch.run(Duration.ofMillis(500));
        detail.findViewById(R.id.tv_download).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog && ShadowDialog.getLatestDialog().isShowing());
        List<String> offer = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(offer.toString(), offer.contains("From: Coffee, Black"));
        assertTrue(offer.toString(), offer.containsAll(List.of("60", "54")));   // the 3 locked chapters, 10% off
        assertTrue(offer.toString(), offer.containsAll(List.of(app.getString(R.string.download), app.getString(R.string.download_tip))));
        ShadowDialog.getLatestDialog().dismiss();

        TextView readMore = detail.findViewById(R.id.like_count);   // opens the first chapter in the reader
        assertTrue(readMore.isShown() && readMore.getWidth() > 0);
        assertEquals(app.getString(R.string.read_more), readMore.getText().toString());
        Launch.run(Duration.ofMillis(500));
        detail.findViewById(R.id.update_text).performClick();   // "chapters" opens the drawer
        frames(detail, 1000);
        assertTrue(page.drawerLayout.isDrawerOpen(Gravity.START));
        RecyclerView menu = page.readingMenu.rvChapters;
        until(() -> menu.getChildCount() == 5);
        List<String> shown = texts(menu);
        for (String chapter : List.of("Coffee, Black", "The Song", "Mile Marker 41", "Regulars", "Unplugged")) {
            assertTrue(shown.toString(), shown.contains(chapter));
        }

        // add to shelf: the server's shelf holds the book
        assertFalse(shelf().contains(BOOK));
        Launch.run(Duration.ofMillis(500));
        page.ivCollect.performClick();
        until(() -> shelf().contains(BOOK));

        // the reader, opened from the drawer on the locked chapter, with the book's chapter list
        View lockedRow = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("Mile Marker 41")) lockedRow = menu.getChildAt(i);
        }
        Launch.run(Duration.ofMillis(500));
        lockedRow.performClick();
        Intent open = Launch.nextStarted(app, Duration.ofSeconds(10));
        assertEquals(ReadingActivity.class.getName(), open.getComponent().getClassName());
        ReadingActivity reader = (ReadingActivity) Launch.start(open);
        until(() -> reader.getReadBookSource().getChapters() != null);
        assertEquals(List.of(104001L, 104002L, 104003L, 104004L, 104005L),
                reader.getReadBookSource().getChapters().stream().map(BookChapter::getChapterId).collect(Collectors.toList()));
        assertEquals("Night Shift at Route 9", ((ActivityReadingBinding) reader.getMViewBinding()).titleText.getText().toString());
        // opened from the chapter list, it asks for its interstitial (the tracker reports how that went)
        Trackers.INSTANCE.flush();
        assertNotNull(Served.await(0, Served.upload("detail_chapter_list"), Duration.ofSeconds(10)));

        // the stand-in's content carries no valid check: the reader refuses it and shows its error
        // page, which keeps its chapter as the reading record when the page list is scrolled
        until(() -> onPage(reader, NetErrorView.class, LOCKED) != null);
        assertNull(onPage(reader, LockView.class, LOCKED));
        Ui.all(((ActivityReadingBinding) reader.getMViewBinding()).frameContent, RecyclerView.class).get(0).scrollBy(0, 1);
        Launch.run(Duration.ofSeconds(2));
        assertEquals(LOCKED, record(BOOK));

        // content that has passed the check (here the server's own answer, put where the
        // pipeline's memory stage serves it) reaches the page after "Refresh": a locked chapter
        // shows the lock view
        ChapterContent content = this.<BaseModel<ChapterContent>>call((s, c) ->
                service(NovelMallApi.class).getChapterContent(BOOK, LOCKED, "", "", "", "", "", c)).getData();
        assertEquals(0, content.getUnlock());
        MemoryCacheFetcher.MemoryCacheHelper.put(BOOK, LOCKED, content);
        Launch.run(Duration.ofMillis(500));
        onPage(reader, NetErrorView.class, LOCKED).findViewById(R.id.btn_refresh).performClick();
        until(() -> onPage(reader, LockView.class, LOCKED) != null);
        View lock = onPage(reader, LockView.class, LOCKED);
        assertEquals(List.of(app.getString(R.string.unlock_now)), shown(lock.findViewById(R.id.layout_one)));
        assertEquals(List.of(app.getString(R.string.batch_unlock)), shown(lock.findViewById(R.id.layout_three)));

        // unlock by ad: the server's count (none of 2 watched yet), then the ads stand-in, which has no ad
        TextView ad = lock.findViewById(R.id.text_one);
        until(() -> ad.getText().toString().endsWith(" 0/2"));
        Launch.run(Duration.ofMillis(500));
        ad.performClick();
        until(() -> "Google error: 3, No fill.".equals(Screen.toast()));

        // unlock with coins: none yet, so the charge page opens and nothing is spent
        Launch.run(Duration.ofMillis(500));   // clicks closer than 400 ms apart are dropped
        lock.findViewById(R.id.layout_one).performClick();
        Intent charge = Launch.nextStarted(app, Duration.ofSeconds(10));
        assertEquals(WebDialogActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(0, balance());

        // the reader reports each minute read; 30 minutes earn the reading task's 30 bonus coins,
        // and the chapter is then bought for 20
        for (int minute = 1; minute <= 30; minute++) {
            int from = Served.count();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            assertNotNull(Served.await(from, c -> c.path.equals("/api/daily_task/read_report"), Duration.ofSeconds(10)));
        }
        until(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("+15 bonus for reading"));
        assertEquals(30, balance());
        Launch.run(Duration.ofMillis(500));
        lock.findViewById(R.id.layout_one).performClick();
        until(() -> reader.getReadBookSource().getChapters().stream().anyMatch(ch -> ch.getChapterId() == LOCKED && ch.isBuyed() == 1));
        assertEquals(10, balance());
        BaseModel<ChapterModel> chapters = call((s, c) -> service(NovelMallApi.class).getChapterList(BOOK, "forward", 0L, -1, c));
        assertEquals(1, chapters.getData().getChapterList().stream().filter(ch -> ch.getChapterId() == LOCKED).findFirst().get().isBuyed());
    }

    @Test
    public void authorScreenShowsTheAuthorAndFollowsAndUnfollowsOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = home(app);
        // the author page is for registered users: a visitor is sent to log in first
        RouterController.INSTANCE.openAuthorDetail(home, 9001L);   // Mara Quill, author of books 101 and 104
        assertEquals(LoginActivity.class.getName(), Launch.nextStarted(app, Duration.ofSeconds(10)).getComponent().getClassName());

        // as the router opens it for a registered user
        AuthorDetailActivity.Companion.start(home, 9001L);
        AuthorDetailActivity author = (AuthorDetailActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        ActivityAuthorDetailBinding page = (ActivityAuthorDetailBinding) author.getMViewBinding();
        TextView follow = page.textView1;
        until(() -> "Mara Quill".contentEquals(page.textView5.getText()));
        assertEquals("2", page.textView7.getText().toString());   // her stories
        assertEquals("0", page.textView2.getText().toString());   // followers
        assertEquals(app.getString(R.string.follow), follow.getText().toString());
        until(() -> page.recyclerView.getAdapter().getItemCount() == 2);
        assertTrue(shown(page.appBar).containsAll(List.of(app.getString(R.string.author_followers), app.getString(R.string.stories), app.getString(R.string.views))));
        assertEquals(List.of(app.getString(R.string.author_books)), shown(page.textView4));

        follow.performClick();
        until(() -> "following".equals(relation(9001L)));
        until(() -> app.getString(R.string.followed).contentEquals(follow.getText()));
        until(() -> "1".contentEquals(page.textView2.getText()));

        // unfollowing asks first; its "Confirm" button sends it
        Launch.run(Duration.ofMillis(500));
        follow.performClick();
        Launch.run(Duration.ofMillis(500));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        View confirm = Ui.all(ask.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> "Confirm".contentEquals(((TextView) v).getText())).findFirst().get();
        confirm.performClick();
        until(() -> "none".equals(relation(9001L)));
        until(() -> app.getString(R.string.follow).contentEquals(follow.getText()));
    }

    @Test
    public void readerShowsAFreeChapterTakesTheReadConfigSavesTheRecordAndOffersTheShelfOnLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = home(app);
        // opened as the shelf opens it: no chapter given and no record, so the first one
        RouterController.INSTANCE.openReader(home, OTHER, "shelf", -1, null, null, false);
        ReadingActivity reader = (ReadingActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        ActivityReadingBinding ui = (ActivityReadingBinding) reader.getMViewBinding();
        RecyclerView pages = Ui.all(ui.frameContent, RecyclerView.class).stream().map(v -> (RecyclerView) v).findFirst().get();

        // the free chapter's text, checked as the network stage would have (see above), after "Refresh"
        until(() -> onPage(reader, NetErrorView.class, FREE) != null);
        ChapterContent content = this.<BaseModel<ChapterContent>>call((s, k) ->
                service(NovelMallApi.class).getChapterContent(OTHER, FREE, "", "", "", "", "", k)).getData();
        MemoryCacheFetcher.MemoryCacheHelper.put(OTHER, FREE, content);
        Launch.run(Duration.ofMillis(500));
        onPage(reader, NetErrorView.class, FREE).findViewById(R.id.btn_refresh).performClick();
        until(() -> !text(pages, FREE).isEmpty());
        assertTrue(text(pages, FREE).contains(content.getContent().split("\n")[0]));

        // the record is saved in Room
        until(() -> offMain(() -> BookRecordManager.INSTANCE.hasRecord(OTHER)));

        // the pages fill the screen under the top bar; a tap on them shows the menu with the
        // chapter's title, and no dialog; a tap on the bar's settings button opens the settings
        assertEquals(ui.constraintContent.getHeight(), ui.linearBar.getHeight() + ui.frameContent.getHeight());
        assertFalse(ui.linearMenu.isShown());
        tapAt(reader, ui.frameContent);
        assertTrue(ui.linearMenu.isShown());
        assertEquals(List.of("Return Address"), shown(ui.textChapter));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ReadConfigDialog));
        tapAt(reader, ui.imageSettings);
        android.app.Dialog config = ShadowDialog.getLatestDialog();
        assertTrue(config instanceof ReadConfigDialog && config.isShowing());

        // read config: text size, theme, page mode, each kept in the reader's settings; each choice shows its word
        for (int id : new int[] {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5, R.id.radioButton6, R.id.radioButton7}) {
            assertEquals(1, shown(config.findViewById(id)).size());
        }
        View size = config.findViewById(R.id.brightnessSeekBar);   // the binding's "seekBar": text size
        size.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, size.getWidth() + 1000, 1, 0));
        assertEquals(5, ReadomConfig.INSTANCE.getFontSize());   // the last of its six steps
        config.findViewById(R.id.radioButton6).performClick();
        assertEquals(1, ReadomConfig.INSTANCE.getThemeModel());
        config.findViewById(R.id.radioButton4).performClick();
        assertEquals(1, ReadomConfig.INSTANCE.getPageModel());
        Launch.run(Duration.ofSeconds(1));
        assertFalse(text(pages, FREE).isEmpty());   // laid out again
        config.dismiss();

        // leaving a book not on the shelf offers it; confirming adds it
        reader.onBackPressed();
        Launch.run(Duration.ofMillis(500));
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.btn_right).performClick();
        until(() -> shelf().contains(OTHER));
        until(reader::isFinishing);

        // opened again in slide mode (set above), its pager shows the next chapter's error page as one whole page
        RouterController.INSTANCE.openReader(home, OTHER, "shelf", -1, null, null, false);
        ReadingActivity slide = (ReadingActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        assertTrue(((ActivityReadingBinding) slide.getMViewBinding()).frameContent.getChildAt(0) instanceof SlideCoverReadView);
        until(() -> onPage(slide, NetErrorView.class, FREE + 1) != null);
        slide.finish();
        Launch.run(Duration.ofSeconds(1));
    }

    @Test
    public void readerShowsAChapterDownToItsLastLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterController.INSTANCE.openReader(home(app), OTHER, "shelf", -1, null, null, false);
        ReadingActivity reader = (ReadingActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        RecyclerView pages = Ui.all(((ActivityReadingBinding) reader.getMViewBinding()).frameContent, RecyclerView.class)
                .stream().map(v -> (RecyclerView) v).findFirst().get();
        until(() -> onPage(reader, NetErrorView.class, FREE) != null);
        ChapterContent content = this.<BaseModel<ChapterContent>>call((s, k) ->
                service(NovelMallApi.class).getChapterContent(OTHER, FREE, "", "", "", "", "", k)).getData();
        MemoryCacheFetcher.MemoryCacheHelper.put(OTHER, FREE, content);
        onPage(reader, NetErrorView.class, FREE).findViewById(R.id.btn_refresh).performClick();
        until(() -> !text(pages, FREE).isEmpty());
        String[] lines = content.getContent().split("\n");   // the text ends without a newline
        assertTrue(text(pages, FREE).contains(lines[lines.length - 1]));
        reader.finish();
        Launch.run(Duration.ofSeconds(1));
    }

    @Test
    public void theBarsBackIconOffersTheShelfForABookNotOnIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = home(app);
        RouterController.INSTANCE.openReader(home, 105, "shelf", -1, null, null, false);   // on no shelf
        ReadingActivity reader = (ReadingActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        Launch.run(Duration.ofSeconds(1));
        ((ActivityReadingBinding) reader.getMViewBinding()).imageBack.performClick();
        Launch.run(Duration.ofMillis(500));
        assertFalse(reader.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddToLibDialog && ShadowDialog.getLatestDialog().isShowing());
        reader.finish();
        Launch.run(Duration.ofSeconds(1));
    }

    @Test
    public void slideModeOpensOnItsChapterAndTurnsBetweenChaptersByTheirOwnIndexes() throws Exception {
        ReadomConfig.INSTANCE.setPageModel(1);
        Application app = RuntimeEnvironment.getApplication();
        Activity home = home(app);
        // opened at the second chapter: its error page (see above) is the one shown, and the
        // reading record, with the chapters on either side in the pager too
        RouterController.INSTANCE.openReader(home, OTHER, "shelf", FREE + 1, null, null, false);
        ReadingActivity reader = (ReadingActivity) Launch.start(Launch.nextStarted(app, Duration.ofSeconds(10)));
        ViewPager2 pager = (ViewPager2) Ui.all(reader.getWindow().getDecorView(), ViewPager2.class).get(0);
        until(() -> chapters(reader).containsAll(List.of(FREE, FREE + 2)));
        Launch.run(Duration.ofSeconds(1));
        assertEquals(FREE + 1, shownChapter(pager));
        assertEquals(FREE + 1, record(OTHER));

        // turned back, as the page's arrows turn it, to the first chapter, which after "Refresh"
        // shows its text (checked, see above) and then, as the server may mark a chapter, an ad page
        reader.changePageNextOrPrev(false);
        until(() -> shownChapter(pager) == FREE && record(OTHER) == FREE);
        ChapterContent content = this.<BaseModel<ChapterContent>>call((s, k) ->
                service(NovelMallApi.class).getChapterContent(OTHER, FREE, "", "", "", "", "", k)).getData();
        MemoryCacheFetcher.MemoryCacheHelper.put(OTHER, FREE, GsonUtils.fromJson(
                GsonUtils.toJson(content).replace("\"interstitial\":false", "\"interstitial\":true"), ChapterContent.class));
        refresh(pager);
        until(() -> chapters(reader).stream().filter(id -> id == FREE).count() == 2);

        // on over both of its pages to the second chapter, whose "Refresh" keeps it where it is
        reader.changePageNextOrPrev(true);
        Launch.run(Duration.ofMillis(500));
        reader.changePageNextOrPrev(true);
        until(() -> shownChapter(pager) == FREE + 1 && record(OTHER) == FREE + 1);
        refresh(pager);
        Launch.run(Duration.ofSeconds(2));
        assertEquals(FREE + 1, shownChapter(pager));
        assertEquals(FREE + 1, record(OTHER));
        reader.finish();
        Launch.run(Duration.ofSeconds(1));
    }

    @Test
    public void aFullReadingRecordDropsTheUsersOwnOldestBookNotAnotherUsers() throws Exception {
        // the record keeps at most 100 books a user: past that, the user's least recently read one goes
        BookRepository records = AppDatabaseKtKt.getAppDatabase().getBookRecordDao();
        Book others = new Book(), oldest = new Book(), newest = new Book();
        others.setBookId(OTHER);
        others.setUserId(7002);
        others.setDurChapterTime(1);
        oldest.setBookId(BOOK);
        oldest.setUserId(7001);
        oldest.setDurChapterTime(2);
        newest.setBookId(101);
        newest.setUserId(7001);
        newest.setDurChapterTime(3);
        List<Book> left = Executors.newSingleThreadExecutor().submit(() -> {   // Room refuses the main thread
            records.saveBooks(others, oldest, newest);
            records.removeBook(7001);
            return Arrays.asList(records.findBook(OTHER, 7002), records.findBook(BOOK, 7001), records.findBook(101, 7001));
        }).get();
        assertEquals(Arrays.asList(others, null, newest), left);
    }

    /** Taps "Refresh" on the error page that the slide reader's pager shows. */
    private static void refresh(ViewPager2 pager) throws InterruptedException {
        Launch.run(Duration.ofMillis(500));
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        page.findViewById(R.id.btn_refresh).performClick();
    }

    /** The chapter of the page that the slide reader's pager shows. */
    private static long shownChapter(ViewPager2 pager) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return ((BaseReadAdapter) pages.getAdapter()).getCurrentList().get(pager.getCurrentItem()).getTextChapter().getChapter().getChapterId();
    }

    /** The chapters that have pages in the reader's page list. */
    private static List<Long> chapters(Activity reader) {
        for (View v : Ui.all(reader.getWindow().getDecorView(), RecyclerView.class)) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            if (a instanceof BaseReadAdapter) {
                return ((BaseReadAdapter) a).getCurrentList().stream().map(p -> p.getTextChapter().getChapter().getChapterId()).collect(Collectors.toList());
            }
        }
        return List.of();
    }

    /** The chapter that the server holds as the user's reading record of the book. */
    private long record(long book) {
        try {
            BaseModel<ReadRecordModel> r = call((s, c) -> service(NovelMallApi.class).getReadRecord(book, c));
            return r.getData().getChapterId();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The text on the pages of the chapter in the reader's page list. */
    private static String text(RecyclerView pages, long chapterId) {
        return ((BaseReadAdapter) pages.getAdapter()).getCurrentList().stream()
                .filter(p -> p.getTextChapter().getChapter().getChapterId() == chapterId)
                .map(TextPage::getText).collect(Collectors.joining());
    }

    // ---- the app, its screens and the server, as the checks above use them ----

    private static Activity home(Application app) throws Exception {
        // The APM keeps its list of live activities (which dialogs check before showing) from its
        // first start in the process; each test's fresh Application is registered as a new process would.
        IKApm.InitData apm = IKApm.INSTANCE.getInitData();
        if (apm != null && apm.getApplication() != app) AppLifecycleManager.INSTANCE.registerLifecycle(app);
        Launch.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity home = Launch.start(Launch.nextStarted(app, Duration.ofSeconds(30)));
        Launch.run(Duration.ofSeconds(3));
        return home;
    }

    private static <S> S service(Class<S> api) {
        return RetrofitManager.INSTANCE.create(api, null);
    }

    /** One call of the app's API interfaces, with the app's client and its session. */
    private <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> request) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request);
    }

    private List<Long> shelf() {
        try {
            BaseModel<com.solbeno.favread.net.service.NovelCollectModel> list =
                    call((s, c) -> service(NovelMallApi.class).getCollectList(0L, 20, c));
            return list.getData().getList().stream().map(ShelfItem::getBookId).collect(Collectors.toList());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** gold and bonus coins together */
    private int balance() throws InterruptedException {
        BaseModel<CoinQueryModel> b = call((s, c) -> service(PaymentApi.class).queryCoinBalance(c));
        return b.getData().getGold() + b.getData().getBonus();
    }

    private String relation(long uid) {
        try {
            BaseModel<RelationInfoWrap> r = call((s, c) -> service(FollowApi.class).checkRelation(String.valueOf(uid), c));
            return r.getData().getRelations().get(0).getRelation();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A Room query, off the main thread as Room wants it. */
    private static boolean offMain(java.util.concurrent.Callable<Boolean> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the app until the condition holds, for at most 20 seconds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        assertTrue("timed out", Launch.until(condition, Duration.ofSeconds(20)));
    }

    /** Draws the window frame by frame, as the display would, so that animations (the drawer) run. */
    private static void frames(Activity a, long millis) {
        View decor = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** The shown view of that type on a page of the chapter in the reader's page list. */
    private static View onPage(Activity reader, Class<? extends View> type, long chapterId) {
        for (View v : Ui.all(reader.getWindow().getDecorView(), RecyclerView.class)) {   // scrolled to the chapter, as a reader would
            RecyclerView list = (RecyclerView) v;
            if (!(list.getAdapter() instanceof BaseReadAdapter)) continue;
            List<TextPage> all = ((BaseReadAdapter) list.getAdapter()).getCurrentList();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getTextChapter().getChapter().getChapterId() == chapterId) {
                    list.scrollToPosition(i);
                    break;
                }
            }
        }
        for (View v : Ui.all(reader.getWindow().getDecorView(), type)) {
            View item = v;
            while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
            if (!v.isShown() || !(item.getParent() instanceof RecyclerView)) continue;
            RecyclerView pages = (RecyclerView) item.getParent();
            TextPage page = ((BaseReadAdapter) pages.getAdapter()).getCurrentList().get(pages.getChildAdapterPosition(item));
            if (page.getTextChapter().getChapter().getChapterId() == chapterId) return v;
        }
        return null;
    }

    /** A tap at the middle of the view, through the window as a finger gives it, after the click throttle's pause. */
    private static void tapAt(Activity a, View v) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        Thread.sleep(450);
        View decor = a.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Launch.run(Duration.ofMillis(500));
    }

    /** The words that a user sees in the view: its shown, non-empty texts. */
    private static List<String> shown(View v) {
        return Ui.all(v, TextView.class).stream().filter(View::isShown).map(t -> ((TextView) t).getText().toString())
                .filter(t -> !t.isEmpty()).collect(Collectors.toList());
    }

    private static List<String> texts(View v) {
        return Ui.all(v, TextView.class).stream().map(t -> ((TextView) t).getText().toString()).collect(Collectors.toList());
    }
}
