/*
 * Callback interface that receives an integer progress value.
 */
package app.adunit;

public interface ProgressListener2 {

    void onProgress(final int progress);
}
