/*
 * Handles the confirm click of the collect dialog. When both the title and URL fields hold text,
 * it sends title, author and URL through the presenter's API service, keeps only results that pass
 * SuccessfulAddCollectFilter, maps them with AddCollectDataMapper and delivers them to a
 * CollectObserver; otherwise it shows a toast.
 */
package app.ui.callback;

import app.feed.page.SuccessfulAddCollectFilter;
import app.feed.page.AddCollectDataMapper;
import app.client.android.core.presenter.collect.CollectObserver;
import app.client.android.core.presenter.collect.CollectPresenter;
import app.widget.CollectDialog;
import app.util.android.common.ToastUtil;

import android.text.TextUtils;
import android.view.View;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.CollectActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AddCollectClickListener implements View.OnClickListener {
    public final CollectActivity activity;
    public final CollectDialog binding;

    public AddCollectClickListener(CollectActivity activity, CollectDialog binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {

        // Only title and URL are required, and the author may be empty; TextUtils.isEmpty treats
        // text of spaces as non-empty, so such input passes.
        if (!TextUtils.isEmpty(this.binding.titleInput.getText().toString()) && !TextUtils.isEmpty(this.binding.urlInput.getText().toString())) {
            CollectPresenter presenter = this.activity.presenter;
            String titleInput = this.binding.titleInput.getText().toString();
            String authorInput = this.binding.authorInput.getText().toString();
            String urlInput = this.binding.urlInput.getText().toString();

            // The request runs on an io scheduler thread and the observer is called on the Android
            // main thread, where it may touch views.
            presenter.model.apiService.addCollect(titleInput, authorInput, urlInput)
                    .filter(SuccessfulAddCollectFilter.INSTANCE)
                    .map(AddCollectDataMapper.INSTANCE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CollectObserver(presenter));
            // The dialog closes as soon as the request is subscribed, without waiting for its
            // result.
            this.binding.dismiss();
        } else {
            ToastUtil.show(this.activity.context.getString(R.string.author_link_empty));
        }

    }
}
