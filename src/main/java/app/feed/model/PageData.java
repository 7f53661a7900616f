package app.feed.model;

import java.util.List;

/**
 * One page of a paged list.
 */
public class PageData<T> {
    public int curPage;
    /**
     * The data mappers copy only this list; the other fields stop there.
     */
    public List<T> datas;
    public boolean over;
    public int pageCount;
}
