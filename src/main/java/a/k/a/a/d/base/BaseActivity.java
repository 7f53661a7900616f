/*
 * Base class for activities that work with a Presenter; subclasses supply the layout id, the
 * presenter and the data setup. onDestroy undoes the ButterKnife binding and detaches the
 * presenter, which only ever holds this activity weakly.
 */
package a.k.a.a.d.base;

import android.os.Bundle;

import a.k.a.a.d.presenter.Presenter;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

/**
 * 在基类BaseActivity里面完成View和Presenter的绑定和解绑工作，
 * 使得子类不用关心这些工作
 * setContentView -> ButterKnife绑定 -> 获取并绑定presenter -> 初始化数据
 */
public abstract class BaseActivity<V, P extends Presenter<V>> extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initData(Bundle savedInstanceState);

    public Unbinder unbinder;

    public P presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the decor view holds none of the
        // annotated views until the layout is inflated.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        presenter = createPresenter();
        if (presenter != null) {
            // This is a raw WeakReference, so V is not checked; the activity must implement
            // whatever view type its presenter expects.
            presenter.viewRef = new WeakReference(this);
        }
        // Runs last, once views are bound and the presenter is attached; a null presenter from
        // createPresenter is allowed.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
