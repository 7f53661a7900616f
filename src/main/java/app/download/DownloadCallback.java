package app.download;

/**
 * A single-method callback, kept in CallbackRegistry's map under a String key.
 */
public interface DownloadCallback {
    void // callback ,do something
    onEvent();
}
