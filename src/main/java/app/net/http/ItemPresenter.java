/*
 * Loads an Item by id and reports the outcome to an ItemView. loadItem first checks the active
 * network and reports an error at once if there is none. Otherwise it subscribes to
 * ApiService.fetchItem, records the subscription in the inherited disposables set, and delivers
 * the result or failure to the view on the main thread.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.schedulers.Schedulers;

public class ItemPresenter<V extends ItemView> extends BasePresenter {
    public ItemPresenter(Context context, ItemView view) {
        super(context, view);
    }

    /**
     * itemInfo is sent as the form field id. Calling this twice starts two independent requests,
     * and both are tracked in disposables.
     */
    public void loadItem(String itemInfo){
        Context context = this.context;
        boolean isnetworkConnect= false;
        // Any exception while querying connectivity is treated the same as having no connection.
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {//check the link
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null&&mNetworkInfo.isConnected()) {
                    if (mNetworkInfo.getState() ==
                            NetworkInfo.State.CONNECTED) {
                        isnetworkConnect = true;
                    }
                }
            }
        } catch (Exception ex) {
            isnetworkConnect = false;
        }
        if (isnetworkConnect){
        
        
        // The request runs on Schedulers.io() and the results are delivered to the main thread below.
        Observable<Item> fetchItem =  ApiClient.apiService.fetchItem(itemInfo).subscribeOn(Schedulers.io());
            // The consumer runs at subscribe time, so the Disposable is in disposables before the
            // request starts. A disposed set is replaced because CompositeDisposable.add on a
            // disposed set would dispose the new subscription immediately.
            fetchItem = new ObservableDoOnLifecycle<>(fetchItem, new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    CompositeDisposable disposables = ItemPresenter.this.disposables;
                    if (disposables == null || disposables.isDisposed()) {
                        ItemPresenter.this.disposables = new CompositeDisposable();
                    }
                    ItemPresenter.this.disposables.add(disposable);
                }
            }, Functions.EMPTY_ACTION);
            fetchItem.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Item>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // Every failure, including HTTP and parse errors, shows the same message the
                    // offline branch uses.
                    Log.e("try",""+e.getMessage());
                    ((ItemView) view).showError("无网络连接");
                }

                @Override
                public void onNext(Item item)
                {

                    // A successful reply arrives once on the main thread and is handed to the view
                    // as is.
                    Log.e("try",""+item);
                    ((ItemView)view).showItem(item);
                }

                @Override
                public void onSubscribe(Disposable d) {}
            });

        }else {

            ((ItemView)view).showError("无网络连接");
            }
    }
}
