package app.adunit;

import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/** An ad unit: the web view its page runs in, and the device volume that page is told of. */
public class AdUnit {
    private final WebView webView;

    public AdUnit(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    /** The media volume, from 0 to 1, and whether it is muted. */
    public Map<String, Object> getVolumeArgs() {
        AudioManager audio = (AudioManager) webView.getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        Map<String, Object> args = new HashMap<>();
        args.put("currentVolume", max > 0 ? (float) current / max : 0f);
        args.put("isMuted", current == 0);
        return args;
    }
}
