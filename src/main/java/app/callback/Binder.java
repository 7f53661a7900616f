package app.callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Callback taking a RefreshLayout plus two RefreshState arguments.
 */
public interface Binder {
    void bind(RefreshLayout holder, RefreshState params, RefreshState payloads);
}
