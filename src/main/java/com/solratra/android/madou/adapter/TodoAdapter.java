package com.solratra.android.madou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.TodoMoreClickListener;
import app.ui.data.todo.ItemResponse;

import com.solratra.android.madou.R;

import java.util.List;

/**
 * 待办列表：每行的"更多"打开完成、编辑、删除的底部菜单
 */
public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.ViewHolder> {
    public Context context;
    /**
     * This is the caller's list, not a copy. Binding and getItemCount read it directly.
     */
    public List<ItemResponse> data;

    public TodoAdapter(Context context, List<ItemResponse> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_todo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemResponse todo = data.get(position);
        holder.title.setText(todo.title);
        holder.content.setText(todo.content);
        // Only status 1 adds the label. Status 1 gives dateStr, two spaces and the finished
        // string; any other status gives dateStr alone.
        String state = todo.status == 1 ? "  " + context.getString(R.string.tools_todo_finished) : "";
        holder.info.setText(todo.dateStr + state);
        holder.more.setOnClickListener(new TodoMoreClickListener(this, todo));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public TextView info;
        public TextView more;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.todo_item_title);
            content = itemView.findViewById(R.id.todo_item_content);
            info = itemView.findViewById(R.id.todo_item_info);
            more = itemView.findViewById(R.id.todo_item_more);
        }
    }
}
