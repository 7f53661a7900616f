/*
 * Holds the context and view a presenter works with, plus a disposables set that stays null until
 * a subclass creates it.
 */
package app.net.http;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public class  BasePresenter <V>{
    public Context context;
    public V view;
    public CompositeDisposable disposables;
    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }
    }
