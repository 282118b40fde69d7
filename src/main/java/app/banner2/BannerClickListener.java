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

    /**
     * Stores the arguments as given. None is checked here.
     */
    public BannerClickListener(FloatingWindowController owner, AppFloatRecShow m, String label,
            BannerItem b1, BannerItem b2, BannerItem b3, BannerItem b4) {
        this.owner = owner;
        this.floatRec = m;
        this.label = label;
        this.firstItem = b1;
        this.secondItem = b2;
        this.thirdItem = b3;
        this.fourthItem = b4;
    }

    @Override
    public final void onClick(View v) {
        FloatingWindowController.onBannerClickEntry(owner, floatRec, label, firstItem, secondItem, thirdItem, fourthItem, v);
    }
}
