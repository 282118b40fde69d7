package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solbeno.favread.home.HomeActivity;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SlipsTest {

    @ClassRule
    public static final ExternalResource API_SERVER = Served.server();

    /** The bottom bar names its tabs, and each tab's refresh layout holds the list it scrolls. */
    @Test
    public void homeTabsAreLabelledAndTheirRefreshLayoutsHoldTheirLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        Launch.run(Duration.ofSeconds(3));

        assertEquals(app.getString(R.string.library), ((TextView) home.findViewById(R.id.text_one_4)).getText().toString());
        assertEquals(app.getString(R.string.discover), ((TextView) home.findViewById(R.id.text_two_3)).getText().toString());
        assertEquals(app.getString(R.string.me), ((TextView) home.findViewById(R.id.text_three_3)).getText().toString());
        assertFalse(emptyRefreshLayout(home.getWindow().getDecorView()));
        controller.pause().stop().destroy();   // home is looked up statically by the next app start
    }

    /** SmartRefreshLayout shows a TextView of its own when it finds no content child. */
    private static boolean emptyRefreshLayout(View v) {
        if (v instanceof SmartRefreshLayout) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child instanceof TextView && ((TextView) child).getText().toString().contains("content view")) {
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (emptyRefreshLayout(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
