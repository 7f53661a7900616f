/*
 * Base class for fragments that work with a Presenter. onCreateView inflates the layout once,
 * binds the views, attaches a fresh presenter through a weak reference and then calls initData.
 * onDestroyView unbinds the views and detaches the presenter.
 */
package a.k.a.a.d.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.k.a.a.d.presenter.Presenter;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

public abstract class BaseFragment<V, P extends Presenter<V>> extends Fragment {

    public Unbinder unbinder;

    public View rootView;

    public P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is not cleared in onDestroyView, so when the view is created again the same
        // inflated view is reused instead of being inflated anew.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A new presenter is created on every onCreateView call, replacing the one detached in
        // onDestroyView.
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this, rootView);
        if (presenter != null) {
            presenter.viewRef = new WeakReference(this);
        }
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 返回fragment布局ID，根据子类重写此方法
     */
    public abstract int getLayoutId();

    /**
     * 返回当前fragment对应的presenter
     */
    public abstract P createPresenter();

    /**
     * 初始化fragment的view控件
     */
    public abstract void initData();
}
