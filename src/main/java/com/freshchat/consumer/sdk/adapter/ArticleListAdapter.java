/*
 * Feeds a list of articles to an AdapterView, showing each article's title in one inflated row and
 * reusing rows through a holder stored in each row's tag.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.Article;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<Article> articles;

    public ArticleListAdapter(final Context context, final List<Article> articles) {
        this.context = context;
        this.articles = articles;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view requests no rows; getItemId and getView
        // otherwise index the list directly.
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Article getItem(final int position) {
        if (articles != null) {
            return articles.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {
        // Article ids are strings here, and the row id is their numeric value, so "42" gives 42L;
        // a non-numeric id throws NumberFormatException.
        return Long.parseLong(articles.get(position).getId());
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ArticleViewHolder holder;

        // A fresh row inflates the layout once and caches its title view in the holder; a recycled
        // row reads that holder back from its tag.
        if (convertView == null) {
            holder = new ArticleViewHolder();
            convertView = inflater.inflate(R.layout.freshchat_listitem_article, parent, false);
            holder.titleView = convertView.findViewById(R.id.freshchat_article_listitem_title);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }

        String articleTitle = articles.get(position).getTitle();
        holder.titleView.setText(articleTitle);

        return convertView;
    }

    public static class ArticleViewHolder {

        TextView titleView;
    }
}
