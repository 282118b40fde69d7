package app.ads.scar.adapter.common;

/** The caller of a rewarded load, held with the ad; it is told nothing more here. */
public interface AdRequestCallback {
}
