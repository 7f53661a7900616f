package com.solratra.android.madou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import a.k.a.a.d.cookie.CookieApiClient;
import app.feed.page.LoginModel;
import app.feed.page.TodoModelImpl;
import app.ui.data.todo.ItemResponse;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.solratra.android.madou.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TodoActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        CookieApiClient.baseUrl = server.url();
        new LoginModel().apiService.login("alice", "alice123").blockingFirst();
    }

    @After
    public void tearDown() {
        SPUtils.getInstance("cookie").clear();
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<ItemResponse> serverTodos() {
        return new TodoModelImpl().apiService.getTodoList(1).blockingFirst().data.datas;
    }

    private EditTodoActivity save(Intent intent, String title) throws InterruptedException {
        // Returns as soon as save is tapped, so callers wait on isFinishing before reading the
        // server.
        EditTodoActivity edit = Robolectric.buildActivity(EditTodoActivity.class, intent).setup().get();
        edit.mEditTitle.setText(title);
        edit.findViewById(R.id.edit_todo_save).performClick();
        return edit;
    }

    /** Opens the row's bottom sheet and taps one of its actions. */
    private void rowAction(TodoActivity todo, int action) {
        shadowOf(Looper.getMainLooper()).idle();
        todo.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.todo_item_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(action).performClick();
    }

    @Test
    public void addEditDoneAndDeleteATodo() throws Exception {
        TodoActivity todo = Robolectric.buildActivity(TodoActivity.class).setup().get();
        shadowOf(todo).clickMenuItem(R.id.todo_add);
        Intent add = shadowOf(todo).getNextStartedActivity();
        assertEquals("1", add.getStringExtra("todo_handle"));
        EditTodoActivity edit = Robolectric.buildActivity(EditTodoActivity.class, add).setup().get();
        // Type takes its second choice and priority its first, which the server stores as 2 and 1.
        edit.mEditType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.todo_choice_second).performClick();
        edit.mEditPriority.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.todo_choice_first).performClick();
        edit.mEditTitle.setText("写周报");
        edit.findViewById(R.id.edit_todo_save).performClick();
        // The server is read only after the edit screen finishes; the on-screen list is then
        // awaited separately.
        waitFor(edit::isFinishing);
        ItemResponse added = serverTodos().get(0);
        assertEquals("写周报", added.title);
        assertEquals(2, added.type);
        assertEquals(1, added.priority);
        waitFor(() -> todo.todoList.size() == 1);

        rowAction(todo, R.id.edit_todo);
        Intent editIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(added.id), editIntent.getStringExtra("todo_id"));
        EditTodoActivity second = save(editIntent, "写月报");
        waitFor(second::isFinishing);
        assertEquals("写月报", serverTodos().get(0).title);
        // Type stays 2, so saving a new title keeps the other fields the form loaded.
        assertEquals(2, serverTodos().get(0).type);
        waitFor(() -> "写月报".equals(todo.todoList.get(0).title));

        rowAction(todo, R.id.done_todo);
        // Done must set status 1 both in the local list and on the server.
        waitFor(() -> todo.todoList.get(0).status == 1);
        assertEquals(1, serverTodos().get(0).status);

        rowAction(todo, R.id.delete_todo);
        waitFor(todo.todoList::isEmpty);
        assertTrue(serverTodos().isEmpty());
    }

    @Test
    public void aTodoWithoutTitleIsNotSaved() throws Exception {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), EditTodoActivity.class).putExtra("todo_handle", "1");
        // A single space counts as no title.
        EditTodoActivity edit = save(add, " ");
        // With no success condition to poll, the test sleeps and idles once. It then checks that
        // the screen stayed open and that the add path was never hit.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertNull(server.hits.get("/lg/todo/add/json"));
    }
}
