/*
 * Consumer that turns each PageItem it receives into a WeChatListFragment built from the item's id
 * and appends it to the WeChat fragment's list, so pages keep the order the items arrive in.
 */
package app.home.listeners;

import com.solratra.android.madou.ui.fragment.WeChatFragment;
import com.solratra.android.madou.ui.fragment.WeChatListFragment;

import java.util.function.Consumer;

import app.home.model.PageItem;

public final class WeChatPageAdder implements Consumer {
    public final WeChatFragment fragment;

    public WeChatPageAdder(WeChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer accepts any object; anything that is not a PageItem fails here with a
        // ClassCastException.
        PageItem item = (PageItem) obj;
        WeChatListFragment listFragment = new WeChatListFragment(item.id);
        fragment.fragments.add(listFragment);
    }
}
