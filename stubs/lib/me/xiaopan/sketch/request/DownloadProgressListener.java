package me.xiaopan.sketch.request;

/** Working replacement of Sketch's download progress listener, written from its callers. */
public interface DownloadProgressListener {
    /** Called on the main thread; totalLength is above 0, and the last call has completedLength == totalLength. */
    void onUpdateDownloadProgress(int totalLength, int completedLength);
}
