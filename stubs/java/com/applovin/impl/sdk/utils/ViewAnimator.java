// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.utils;

import android.view.View;

public final class ViewAnimator {
    private ViewAnimator() {
    }

    public static void fadeIn(View view, long durationMs, Runnable then) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMs).withEndAction(then);
    }

    public static void fadeOut(final View view, long durationMs, final Runnable then) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                if (then != null) {
                    then.run();
                }
            }
        });
    }
}
