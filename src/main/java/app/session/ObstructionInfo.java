package app.session;

import app.ads.tracking.viewability.core.view.ObstructingView;
import app.diag.probe.Probe;

import com.iab.omid.library.vungle.adsession.FriendlyObstructionPurpose;

/**
 * Holder for one friendly obstruction: the view, a reason, its purpose and a description. Fields
 * are public, may be null, and getters return them unchanged.
 */
public class ObstructionInfo {
    public ObstructingView view;
    public String reason;
    public FriendlyObstructionPurpose purpose;
    public String description;

    public ObstructingView getView() {
        ObstructingView view = this.view;
        Probe.pass("idzukb1_1693364399556");
        Probe.visit("wuyycc2_1693364399556");
        return view;
    }

    public String getReason() {
        String reason = this.reason;
        Probe.pass("tejgyb1_1693364399556");
        Probe.reach("aiaied3_1693364399556");
        return reason;
    }

    public FriendlyObstructionPurpose getPurpose() {
        Probe.visit("wrcmwc2_1693364399556");
        Probe.reach("gyplvd3_1693364399556");
        return purpose;
    }

    public String getDescription() {
        return description;
    }
}
