package app.contract.detail;

import app.entity.hotkey.HotKeys;

/**
 * The search screen's hot keys.
 */
public interface HotKeysView {
    /**
     * The only callback: no loading, content or error state.
     */
    void showHotKeys(HotKeys hotKeys);
}
