/*
 * Checks three helpers of the shared kit. setOnSafeClickListener lets one tap through per pause,
 * counted across all views, while the global click listeners still hear every tap. formatCount
 * shortens read counts with K and M. appendQueryParam adds a parameter to a link without
 * disturbing its own encoded parameters or its fragment. The click test registers a tracer on the
 * global listener and removes it in finally, so it cannot outlive the test.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import com.wellara.bellemex.traces.ClickGlobalListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The kit's rules that the home screens' rows, buttons and links rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeClickAndFormatTest {

    @Test
    public void safeClicksLetOneTapThroughPerPauseAcrossViewsAndTheGlobalListenersHearEachTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View first = new View(app);
        View second = new View(app);
        List<View> opened = new ArrayList<>();
        List<View> heard = Collections.synchronizedList(new ArrayList<>());
        ClickGlobalListener.ClickCallback tracer = heard::add;
        ClickGlobalListener.INSTANCE.addListener(tracer);
        try {
            CommonUtilsKt.setOnSafeClickListener(first, v -> { opened.add(v); return Unit.INSTANCE; });
            CommonUtilsKt.setOnSafeClickListener(second, v -> { opened.add(v); return Unit.INSTANCE; });
            // Waits out any pause left by an earlier tap, so the first tap below gets through.
            Thread.sleep(450);

            first.performClick();
            first.performClick();    // a double tap opens once
            // This tap on another view is dropped too, which shows that the pause is shared
            // between views, not kept per view.
            second.performClick();   // so does a tap on another row right after
            assertEquals(List.of(first), opened);
            Thread.sleep(450);
            second.performClick();
            assertEquals(List.of(first, second), opened);

            // The tracer may hear taps after performClick returns, so this polls for up to 2 s
            // until four have arrived.
            long end = System.nanoTime() + 2_000_000_000L;
            while (heard.size() < 4 && System.nanoTime() < end) {
                Thread.sleep(10);
            }
            // All four taps reach the listener, including the two that the throttle dropped.
            assertEquals(List.of(first, first, second, second), heard);

            // Attaching a null listener clears the view's click listener.
            ClickGlobalListener.attachClickListener(first, null);
            assertFalse(first.hasOnClickListeners());
        } finally {
            ClickGlobalListener.INSTANCE.removeListener(tracer);
        }
    }

    @Test
    public void readCountsShortenToThousandsAndMillions() {
        assertEquals("999", CommonUtilsKt.formatCount(999));
        // Round thousands drop the decimals: 1000 gives "1K", not "1.00K".
        assertEquals("1K", CommonUtilsKt.formatCount(1000));
        assertEquals("1.5K", CommonUtilsKt.formatCount(1500));
        // Two decimals, rounded: 12345 / 1000 = 12.345, which gives "12.35K".
        assertEquals("12.35K", CommonUtilsKt.formatCount(12345));
        assertEquals("1.23M", CommonUtilsKt.formatCount(1234567));
    }

    @Test
    public void aBannerLinkGetsItsPagePositionAddedAndKeepsItsOwnParametersAndFragment() {
        // The url value is percent-encoded. It decodes back to the inner link with both of its
        // parameters, and its & does not split the outer query.
        Uri web = CommonHelpersKt.appendQueryParam("favread://app?pname=web&url=https%3A%2F%2Fh5.example%2Fa%3Fb%3D1%26c%3D2", "page_pos", "top");
        assertEquals("https://h5.example/a?b=1&c=2", web.getQueryParameter("url"));
        assertEquals("top", web.getQueryParameter("page_pos"));
        // The space in the value is encoded as %20, and the fragment #top stays after the new
        // parameter.
        assertEquals(Uri.parse("favread://app?pname=bookDetail&novelId=101&page_pos=discover%20top#top"),
                CommonHelpersKt.appendQueryParam("favread://app?pname=bookDetail&novelId=101#top", "page_pos", "discover top"));
        assertEquals(Uri.parse("https://h5.example/help?page_pos=mine"),
                CommonHelpersKt.appendQueryParam("https://h5.example/help", "page_pos", "mine"));
    }
}
