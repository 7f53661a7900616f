/*
 * Binds ItemState search results to item_search_result rows. The title is rendered as HTML, so the
 * highlight tags are interpreted rather than shown. A row tap opens the article with the rendered
 * title text. A collect tap calls collect on the owning SearchResultActivity with the row
 * position, so this adapter works only inside that activity.
 */
package com.solratra.android.madou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.items.ItemState;
import app.ui.AppUtils;

import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.SearchResultActivity;

import java.util.List;

/**
 * 搜索结果：点一行打开文章，点收藏收藏或取消收藏
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Typed as SearchResultActivity rather than Context, so the collect button can call the
     * activity directly.
     */
    public SearchResultActivity context;
    public List<ItemState> data;

    public SearchResultAdapter(SearchResultActivity context, List<ItemState> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemState article = data.get(position);
        // The server marks the matched words with <em> tags.
        holder.title.setText(HtmlCompat.fromHtml(article.title, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // shareUser is used when author is null or empty.
        String author = article.author == null || article.author.isEmpty() ? article.shareUser : article.author;
        // String concatenation prints a null chapter or date as "null".
        holder.info.setText(author + "  " + article.chapterName + "  " + article.niceDate);
        // The label names the action the button will take, so a checked item shows uncollect.
        holder.collect.setText(article.checked ? R.string.tools_uncollect : R.string.tools_collect);
        holder.collect.setTextColor(AppUtils.getThemeColor(context));
        // Passes the rendered title text, with tags stripped, rather than the raw title.
        holder.itemView.setOnClickListener(v -> AppUtils.openArticle(context, holder.title.getText().toString(),
                article.link, article.id, article.checked));
        // The position is fixed at bind time and handed to the activity, which does the
        // collecting.
        holder.collect.setOnClickListener(v -> context.collect(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView info;
        public TextView collect;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.result_title);
            info = itemView.findViewById(R.id.result_info);
            collect = itemView.findViewById(R.id.result_collect);
        }
    }
}
