package app.feed.page;

import app.feed.feature.activity.LocalModel;

/**
 * Adds nothing of its own to LocalModel.
 */
public class LocalModelImpl implements LocalModel {
}
