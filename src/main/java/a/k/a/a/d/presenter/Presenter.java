/*
 * BaseActivity and BaseFragment set viewRef directly when they create the presenter, and call
 * detachView when their view goes away.
 */
package a.k.a.a.d.presenter;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

/**
 * @description MVP模式中Model和View的桥梁，所有Presenter基类
 *
 * 1. Presenter层对MVP模式中的View层持有一个弱引用，通过检查弱引用是否
 * 指向一个null值来判断视图是否存在，并执行相应的操作（更新或者销毁等）
 *
 * 2. 视图销毁时，水管会被定点关闭
 */
public class Presenter<V> {
    /**
     * View的弱引用
     */
    public WeakReference<V> viewRef;

    /**
     * Disposable的分组容器
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 如果View层没有被detach，那么，viewRef就不是空引用，返回true
     */
    public boolean isViewAttached() {
        // False both before viewRef is set and after the garbage collector has cleared the view.
        return viewRef != null && viewRef.get() != null;
    }


    /**
     * 销毁视图，垃圾清理：
     * 1. 将viewRef置空
     * 2. 关闭水管
     */
    public void detachView() {
        // viewRef can already be null if detachView runs twice or before any attach, hence the
        // check.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // 清空容器中的Disposable，容器本身不标记为已关闭
        disposables.clear();
    }

    /**
     * 获取相应View层的引用，如果没有被detach，就返回View层的一个实例
     */
    public V getView() {
        // Callers must check for null, since this is null before attach, after detach, and once
        // the view has been collected.
        return viewRef == null ? null : viewRef.get();
    }
}
