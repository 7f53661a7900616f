/*
 * Lets the user search by typed keyword, by a hot-key chip or from saved history, and opens
 * SearchResultActivity for the chosen keyword. At start it loads the stored history into the list
 * and requests hot keys through the presenter's model service, and the answer arrives in
 * showHotKeys. Each search first stores the keyword and reloads the history list from storage. It
 * is registered on the event bus from initData until onDestroy, and type-17 messages remove a
 * history row or recolor the toolbar.
 */
package com.solratra.android.madou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a.k.a.a.d.base.BaseActivity;
import app.contract.detail.HotKeysView;
import app.detail.HotKeysPresenter;
import app.detail.HotKeysObserver;
import app.entity.hotkey.HotKeys;
import app.feed.page.SearchModelImpl;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.util.android.common.ToastUtil;
import app.widget.flow.FlowLayout;

import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.SearchHistoryAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索：热门搜索、搜索历史，搜索后打开搜索结果
 */
public class SearchActivity extends BaseActivity<HotKeysView, HotKeysPresenter> implements HotKeysView {
    public Toolbar mToolbar;
    public EditText mSearchEdit;
    public FlowLayout mHotKeys;
    public RecyclerView mHistoryList;
    public SearchHistoryAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public HotKeysPresenter createPresenter() {
        return new HotKeysPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration happens here rather than in onCreate; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.search_toolbar);
        mSearchEdit = findViewById(R.id.search_edit);
        mHotKeys = findViewById(R.id.search_hot_keys);
        mHistoryList = findViewById(R.id.search_history);
        mToolbar.setTitle(R.string.tools_search);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is given the stored history list; later updates change that list in place.
        historyAdapter = new SearchHistoryAdapter(this, AppUtils.getSearchHistory(this));
        mHistoryList.setLayoutManager(new LinearLayoutManager(this));
        mHistoryList.setAdapter(historyAdapter);
        // The typed text is trimmed before search, so input of only spaces counts as empty.
        findViewById(R.id.search_button).setOnClickListener(v -> search(mSearchEdit.getText().toString().trim()));

        ((SearchModelImpl) presenter.repository).apiService.getHotKeys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotKeysObserver(presenter));
    }

    /**
     * Saves the keyword to the history (newest first) and opens its results; an empty keyword is
     * not searched.
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show("请输入关键词");
            return;
        }
        // The keyword is stored first and the list is then rebuilt from storage, so the order and
        // any duplicate handling follow the stored history.
        AppUtils.saveSearchHistory(keyword, this);
        // The adapter's own list is cleared and refilled, not replaced, so the adapter keeps the
        // same object.
        historyAdapter.data.clear();
        historyAdapter.data.addAll(AppUtils.getSearchHistory(this));
        historyAdapter.notifyDataSetChanged();
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    public void showHotKeys(HotKeys hotKeys) {
        // Old chips are removed first, so a reload does not stack duplicates; on an error or null
        // data the area stays empty.
        mHotKeys.removeAllViews();
        if (hotKeys.errorCode != 0 || hotKeys.data == null) {
            return;
        }
        // A gap of 6 dp, converted to pixels for this screen's density, is used both as padding
        // and as margin around each chip.
        int gap = AppUtils.dp2px(this, 6);
        for (HotKeys.HotKey hotKey : hotKeys.data) {
            TextView key = new TextView(this);
            key.setText(hotKey.name);
            key.setTextColor(AppUtils.getThemeColor(this));
            key.setPadding(gap, gap, gap, gap);
            // Each lambda captures its own hotKey, so a chip always searches the name it shows.
            key.setOnClickListener(v -> search(hotKey.name));
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, gap);
            mHotKeys.addView(key, params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only type-17 messages concern this screen; any other type is ignored.
        if (event.type != 17) {
            return;
        }
        if (event.origin == 11) {
            // The row's keyword is already gone from storage; drop it from the list as well.
            historyAdapter.data.remove(Integer.parseInt(event.message));
            historyAdapter.notifyDataSetChanged();
        } else if (event.origin == 9) {
            // Only the toolbar is recolored; chips already shown keep the color they were created
            // with.
            mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so this destroyed screen no longer gets bus
        // messages.
        EventBus.getDefault().unregister(this);
    }
}
