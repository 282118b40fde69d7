package app.ads.scar.adapter.common;

/** The settings a signal request is made under; the signal classes only pass it on. */
public class AdConfig {
}
