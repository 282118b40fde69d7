/*
 * Drives the home screen's mall and shelf tabs, and the screens the mall opens, against the API
 * server rule, checking shown texts, the intents each tap starts and the requests the server
 * receives. The first test walks the mall's sections on each of its pager tabs, shelves a book
 * from its detail page, then removes it in shelf edit mode. The second covers search, rankings,
 * genres, the "more" lists with their show tracking, wait for free, and the error view with the
 * server stopped; the third calls DelayUnlockAdapter directly. The private helpers find a view by
 * its exact text, scroll a section into view, tap where a finger would land and press the
 * keyboard's action key.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.banner.adapter.MallAdapter;
import app.home.browse.SearchResultAdapter;
import com.quavatro.ingkee.tracker.Trackers;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solbeno.favread.detail.BookDetailActivity;
import com.solbeno.favread.home.HomeActivity;
import com.solbeno.favread.home.delaylock.DelayMoreActivity;
import com.solbeno.favread.home.delaylock.DelayRecommendLayout;
import com.solbeno.favread.home.delaylock.DelayUnlockAdapter;
import com.solbeno.favread.home.delaylock.DelayUnlockActivity;
import com.solbeno.favread.home.genres.GenresClassifyActivity;
import com.solbeno.favread.home.genres.GenresClassifyFragment;
import com.solbeno.favread.home.mall.BannerView;
import com.solbeno.favread.home.mall.MallFragment;
import com.solbeno.favread.home.more.BooksMoreActivity;
import com.solbeno.favread.home.ranking.RankingMoreActivity;
import com.solbeno.favread.home.search.BooksSearchActivity;
import com.solbeno.favread.home.shelf.BooksShelfAdapter;
import com.solbeno.favread.home.shelf.ShelfFragment;
import com.solbeno.favread.net.service.DelayUnlockInfo;
import com.solbeno.favread.net.service.SearchItem;
import com.solbeno.favread.readbooklib.data.entities.ShelfItem;
import com.solbeno.favread.router.RouterController;
import com.solbeno.favread.web.WebDialogCustomActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tabs: the mall and the shelf, and the screens that the mall opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsAppTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @Test
    public void theMallShowsTheServersSectionsARowOpensItsBookAndTheShelfKeepsItUntilRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Ui.home(app);
        // fragment() takes the first MallFragment among the activity's fragments; its view holds
        // the sections and the pager.
        View mall = fragment(home, MallFragment.class).getView();
        assertTrue(Ui.texts(mall).containsAll(List.of("Featured", "Romance", "Fantasy", "Mystery")));
        // The first list with a MallAdapter is taken as the main one; the pager's other tabs are
        // picked later by visibility.
        RecyclerView sections = Ui.all(mall, RecyclerView.class).stream()
                .filter(r -> r.getAdapter() instanceof MallAdapter).findFirst().get();

        // a banner opens its book's detail
        Ui.tap(Ui.all(Ui.all(sections, BannerView.class).get(0), RecyclerView.class).get(0).getChildAt(0));
        // The banner's first page may show any of its books, so each of the three ids is accepted.
        assertTrue(List.of("101", "102", "103").contains(Ui.started(app, BookDetailActivity.class).getStringExtra("NOVEL_IDS")));

        // a row of "Most read" opens that book's detail, with the section's other books beside it
        Ui.tap(text(sections.findContainingViewHolder(section(sections, "Most read")).itemView, "Salt and Starlight"));
        Intent detail = Ui.started(app, BookDetailActivity.class);
        // "Salt and Starlight" is the second book of "Most read", so the detail opens at index 1
        // of the ids passed with it.
        assertEquals(1, detail.getIntExtra("CUR_INDEX", -1));
        // The first seven characters cover the first two ids whatever follows them, e.g.
        // "101,102,103" gives "101,102".
        assertEquals("101,102", detail.getStringExtra("NOVEL_IDS").substring(0, 7));

        // RecyclerView only holds views for rows near the screen, so texts are gathered at each
        // position in turn; the set drops repeats.
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            Launch.run(Duration.ofMillis(200));
            seen.addAll(Ui.texts(sections));
        }
        assertTrue(seen.toString(), seen.containsAll(List.of("New arrivals", "Most read", "Rankings", "Tags", "More to read",
                "The Lighthouse Keeper's Ledger", "Second Draft")));

        // the genres section: an entry a genre, each opening that genre's page
        View genres = (View) section(sections, "Genres").getParent().getParent();
        // Two parents up from the section's title is its row; findViewById returns the first cover
        // in that row, which the test expects to be Romance.
        Ui.tap(genres.findViewById(R.id.sdv_cover));
        assertEquals("Romance", Ui.started(app, GenresClassifyActivity.class).getStringExtra("classifyType"));

        // the further kinds of section, on the tabs that the server's data puts them: each shows its title and a
        // book (the banner, a page), a tap on which opens that book's detail; the icons, which show no title, open
        // their pages
        Object[][] kinds = {
                {0, null, "Wait for free", null}, {0, "Editors' pick", "The Lighthouse Keeper's Ledger", "101"},
                {0, "Just updated", "Salt and Starlight", "102"}, {1, "Romance favourites", "Second Draft", "106"},
                {1, "New in Romance", "Second Draft", "106"}, {2, "Card of the day", "The Clockwork Orchard", "103"},
                {2, "Worth a look", "The Clockwork Orchard", "103"}, {3, "Mystery of the week", null, "101"},
                {3, "Mystery picks", "A ledger of ships that never docked leads a new keeper into her town's oldest secret.", "101"}};
        // Each row is {mall pager index, section title or null, text to tap or null, expected book
        // id or null}. A null title finds the row by its tapped text, a null text taps the
        // banner's first page, and a null id expects the wait-for-free screen instead of a detail.
        // For example {3, "Mystery of the week", null, "101"} taps that section's banner and
        // expects book 101.
        for (Object[] kind : kinds) {
            ((ViewPager2) mall.findViewById(R.id.mall_pager)).setCurrentItem((Integer) kind[0], false);
            Launch.run(Duration.ofSeconds(2));
            // Of the pager's lists, the one with a visible rectangle belongs to the tab just
            // selected; getGlobalVisibleRect returns false for pages that are off screen.
            RecyclerView tab = Ui.all(mall, RecyclerView.class).stream()
                    .filter(r -> r.getAdapter() instanceof MallAdapter && r.getGlobalVisibleRect(new android.graphics.Rect())).findFirst().get();
            View row = tab.findContainingViewHolder(section(tab, (String) (kind[1] != null ? kind[1] : kind[2]))).itemView;
            if (kind[2] == null) {
                Ui.tap(Ui.all(Ui.all(row, BannerView.class).get(0), RecyclerView.class).get(0).getChildAt(0));
            } else {
                tapOn(row, (String) kind[2]);
            }
            if (kind[3] == null) {
                Ui.started(app, DelayUnlockActivity.class);
            } else {
                Intent opened = Ui.started(app, BookDetailActivity.class);
                // The book opened is the id at CUR_INDEX in the comma-separated NOVEL_IDS, or at 0
                // if the extra is missing: "101,102" at index 1 gives "102".
                assertEquals(kind[3], opened.getStringExtra("NOVEL_IDS").split(",")[opened.getIntExtra("CUR_INDEX", 0)]);
            }
        }

        // The detail intent kept from the "Most read" tap is opened, so the book shelved here is
        // "Salt and Starlight".
        Activity book = Ui.open(detail, 4);
        assertTrue(Ui.texts(book).contains("Salt and Starlight"));
        Ui.tap(book.findViewById(R.id.tv_addToShelf));
        // The looper runs so the add-to-shelf request can complete before the screen is finished.
        Launch.run(Duration.ofSeconds(2));
        book.finish();

        // the shelf lists what the server keeps on it, under the offer of the reading card, whose
        // tap opens its purchase page
        home.selectTab(0, -1);
        ShelfFragment shelf = fragment(home, ShelfFragment.class);
        RecyclerView shelfList = shelf.getView().findViewById(R.id.shelf_recycler_view);
        Launch.run(Duration.ofSeconds(1));
        // Only the book shelved above, id 102, is expected; the ids come from the adapter's items,
        // not from drawn rows.
        assertEquals(List.of(102L), shelfBooks(shelfList));
        // The first child is the reading card's offer, not a book.
        View card = shelfList.getChildAt(0);
        assertTrue(Ui.texts(card).toString(), Ui.texts(card).contains("$1.99"));
        Ui.tap(card);
        String buy = Ui.started(app, WebDialogCustomActivity.class).getStringExtra("URL");
        // Only the recharge page's path and the "#/limit" fragment are checked, leaving the query
        // between them unchecked.
        assertTrue(buy, buy.contains("/favread/recharge/index.html?") && buy.endsWith("#/limit"));

        // edit, pick the book, remove it, and confirm; the header's entries are there to be tapped
        for (int entry : new int[] {R.id.ll_moreBook, R.id.small_img, R.id.top_waiter_unlock}) {
            // A width above zero means each header entry was measured and laid out, so a tap can
            // reach it.
            assertTrue(shelf.getView().findViewById(entry).getWidth() > 0);
        }
        Ui.tap(shelf.getView().findViewById(R.id.ll_moreBook));
        // The dialog that ll_moreBook opens offers tv_edit, which puts the shelf in edit mode.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit));
        assertTrue(shelf.isEditing());
        // container() climbs from the title to its row's R.id.container, whose tap picks the book.
        Ui.tap(container(text(shelfList, "Salt and Starlight")));
        TextView remove = home.getRemoveTextView();
        assertTrue(remove.isEnabled());
        // The label ends with the count of picked books in full-width parentheses: one book gives
        // "（1）".
        assertTrue(remove.getText().toString(), remove.getText().toString().endsWith("\uff081\uff09"));
        Ui.tap(remove);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.texts(ask).containsAll(List.of("Remove the selected books from your library?", "Cancel", "Confirm")));
        Ui.tap(ask.findViewById(R.id.btn_right));
        Launch.run(Duration.ofSeconds(2));
        // onRefresh is called directly to reload the shelf, so the empty list reflects the server
        // after the removal, not only the adapter's own state.
        shelf.onRefresh((RefreshLayout) shelf.getView().findViewById(R.id.shelf_refresh_layout));
        Launch.run(Duration.ofSeconds(2));
        assertEquals(List.of(), shelfBooks(shelfList));
        // the edit bar's close leaves edit mode
        Ui.tap(shelf.getView().findViewById(R.id.iv_edit_close));
        assertFalse(shelf.isEditing());
        assertEquals(View.VISIBLE, shelf.getView().findViewById(R.id.ll_moreBook).getVisibility());
    }

    @Test
    public void searchRankingsGenresMoreBooksAndWaitForFreeShowWhatTheServerHas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Ui.home(app);
        View mall = fragment(home, MallFragment.class).getView();

        // search: the hot words, one picked, then a word that finds nothing
        Ui.tap(mall.findViewById(R.id.icon_third));
        // The mall's icon_third starts the search screen, which Ui.open then opens.
        Activity search = Ui.open(Ui.started(app, BooksSearchActivity.class), 2);
        ViewGroup hot = search.findViewById(R.id.hot_tag_flow_layout);
        // assertEquals on the list also checks the order of the hot words.
        assertEquals(List.of("lighthouse", "orchard", "Route 9", "second chance", "paper boats"), Ui.texts(hot));
        Ui.tap(text(hot, "lighthouse"));
        Launch.run(Duration.ofSeconds(1));
        RecyclerView results = search.findViewById(R.id.result_recycler_view);
        assertEquals(1, results.getAdapter().getItemCount());
        // The count text shows the number of results as a plain string.
        assertEquals("1", ((TextView) search.findViewById(R.id.result_count_text)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.no_result_text).getVisibility());
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("zebra");
        int sent = Served.count();
        keyboardActionKey(box);
        // Only requests after `sent` whose body holds the typed word count, so this proves the
        // action key sent a new search.
        assertNotNull(Served.await(sent, c -> c.path.equals("/api/novel_service/search") && c.body().contains("zebra"), Duration.ofSeconds(5)));
        Launch.run(Duration.ofSeconds(1));
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_result_text).getVisibility());
        search.finish();

        // rankings: the mall's section, its "more", and the page with a tab per genre
        RecyclerView sections = Ui.all(mall, RecyclerView.class).stream()
                .filter(r -> r.getAdapter() instanceof MallAdapter).findFirst().get();
        TextView rankings = section(sections, "Rankings");
        // Two parents up from the title is the rankings section, which holds its sub-tab names and
        // its more button.
        View section = (View) rankings.getParent().getParent();
        assertTrue(Ui.texts(section).containsAll(List.of("Popular", "New", "Most shelved")));
        Ui.tap(section.findViewById(R.id.more_button));
        Intent more = Ui.started(app, RankingMoreActivity.class);
        assertEquals("discover", more.getStringExtra("from"));
        Activity ranking = Ui.open(more, 3);
        List<String> rankingTexts = Ui.texts(ranking);
        assertTrue(rankingTexts.toString(), rankingTexts.containsAll(List.of("Rankings", "All", "Romance", "Fantasy", "Mystery", "Popular")));
        // Several pages share the id recycler_view, so the one with a non-empty adapter is picked.
        RecyclerView ranked = Ui.all(ranking.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(r -> r.getId() == R.id.recycler_view && r.getAdapter() != null && r.getAdapter().getItemCount() > 0)
                .findFirst().get();
        assertEquals(6, ranked.getAdapter().getItemCount());   // every book, the "All" genre
        assertTrue(ranked.getChildCount() > 0);
        // The error view sits two levels above the list, in the same page.
        View rankingError = ((View) ranked.getParent().getParent()).findViewById(R.id.net_error_view);
        assertEquals(View.GONE, rankingError.getVisibility());
        ranking.finish();

        // genres: the genre list and the books of the chosen one
        RouterController.INSTANCE.routeUriString(home, "favread://app?pname=genresClassify&classifyType=Romance", true, null);
        Activity genres = Ui.open(Ui.started(app, GenresClassifyActivity.class), 3);
        RecyclerView types = genres.findViewById(R.id.genres_recycler_view);
        assertEquals(3, types.getAdapter().getItemCount());
        // A child count equal to the item count means every genre row was laid out.
        assertEquals(3, types.getChildCount());
        // The pager's pages are created after the activity, so the test polls until page "f0" and
        // its view exist; fragmentList returns null until then.
        Launch.until(() -> fragmentList(genres, "f0") != null, Duration.ofSeconds(10));
        RecyclerView firstTab = fragmentList(genres, "f0");
        assertEquals(2, firstTab.getAdapter().getItemCount());   // the two romances, on the "all" tab
        assertEquals(2, firstTab.getChildCount());
        // the status tabs: Ongoing lists its own books, also after the order was changed on another tab
        com.google.android.material.tabs.TabLayout status = genres.findViewById(R.id.tab_layout);
        // Switching to Ongoing and back, then changing the order on the All tab with radio_view,
        // sets up the case where Ongoing must still ask for its own books.
        status.getTabAt(1).select();
        Launch.run(Duration.ofSeconds(2));
        status.getTabAt(0).select();
        Launch.run(Duration.ofSeconds(2));
        Ui.tap(genres.findViewById(R.id.radio_view));
        Launch.run(Duration.ofSeconds(2));
        int asked = Served.count();
        status.getTabAt(1).select();
        Launch.run(Duration.ofSeconds(2));
        // The request after `asked` must carry "end_type":1 in its body, the filter that the
        // Ongoing tab sends.
        assertNotNull(Served.await(asked, c -> c.path.equals("/api/novel_type/aggregate_search") && c.body().contains("\"end_type\":1"),
                Duration.ofSeconds(5)));
        RecyclerView ongoing = fragmentList(genres, "f1");
        assertEquals(1, ongoing.getAdapter().getItemCount());
        genres.finish();
        // opened on its "Completed" tab: the completed romance alone
        RouterController.INSTANCE.routeUriString(home, "favread://app?pname=genresClassify&classifyType=Romance&updateType=2", true, null);
        Activity completed = Ui.open(Ui.started(app, GenresClassifyActivity.class), 3);
        // (each tab's page loads as it is created: the one shown, and those beside it)
        List<GenresClassifyFragment> tabs = ((GenresClassifyActivity) completed).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GenresClassifyFragment).map(f -> (GenresClassifyFragment) f).collect(Collectors.toList());
        // The check below runs on each page created, so an empty list of pages would pass it
        // without checking anything; this assertion rules that out.
        assertFalse(tabs.isEmpty());
        for (GenresClassifyFragment tab : tabs) {
            assertEquals(List.of("Second Draft"), ((SearchResultAdapter) tab.getMViewBinding().recyclerView.getAdapter()).getItems()
                    .stream().map(SearchItem::getTitle).collect(Collectors.toList()));
        }
        completed.finish();

        // more books of a genre; after a refresh each book still counts as shown once
        int shown = Served.count();
        // `shown` marks the request count before the list opens, so the later checks only see
        // tracking uploads from this list on.
        RouterController.INSTANCE.routeUriString(home, "favread://app?pname=bookClassify&novelType=1&title=Romance", true, null);
        Activity books = Ui.open(Ui.started(app, BooksMoreActivity.class), 2);
        assertTrue(Ui.texts(books).contains("Romance"));
        RecyclerView bookRows = books.findViewById(R.id.books_recycler_view);
        assertEquals(2, bookRows.getAdapter().getItemCount());
        assertEquals(2, bookRows.getChildCount());
        ((BooksMoreActivity) books).onRefresh(books.findViewById(R.id.books_refresh_layout));
        Launch.run(Duration.ofSeconds(2));
        // flush makes the tracker upload its buffered events now, so the await below can see them.
        Trackers.INSTANCE.flush();
        assertNotNull(Served.await(shown, Served.upload("Romance_more"), Duration.ofSeconds(10)));
        List<String> shows = new ArrayList<>();
        for (Served.Call c : Served.all("/log/upload")) {
            // Uploads made before `shown` are skipped; each later body is gunzipped and read line
            // by line, one event a line.
            if (Served.calls.indexOf(c) < shown) continue;
            for (String line : c.gunzipped().split("\n")) {
                if (line.contains("readom_app_rec_novel_show") && line.contains("Romance_more")) shows.add(line);
            }
        }
        // Two romances, each reported once, give 2; a repeat after the refresh would give more.
        assertEquals(shows.toString(), 2, shows.size());
        books.finish();
        // a mall section's "more": its first page, with neither the empty nor the error view over it
        RouterController.INSTANCE.routeUriString(home, "favread://app?pname=bookClassify&mallId=13&title=Most read", true, null);
        Activity mostRead = Ui.open(Ui.started(app, BooksMoreActivity.class), 2);
        assertTrue(((RecyclerView) mostRead.findViewById(R.id.books_recycler_view)).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, mostRead.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, mostRead.findViewById(R.id.net_error_view).getVisibility());
        mostRead.finish();
        // a genre with no books shows the empty view
        RouterController.INSTANCE.routeUriString(home, "favread://app?pname=bookClassify&novelType=9&title=None", true, null);
        Activity none = Ui.open(Ui.started(app, BooksMoreActivity.class), 2);
        // The empty view shows and the error view does not: the server answered, with no books.
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.net_error_view).getVisibility());
        none.finish();

        // wait for free: nothing unlocked or waiting yet, the books that can be waited for, and their "more"
        Ui.tap(mall.findViewById(R.id.bottom_frame));
        Activity delay = Ui.open(Ui.started(app, DelayUnlockActivity.class), 3);
        assertTrue(Ui.texts(delay).containsAll(List.of("Unlocked", "Waiting", "Nothing here yet")));
        DelayRecommendLayout recommend = Ui.all(delay.getWindow().getDecorView(), DelayRecommendLayout.class).get(0);
        // The recommendation list holds three books, and firstText opens their "more" page.
        assertEquals(3, recommend.getMViewBinding().recyclerView.getAdapter().getItemCount());
        Ui.tap(recommend.getMViewBinding().firstText);
        Activity delayMore = Ui.open(Ui.started(app, DelayMoreActivity.class), 2);
        assertTrue(Ui.texts(delayMore).contains("Free while you wait"));
        assertEquals(3, ((RecyclerView) delayMore.findViewById(R.id.books_recycler_view)).getChildCount());

        // with the server out of reach, a list that has nothing to show offers the network error view
        Served.stop();
        try {
            RouterController.INSTANCE.routeUriString(home, "favread://app?pname=bookClassify&novelType=1&title=Romance", true, null);
            Activity offline = Ui.open(Ui.started(app, BooksMoreActivity.class), 3);
            assertEquals(View.VISIBLE, offline.findViewById(R.id.net_error_view).getVisibility());
            assertEquals(View.GONE, offline.findViewById(R.id.empty_view).getVisibility());
        } finally {
            // Restarting in finally brings the server back even when an assertion above fails, for
            // the class's other tests.
            Served.start();
        }
    }

    @Test
    public void selectAllOnTheUnlockedListSelectsItsBooksThenClearsThemBesideTheRecommendationRow() {
        // The adapter is used without a RecyclerView; its items are a plain book row and a row of
        // multiType 3, the recommendation row of the test's name.
        DelayUnlockAdapter unlocked = new DelayUnlockAdapter();
        DelayUnlockInfo book = new DelayUnlockInfo(101, "The Lighthouse Keeper's Ledger", 1, "Chapter 1", 0, 1, "");
        DelayUnlockInfo recommend = new DelayUnlockInfo(0, "", 0, "", 0, 0, "");
        recommend.setMultiType(3);
        unlocked.replaceItems(List.of(book, recommend), false);
        // The first toggle selects the book and the second clears it, with the recommendation row
        // beside it both times.
        unlocked.toggleSelectAll();
        assertTrue(book.isSelected());
        unlocked.toggleSelectAll();
        assertFalse(book.isSelected());
    }

    /** The soft keyboard's action key: the action that the box asks for, or a new line where it asks none. */
    private static void keyboardActionKey(EditText box) {
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info's imeOptions with what the box asks of a keyboard.
        InputConnection ic = box.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            ic.commitText("\n", 1);
        } else {
            // IME_MASK_ACTION keeps only the action bits, e.g. IME_ACTION_SEARCH, which
            // performEditorAction hands to the box.
            ic.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }

    /** The title of a mall section, scrolled to. */
    private static TextView section(RecyclerView sections, String title) throws InterruptedException {
        TextView found = null;
        // The loop stops at the first position where the title is found; if no position shows it,
        // found stays null and the assertion fails naming the title.
        for (int i = 0; found == null && i < sections.getAdapter().getItemCount(); i++) {
            sections.scrollToPosition(i);
            Launch.run(Duration.ofMillis(200));
            found = text(sections, title);
        }
        assertNotNull(title, found);
        return found;
    }

    /** The list of the genre page's pager page that FragmentStateAdapter tags so ("f" and its position). */
    private static RecyclerView fragmentList(Activity genres, String tag) {
        Fragment page = ((androidx.fragment.app.FragmentActivity) genres).getSupportFragmentManager().findFragmentByTag(tag);
        // Returning null until the page and its view exist lets Launch.until poll for them.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.genres_recycler_view);
    }

    private static List<Long> shelfBooks(RecyclerView shelfList) {
        List<Long> ids = new ArrayList<>();
        // The ids come from the adapter's items, so rows not drawn are counted too.
        for (ShelfItem item : ((BooksShelfAdapter) shelfList.getAdapter()).getAllShelfItems()) {
            ids.add(item.getBookId());
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        // get() throws if the activity has no fragment of that type, failing the test at once.
        return (T) home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static View container(View v) {
        // The view must lie inside a view with id R.id.container; the loop climbs one parent per
        // step until it reaches one.
        while (v.getId() != R.id.container) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A tap where the text shows, as a finger gives it: to the last drawn view there that takes a tap. */
    private static void tapOn(View root, String shown) throws InterruptedException {
        TextView text = text(root, shown);
        assertNotNull(shown, text);
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        // The tap point is the centre of the text in screen coordinates.
        int x = at[0] + text.getWidth() / 2, y = at[1] + text.getHeight() / 2;
        View hit = null;
        for (View v : Ui.all(root, View.class)) {
            v.getLocationOnScreen(at);
            // Each shown, clickable view containing the point replaces the last, so the last such
            // view in Ui.all's order receives the tap, as the topmost view would.
            if (v.isShown() && v.isClickable() && x >= at[0] && x < at[0] + v.getWidth() && y >= at[1] && y < at[1] + v.getHeight()) {
                hit = v;
            }
        }
        assertNotNull(shown, hit);
        Ui.tap(hit);
    }

    private static TextView text(View root, String text) {
        // Only an exact, whole-text match counts; the first in Ui.all's order is returned, or null
        // if none matches.
        return Ui.all(root, TextView.class).stream().filter(t -> t.getText().toString().equals(text)).findFirst().orElse(null);
    }
}
