/*
 * Callback interface that reports whether a connection succeeded or failed.
 */
package app.adunit;

public interface ConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}
