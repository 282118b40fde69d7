/*
 * Keeps a controller, an AppFloatRecShow, a label and four BannerItem values fixed at
 * construction. On every tap it hands them, with the tapped view, to the static
 * FloatingWindowController.onBannerClickEntry. The listener keeps no other state and does nothing
 * beyond that forward.
 */
package app.banner2;

import android.view.View;

import com.solbeno.favread.net.AppFloatRecShow;
import com.solbeno.favread.net.service.BannerItem;

/**
 * Forwards a banner tap to {@link FloatingWindowController}.
 */
public final class BannerClickListener implements View.OnClickListener {

    public final FloatingWindowController owner;
    public final AppFloatRecShow floatRec;
    public final String label;
    public final BannerItem firstItem;
    public final BannerItem secondItem;
    public final BannerItem thirdItem;
    public final BannerItem fourthItem;

    public BannerClickListener(FloatingWindowController owner, AppFloatRecShow floatRec, String label,
            BannerItem firstItem, BannerItem secondItem, BannerItem thirdItem, BannerItem fourthItem) {
        this.owner = owner;
        this.floatRec = floatRec;
        this.label = label;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }

    @Override
    public final void onClick(View v) {
        // Arguments go in constructor order with the view last. The four items share one type, so
        // swapping them here would still compile but would pass the wrong items.
        FloatingWindowController.onBannerClickEntry(owner, floatRec, label, firstItem, secondItem, thirdItem, fourthItem, v);
    }
}
