package com.solratra.android.madou.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import a.k.a.a.d.base.BaseActivity;
import app.client.android.core.contract.item.TodoEditView;
import app.client.android.core.entity.todo.TodoResult;
import app.feed.page.TodoEditModelImpl;
import app.presenter.item.AddTodoObserver;
import app.presenter.item.TodoEditPresenter;
import app.presenter.item.UpdateTodoObserver;
import app.ui.AppUtils;
import app.ui.callback.EditTodoDateListener;
import app.ui.callback.EditTodoImportantListener;
import app.ui.callback.EditTodoPriorityNormalListener;
import app.ui.callback.EditTodoStudyListener;
import app.ui.callback.EditTodoWorkListener;
import app.ui.data.event.MessageEvent;
import app.ui.data.todo.ItemResponse;
import app.util.android.common.ToastUtil;

import com.solratra.android.madou.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * 添加（"todo_handle" 为 "1"）或编辑（"2"）一条待办：标题、内容、日期、类型、优先级
 */
public class EditTodoActivity extends BaseActivity<TodoEditView, TodoEditPresenter> implements TodoEditView {
    public Toolbar mToolbar;
    public EditText mEditTitle;
    public EditText mEditContent;
    public TextView mEditDate;
    public TextView mEditType;
    public TextView mEditPriority;
    /**
     * "2" means edit; any other value, including a missing extra, means add.
     */
    public String handle;
    /**
     * Set only in edit mode, and used only by the update request.
     */
    public int todoId;
    // 1 work, 2 study.
    public int type = 1;
    // 1 important, 2 normal.
    public int priority = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_todo;
    }

    @Override
    public TodoEditPresenter createPresenter() {
        return new TodoEditPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.edit_todo_toolbar);
        mEditTitle = findViewById(R.id.edit_todo_title);
        mEditContent = findViewById(R.id.edit_todo_content);
        mEditDate = findViewById(R.id.edit_todo_date);
        mEditType = findViewById(R.id.edit_todo_type);
        mEditPriority = findViewById(R.id.edit_todo_priority);
        mToolbar.setTitle(R.string.tools_todo);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is added (March is 2 and is shown as 3); none of
        // the parts is zero-padded.
        mEditDate.setText(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH));
        handle = getIntent().getStringExtra("todo_handle");
        if ("2".equals(handle)) {
            // Edit mode expects every value as a string extra; Integer.parseInt throws if an id,
            // type or priority extra is missing or not numeric.
            todoId = Integer.parseInt(getIntent().getStringExtra("todo_id"));
            mEditTitle.setText(getIntent().getStringExtra("todo_title"));
            mEditContent.setText(getIntent().getStringExtra("todo_content"));
            mEditDate.setText(getIntent().getStringExtra("todo_date"));
            type = Integer.parseInt(getIntent().getStringExtra("todo_type"));
            priority = Integer.parseInt(getIntent().getStringExtra("todo_priority"));
        }
        // Any type other than 2 is shown as work, and any priority other than 1 as normal.
        mEditType.setText(type == 2 ? R.string.todo_study : R.string.todo_work);
        mEditPriority.setText(priority == 1 ? R.string.todo_piority_important : R.string.todo_piority_normal);

        mEditDate.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The picker always opens on today's date, not on the date currently shown.
            new DatePickerDialog(this, new EditTodoDateListener(this), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        mEditType.setOnClickListener(v -> {
            // choiceDialog has already shown the dialog; the listeners are attached afterwards,
            // which still works because taps come later.
            Dialog dialog = choiceDialog(R.string.todo_work, R.string.todo_study);
            dialog.findViewById(R.id.todo_choice_first).setOnClickListener(new EditTodoWorkListener(this, dialog));
            dialog.findViewById(R.id.todo_choice_second).setOnClickListener(new EditTodoStudyListener(this, dialog));
        });
        mEditPriority.setOnClickListener(v -> {
            Dialog dialog = choiceDialog(R.string.todo_piority_important, R.string.todo_piority_normal);
            dialog.findViewById(R.id.todo_choice_first).setOnClickListener(new EditTodoImportantListener(this, dialog));
            dialog.findViewById(R.id.todo_choice_second).setOnClickListener(new EditTodoPriorityNormalListener(this, dialog));
        });
        findViewById(R.id.edit_todo_save).setOnClickListener(v -> save());
    }

    /**
     * Builds and shows a two-choice dialog with the given string resources, and returns it so the
     * caller can wire its two rows.
     */
    public Dialog choiceDialog(int first, int second) {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_todo_choice);
        ((TextView) dialog.findViewById(R.id.todo_choice_first)).setText(first);
        ((TextView) dialog.findViewById(R.id.todo_choice_second)).setText(second);
        dialog.show();
        return dialog;
    }

    /**
     * Adds or updates the todo; an empty title is not saved.
     */
    public void save() {
        // The title is trimmed, so a title of only spaces is rejected; the content is sent as
        // typed.
        String title = mEditTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("标题不能为空");
            return;
        }
        String content = mEditContent.getText().toString();
        String date = mEditDate.getText().toString();
        TodoEditModelImpl model = (TodoEditModelImpl) presenter.model;
        Observable<TodoResult> request = "2".equals(handle)
                ? model.apiService.updateTodo(todoId, title, content, date, type, priority)
                : model.apiService.addTodo(title, content, date, type, priority);
        Observable<ItemResponse> saved = request
                .map(result -> {
                    // A non-zero errorCode is thrown inside map, so the observer's error path runs
                    // instead of it getting data.
                    if (result.errorCode != 0) {
                        throw new IllegalStateException(result.errorMsg);
                    }
                    return result.data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The same handle test as above decides which observer gets the result, so add and update
        // answers reach the matching presenter path.
        if ("2".equals(handle)) {
            saved.subscribe(new UpdateTodoObserver(presenter));
        } else {
            saved.subscribe(new AddTodoObserver(presenter));
        }
    }

    @Override
    public void addItem(ItemResponse item) {
        listChanged();
    }

    @Override
    public void updateItem(ItemResponse item) {
        listChanged();
    }

    public void listChanged() {
        MessageEvent event = new MessageEvent();
        event.type = 19;
        event.origin = 12;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
        ToastUtil.show("保存失败");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
