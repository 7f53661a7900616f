/*
 * Hosts five tab fragments under a bottom navigation bar and reacts to EventBus messages on the
 * main thread. onCreate binds the views and installs the navigation listener. It badges the fifth
 * item when one exists and shows the first tab when there is no saved state. switchTab hides the
 * previous tab's fragment and adds or shows the requested one, finding fragments by tags of the
 * form "fragment" plus the index and caching instances in fragmentCache. currentIndex ties
 * switchTab, onSaveInstanceState and onRestoreInstanceState together, and an agreement dialog
 * appears while the preference value is empty.
 */
package com.solratra.android.madou.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solratra.android.madou.Custom.loading.LoadingView;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.fragment.HomeFragment;
import com.solratra.android.madou.ui.fragment.MeFragment;
import com.solratra.android.madou.ui.fragment.ParentSquareFragment;
import com.solratra.android.madou.ui.fragment.ProjectFragment;
import com.solratra.android.madou.ui.fragment.WeChatFragment;

import app.ui.data.event.MessageEvent;
import app.ui.callback.AgreementAcceptListener;
import app.ui.callback.BadgeDragListener;
import app.ui.callback.MainExitListener;
import app.ui.callback.MainNavListener;
import app.ui.callback.PrivacyPolicyClickListener;
import app.ui.callback.ServiceAgreementClickListener;
import app.ui.AppUtils;
import ext.callback.core.BadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity  {
    @BindView(R.id.navigation_bottom)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;
    public Context appContext;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    public long lastBackPressTime = 0; // 上次按返回键的事件戳
    public Dialog mAgreementDialog;
    public Unbinder unbinder;
    /**
     * Fragments keyed by tab index, filled lazily by getFragment so each tab is created at most
     * once per activity instance.
     */
    public SparseArray<Fragment> fragmentCache = new SparseArray<>();
    /**
     * -1 means no tab is shown yet; it builds the tag "fragment-1", which no fragment carries, so
     * the first switchTab hides nothing.
     */
    public int currentIndex = -1;
    public Fragment currentFragment;
    public Fragment hiddenFragment;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms after one at 7000 ms (gap 3000) only warns and records
        // 10000; a further press at 11500 (gap 1500) exits.
        if (now - lastBackPressTime > 2000) {
            // 两次返回间隔大于2秒，只提示再按一次
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            // 如果时间间隔小于等于2秒，就真正退出（关闭整个应用程序）
            AppManager.finishAllActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved bundle is not handed to the superclass; the tab is chosen again from the saved
        // index in onRestoreInstanceState instead.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        appContext = getApplicationContext();
        // Must come after setContentView, because binding looks the annotated views up in the
        // decor view and throws if navigation_bottom or loading_view is absent.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        mBottomNavigationView.setOnNavigationItemSelectedListener(new MainNavListener(this));

        //在第5个导航项上附加视图
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        // Runs only when the menu has at least five items; the badge is offset by half the item's
        // width minus its icon width, plus 50, and shows the number 6.
        if(4 < bottomNavigationMenuView.getChildCount()){
            View v = bottomNavigationMenuView.getChildAt(4);
            View icon = v.findViewById(R.id.icon);
            int padding =  icon.getWidth();
            int offset = v.getWidth()/2 - padding;
            //进入页面引导下面添加，覆盖在图标上
            BadgeView builder = new BadgeView(this);
            builder.bindTarget(v);
            builder.setGravityOffset(offset + 50, 13f, false);
            builder.setBadgeNumber(6);
            BadgeDragListener mainCallbackListener = new BadgeDragListener(this, builder);
            // Dragging is enabled and drag state changes go to BadgeDragListener, which gets this
            // activity and the badge.
            builder.draggable = true;
            builder.dragStateListener = mainCallbackListener;
        }

        // With saved state the tab is picked later in onRestoreInstanceState from the saved index.
        if(savedInstanceState == null){
            switchTab(0);
        }
        // Icon and text colours both follow the current theme; the same two calls run again when a
        // type 1, origin 9 event arrives.
        mBottomNavigationView.setItemIconTintList(AppUtils.getThemeColorStateList(appContext));

        mBottomNavigationView.setItemTextColor(AppUtils.getThemeColorStateList(appContext));
        //本地没有记录时显示用户协议
        if(AppUtils.getPreference(appContext, "is_not_acc", "").equals("")){
            //显示用户协议
            AlertDialog.Builder agreenDialog = new AlertDialog.Builder(this, R.style.CustomDialog);
            View view= LayoutInflater.from(this).inflate(R.layout.dialog_user_agreement, null);
            TextView saveButton = (TextView) view.findViewById(R.id.mAgree_ok);
            TextView closeButton = (TextView) view.findViewById(R.id.mAgree_no);
            TextView serve = (TextView) view.findViewById(R.id.mAgree_serve);
            TextView privacy = (TextView) view.findViewById(R.id.mAgree_privacy);

            mAgreementDialog = agreenDialog.create();
            mAgreementDialog.show();
            // 设置屏幕(点击屏幕以外的区域)不可取消
            mAgreementDialog.setCanceledOnTouchOutside(false);
            // 设置不可以通过“返回键”取消
            mAgreementDialog.setCancelable(false);
            //给window设置内容
            mAgreementDialog.getWindow().setContentView(view);

            // Accepting and leaving are the only ways out of the dialog, since outside touches and
            // the back key cannot cancel it; each listener receives this activity.
            saveButton.setOnClickListener(new AgreementAcceptListener(this));

            closeButton.setOnClickListener(new MainExitListener(this));

            //点击服务协议
            serve.setOnClickListener(new ServiceAgreementClickListener(this));

            //点击隐私政策
            privacy.setOnClickListener(new PrivacyPolicyClickListener(this));
        }
    }

    /**
     * Returns the cached fragment for index or creates one: 0 home, 1 project, 2 parent square, 3
     * WeChat, 4 me. Only indices 0 to 4 create a fragment; any other index leaves null, which is
     * cached and returned.
     */
    public final Fragment getFragment(int index){
        Fragment fragment = fragmentCache.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new ProjectFragment();
                    break;
                case 2:
                    fragment = new ParentSquareFragment();
                    break;
                case 3:
                    fragment = new WeChatFragment();
                    break;
                case 4:
                    fragment = new MeFragment();
                    break;
            }
            fragmentCache.put(index, fragment);
        }
        return fragment;
    }

    /**
     * Example: switchTab(0) on start adds HomeFragment as "fragment0"; switchTab(2) hides it and
     * adds "fragment2"; switchTab(0) again hides "fragment2" and shows the existing "fragment0".
     * Hidden fragments stay attached, so their state survives tab changes.
     */
    public final void switchTab(int index){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments are looked up by tag first, so one already attached is shown rather than added
        // a second time.
        currentFragment = fm.findFragmentByTag("fragment" + index);
        hiddenFragment = fm.findFragmentByTag("fragment" + currentIndex);
        if (index != currentIndex) {
            if (hiddenFragment != null) {
                transaction.hide(hiddenFragment);
            }
            if (currentFragment == null) {
                currentFragment = getFragment(index);
                transaction.add(R.id.container, currentFragment, "fragment" + index);
            } else {
                transaction.show(currentFragment);
            }
        }
        // Covers a call for the current index when no fragment carries its tag, as after
        // onRestoreInstanceState sets currentIndex before calling this method; it adds that tab
        // without hiding anything.
        if (index == currentIndex && currentFragment == null) {
            currentFragment = getFragment(index);
            transaction.add(R.id.container, currentFragment, "fragment" + index);
        }
        transaction.commit();
        // Updated after commit so the next call can find and hide this tab by its tag.
        currentIndex = index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Only type 1 is handled: origin 9 reapplies theme colours, 5 rebuilds the activity through
     * recreate, 6 shows and starts the loading view, and 7 hides it; other origins are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(MessageEvent event) {
        if (event.type == 1){
            // 换肤
            if(event.origin == 9){
                mBottomNavigationView.setItemIconTintList(AppUtils.getThemeColorStateList(appContext));
                mBottomNavigationView.setItemTextColor(AppUtils.getThemeColorStateList(appContext));
            }else if(event.origin == 5){
                recreate();
            }else if(event.origin == 6){
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.startLoading();
            }else if(event.origin == 7){
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing, which selects the first tab.
        int index = savedInstanceState.getInt("index");
        currentIndex = index;
        switchTab(index);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onRestoreInstanceState to reselect the same tab.
        outState.putInt("index", currentIndex);
    }

}
