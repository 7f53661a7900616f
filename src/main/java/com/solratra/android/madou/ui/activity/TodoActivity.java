package com.solratra.android.madou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a.k.a.a.d.base.BaseActivity;
import app.client.android.core.contract.list.TodoView;
import app.client.android.core.entity.todo.DeleteTodoResult;
import app.client.android.core.entity.todo.DoneTodoResult;
import app.feed.page.TodoModelImpl;
import app.presenter.item.DeleteTodoObserver;
import app.presenter.item.DoneTodoObserver;
import app.presenter.item.TodoPresenter;
import app.ui.AppUtils;
import app.ui.data.event.MessageEvent;
import app.ui.data.todo.ItemResponse;
import app.util.android.common.ToastUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.solratra.android.madou.R;
import com.solratra.android.madou.adapter.TodoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办清单：分页列表，添加、编辑、完成、删除
 */
public class TodoActivity extends BaseActivity<TodoView, TodoPresenter>
        implements TodoView, OnRefreshListener, OnLoadMoreListener {
    public Toolbar mToolbar;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public TodoAdapter adapter;
    /**
     * Given to the adapter in initData and changed in place.
     */
    public List<ItemResponse> todoList = new ArrayList<>();
    // The todo list's pages start at 1.
    public int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo;
    }

    @Override
    public TodoPresenter createPresenter() {
        return new TodoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before loading so type 19 events are caught while the screen lives; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.todo_toolbar);
        mRefreshLayout = findViewById(R.id.todo_refresh);
        mRecyclerView = findViewById(R.id.todo_list);
        mToolbar.setTitle(R.string.tools_todo);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new TodoAdapter(this, todoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        presenter.loadList(currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so that showList clears the old rows when page 1 comes back.
        currentPage = 1;
        presenter.loadList(currentPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With currentPage 1, page 2 is requested; showList then appends because currentPage is no
        // longer 1.
        presenter.loadList(++currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.type != 19) {
            return;
        }
        // Origin 12 needs no id: the whole list reloads.
        if (event.origin == 12) {
            onRefresh(mRefreshLayout);
            return;
        }
        // The message must hold the id as decimal digits, or parseInt throws
        // NumberFormatException.
        int id = Integer.parseInt(event.message);
        int position = positionOf(id);
        // An id that is not among the loaded rows causes no request.
        if (position < 0) {
            return;
        }
        TodoModelImpl model = (TodoModelImpl) presenter.model;
        if (event.origin == 13) {
            model.apiService.deleteTodo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteTodoObserver(presenter, position));
        } else if (event.origin == 14) {
            // Sends status 1, the same value updateDone writes into the row on success.
            model.apiService.setTodoDone(id, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DoneTodoObserver(presenter, position));
        }
    }

    /**
     * Linear scan of the loaded rows; returns the first index whose id matches, or -1 when none
     * does.
     */
    public int positionOf(int id) {
        for (int i = 0; i < todoList.size(); i++) {
            if (todoList.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showList(List items) {
        // loadList hands every page here: the first page replaces the list, later ones append.
        if (currentPage == 1) {
            // Also true on the first load, since currentPage starts at 1.
            todoList.clear();
        }
        todoList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendList(List items) {
        todoList.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeItem(DeleteTodoResult result, int position) {
        // On a nonzero errorCode the row stays and the server's message is shown.
        if (result.errorCode != 0) {
            ToastUtil.show(result.errorMsg);
            return;
        }
        todoList.remove(position);
        // A full notify, so the rows after the removed one are rebound at their new positions.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateDone(DoneTodoResult result, int position) {
        if (result.errorCode != 0) {
            ToastUtil.show(result.errorMsg);
            return;
        }
        todoList.get(position).status = 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends whichever animation is running, refresh or load more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError() {
        ToastUtil.show("加载失败");
        hideLoading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_todo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.todo_add) {
            Intent intent = new Intent(this, EditTodoActivity.class);
            intent.putExtra("todo_handle", "1");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData.
        EventBus.getDefault().unregister(this);
    }
}
