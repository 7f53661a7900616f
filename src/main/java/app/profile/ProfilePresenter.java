package app.profile;

import a.k.a.a.d.presenter.Presenter;
import app.contract.profile.ProfileModel;
import app.contract.profile.ProfileView;
import app.model.ProfileRepository;

/**
 * Holds one ProfileRepository per presenter, exposed through the ProfileModel type.
 */
public class ProfilePresenter extends Presenter<ProfileView> {

    public ProfileModel repository = new ProfileRepository();

}
