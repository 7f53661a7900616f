package app.detail;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.term.FeedFeatureCA;
import app.contract.detail.DetailView;
import app.feed.page.FeedBaseQ;

/**
 * Holds one FeedBaseQ per presenter, exposed through the FeedFeatureCA type.
 */
public class DetailPresenter extends Presenter<DetailView> {

    public FeedFeatureCA repository = new FeedBaseQ();

}
