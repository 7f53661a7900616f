package app.detail;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.term.SearchModel;
import app.contract.detail.DetailView;
import app.feed.page.SearchModelImpl;

/**
 * Holds one SearchModelImpl per presenter, exposed through the SearchModel type.
 */
public class DetailPresenter extends Presenter<DetailView> {

    public SearchModel repository = new SearchModelImpl();

}
