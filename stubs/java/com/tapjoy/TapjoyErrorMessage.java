// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves: offers are not rebuilt here, so a placement
// never has content. Only the members that app/adunit and app/support call.
package com.tapjoy;

/** An error of the SDK: its kind and text. */
public class TapjoyErrorMessage {
    public enum ErrorType {
        SDK_ERROR
    }

    private final ErrorType type;
    private final String message;

    public TapjoyErrorMessage(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Type=" + type + ";Message=" + message;
    }
}
