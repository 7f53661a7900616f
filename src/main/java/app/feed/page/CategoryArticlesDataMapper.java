/*
 * Maps an ArticlePage to a fresh ArrayList holding its page's datas, for use as an RxJava
 * Function.
 */
package app.feed.page;

import app.feed.model.result.ArticlePage;
import io.reactivex.functions.Function;
import java.util.ArrayList;

public final class CategoryArticlesDataMapper implements Function {
    /**
     * Holds the limit that TreeListModelImpl.fetchPage passed with the request.
     */
    public final int limit;

    @Override
    public final Object apply(Object obj) {
        ArticlePage it = (ArticlePage) obj;
        // The copy means that changing the returned list leaves the response untouched; a null
        // data or datas throws NullPointerException in the ArrayList constructor.
        return new ArrayList<>(it.data.datas);
    }

    public CategoryArticlesDataMapper(int i) {
        this.limit = i;
    }
}
