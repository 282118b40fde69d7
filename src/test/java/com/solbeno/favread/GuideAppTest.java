package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.solbeno.favread.databinding.FragmentWalletBinding;
import com.solbeno.favread.detail.BookDetailActivity;
import com.solbeno.favread.home.HomeActivity;
import com.solbeno.favread.home.guide.AdsDialog;
import com.solbeno.favread.home.guide.SignTaskDialog;
import com.solbeno.favread.storage.ReadomConfig;
import com.solbeno.favread.views.HomeDialog;
import com.solbeno.favread.wallet.WalletActivity;
import com.solbeno.favread.wallet.WalletFlowFragment;
import com.solbeno.favread.widget.DampScrollview;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The guide that runs once per process on the home screen, and the daily check-in it offers. Its own Robolectric sandbox (the
 * config differs) gives it fresh singletons, as a new process would have.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.solbeno.favread.home.guide")
public class GuideAppTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    @Test
    public void theFirstStartOffersBooksToShelveThenTheDailyCheckInWhoseBonusTheWalletReceives() throws Exception {
        HomeActivity home = Ui.home(RuntimeEnvironment.getApplication());
        AdsDialog ads = (AdsDialog) home.getSupportFragmentManager().findFragmentByTag("AdsDialog");
        View sheet = ads.getDialog().getWindow().getDecorView();
        assertTrue(Ui.texts(sheet).containsAll(List.of("The Lighthouse Keeper's Ledger", "Second Draft")));

        // the book shown goes on the shelf; the button is spent once the server has it
        View shelve = sheet.findViewById(R.id.bottomImage);
        Ui.tap(shelve);
        Launch.run(Duration.ofSeconds(1));
        assertFalse(shelve.isEnabled());

        // its list, scrolled a little, is pulled down to its top and let go; a push up then starts from where the list rests
        DampScrollview pull = sheet.findViewById(R.id.scrollView);
        pull.scrollTo(0, 50);
        touch(pull, MotionEvent.ACTION_DOWN, 100, MotionEvent.ACTION_MOVE, 200, MotionEvent.ACTION_MOVE, 300, MotionEvent.ACTION_UP, 300);
        touch(pull, MotionEvent.ACTION_DOWN, 300, MotionEvent.ACTION_MOVE, 200, MotionEvent.ACTION_MOVE, 100);
        assertEquals("the push's first step shifted the list", 0, pull.getChildAt(0).getTop());
        touch(pull, MotionEvent.ACTION_UP, 100);

        // closing moves the guide on to the daily check-in, which then counts as seen today
        assertTrue(ReadomConfig.INSTANCE.isHomeSignTaskNeeded());
        Ui.tap(sheet.findViewById(R.id.topImage));
        Launch.run(Duration.ofSeconds(2));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign instanceof SignTaskDialog && sign.isShowing());
        assertTrue(Ui.texts(sign.getWindow().getDecorView()).contains("Check in"));
        // its day cards are laid out, one a day, and each of its controls shows a word or an image
        RecyclerView days = sign.findViewById(R.id.recyclerView);
        assertTrue(days.getAdapter().getItemCount() > 0);
        assertEquals(days.getAdapter().getItemCount(), days.getChildCount());
        assertEquals(List.of(), Ui.wordless(sign.getWindow().getDecorView()));
        assertFalse(ReadomConfig.INSTANCE.isHomeSignTaskNeeded());

        // its days are dated, in the app's zone: today first, then tomorrow
        String tomorrow = LocalDate.now(ZoneOffset.ofHours(-6)).plusDays(1).format(DateTimeFormatter.ofPattern("MM.dd"));
        assertEquals(List.of("Today", tomorrow), List.of(day(days, 0), day(days, 1)));

        // checking in signs today, so the button then only closes; the wallet files the bonus under Receive
        Ui.tap(sign.findViewById(R.id.tv_check_in));
        Launch.run(Duration.ofSeconds(2));
        Ui.tap(sign.findViewById(R.id.tv_check_in));
        assertFalse(sign.isShowing());

        // the guide goes on to the banner that the mall's first tab offers, once: its tap opens its book
        Launch.run(Duration.ofSeconds(1));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof HomeDialog && popup.isShowing());
        Ui.tap(popup.findViewById(R.id.cover_image));
        assertEquals("101", Ui.started(home.getApplication(), BookDetailActivity.class).getStringExtra("NOVEL_IDS"));
        assertFalse(popup.isShowing());
        assertFalse(ReadomConfig.INSTANCE.isHomeBannerNeeded());
        WalletActivity wallet = Screen.open(WalletActivity.class);
        Launch.run(Duration.ofSeconds(3));
        for (Fragment tab : wallet.getSupportFragmentManager().getFragments()) {
            if (!(tab instanceof WalletFlowFragment)) continue;
            FragmentWalletBinding list = ((WalletFlowFragment) tab).getMViewBinding();
            boolean receive = tab.getArguments().getInt("flow_type") == 2;
            assertEquals(receive ? 1 : 0, list.recyclerView.getAdapter().getItemCount());
            if (receive) assertTrue(Ui.texts(list.recyclerView).toString(), Ui.texts(list.recyclerView).contains("Received 10 bonus"));
        }
    }

    /** Moves a finger over the view: each action at the height after it, the steps half a second apart. */
    private static void touch(View v, int... actionsAndYs) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < actionsAndYs.length; i += 2) {
            MotionEvent e = MotionEvent.obtain(start, start + i * 250L, actionsAndYs[i], v.getWidth() / 2f, actionsAndYs[i + 1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The date that a check-in day's card shows. */
    private static String day(RecyclerView days, int position) {
        RecyclerView.ViewHolder card = days.getAdapter().createViewHolder(new FrameLayout(days.getContext()), days.getAdapter().getItemViewType(position));
        days.getAdapter().bindViewHolder(card, position);
        return ((TextView) card.itemView.findViewById(R.id.titleView)).getText().toString();
    }
}
