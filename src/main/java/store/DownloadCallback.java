/*
 * Receives a download's progress as a percentage and its final success or failure.
 */
package store;

public interface DownloadCallback {
    void onProgress(int percent);

    void onDone();

    void onFailed();
}
