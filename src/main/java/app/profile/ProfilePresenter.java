package app.profile;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.profile.ProfileModel;
import app.contract.profile.ProfileView;
import app.feed.page.ProfileModelImpl;

/**
 * Holds one ProfileModelImpl per presenter, exposed through the ProfileModel type.
 */
public class ProfilePresenter extends Presenter<ProfileView> {

    public ProfileModel repository = new ProfileModelImpl();

}
