package app.callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Callback taking a single RefreshLayout.
 */
public interface GestureListener {
    void handle(RefreshLayout eventData);
}
