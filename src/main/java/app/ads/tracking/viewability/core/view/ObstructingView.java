package app.ads.tracking.viewability.core.view;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view that lies over an ad. */
public class ObstructingView {
    private final WeakReference<View> view;

    public ObstructingView(View view) {
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        return view.get();
    }
}
