package app.home.listeners;

import com.solratra.android.madou.ui.fragment.WeChatFragment;

import java.util.function.Function;

import app.home.model.PageItem;

public final class NullResultFunction implements Function {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object apply(Object obj) {
        PageItem item = (PageItem) obj;
        int index = WeChatFragment.index;
        return item.name;
    }
}
