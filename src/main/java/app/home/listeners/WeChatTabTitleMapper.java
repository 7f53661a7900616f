package app.home.listeners;

import com.solratra.android.madou.ui.fragment.WeChatFragment;

import java.util.function.Function;

import app.home.model.PageItem;

public final class WeChatTabTitleMapper implements Function {
    public static final WeChatTabTitleMapper INSTANCE = new WeChatTabTitleMapper();

    @Override
    public final Object apply(Object obj) {
        PageItem item = (PageItem) obj;
        int index = WeChatFragment.index;
        return item.name;
    }
}
