package app.detail;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.term.SearchModel;
import app.contract.detail.HotKeysView;
import app.feed.page.SearchModelImpl;

/**
 * Holds one SearchModelImpl per presenter, exposed through the SearchModel type.
 */
public class HotKeysPresenter extends Presenter<HotKeysView> {

    /**
     * Built anew for each presenter; SearchModel declares nothing, so using it needs a cast.
     */
    public SearchModel repository = new SearchModelImpl();

}
