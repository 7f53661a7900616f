package app.profile;

import a.k.a.a.d.presenter.Presenter;
import app.feed.feature.profile.FeedFeaturePA;
import app.contract.profile.ProfileView;
import app.feed.page.FeedBaseG;

/**
 * Holds one FeedBaseG per presenter, exposed through the FeedFeaturePA type.
 */
public class ProfilePresenter extends Presenter<ProfileView> {

    public FeedFeaturePA repository = new FeedBaseG();

}
