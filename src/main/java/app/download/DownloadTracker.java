/*
 * An Android WebView download listener whose start callback locks on the tracker and then throws a
 * NullPointerException through throw null; the shared atomic counter starts at 1.
 */
package app.download;

import android.webkit.DownloadListener;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTracker implements DownloadListener {

    public static final String TAG = DownloadTracker.class.getSimpleName();

    public static volatile AtomicInteger counter = new AtomicInteger(1);

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        synchronized (this) {
            throw null;
        }
    }
}
