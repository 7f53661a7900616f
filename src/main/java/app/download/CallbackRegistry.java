/*
 * A lazily created singleton, reached through Holder.instance, that keeps a concurrent map from
 * string keys to download callbacks.
 */
package app.download;

import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {

    // callback容器
    public ConcurrentHashMap<String, DownloadCallback> callbacks = null;

    /**
     * 单例持有者
     */
    public static class Holder {
        public static final CallbackRegistry instance = new CallbackRegistry();
    }

    private CallbackRegistry() {
        callbacks = new ConcurrentHashMap<>();
    }
}
