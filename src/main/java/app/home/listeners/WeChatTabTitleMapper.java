/*
 * Stateless, single-instance Function that maps a PageItem to its name; non-PageItem input fails
 * at the cast.
 */
package app.home.listeners;

import java.util.function.Function;

import app.home.model.PageItem;

public final class WeChatTabTitleMapper implements Function {
    public static final WeChatTabTitleMapper INSTANCE = new WeChatTabTitleMapper();

    @Override
    public final Object apply(Object obj) {
        PageItem item = (PageItem) obj;
        return item.name;
    }
}
