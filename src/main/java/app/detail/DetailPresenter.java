package app.detail;

import a.k.a.a.d.presenter.Presenter;
import app.contract.detail.DetailModel;
import app.contract.detail.DetailView;
import app.model.DetailRepository;

/**
 * Holds one DetailRepository per presenter, exposed through the DetailModel type.
 */
public class DetailPresenter extends Presenter<DetailView> {

    public DetailModel repository = new DetailRepository();

}
