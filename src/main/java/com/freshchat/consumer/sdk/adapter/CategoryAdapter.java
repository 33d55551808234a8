/*
 * Binds a list of help categories into a RecyclerView as either grid tiles or list rows, chosen
 * once by the isGrid flag at construction. Each row shows the category title and either a loaded
 * icon image or the title's first letter in place of the icon. Taps are forwarded to the caller's
 * OnItemClickListener with the bound position. CustomerApi extends this class and reuses its
 * create and bind steps for category rows.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.util.DimenUtils;
import com.freshchat.consumer.sdk.util.TextDirectionUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.VersionUtils;

import java.util.List;

/**
 * Every row uses the same view type. The grid or list choice is fixed for the adapter's lifetime,
 * because both the layout and the text alignment read the final isGrid field.
 */
public class CategoryAdapter<T extends ICategory> extends RecyclerView.Adapter {

    private final OnItemClickListener listener;
    private final Context context;
    private final List<T> categories;
    private final boolean isGrid;
    /**
     * isLinear is always the negation of isGrid and is only passed on to each CategoryViewHolder.
     */
    private final boolean isLinear;

    public CategoryAdapter(Context context, List<T> categories, boolean isGrid, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.categories = categories;
        this.isGrid = isGrid;
        this.isLinear = !isGrid;
    }

    @Override
    public int getItemCount() {
        // A null category list counts as zero rows rather than failing.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int pos) {
        // The position must lie within the categories list. CustomerApi sends only
        // CategoryViewHolder rows here.
        final ICategory category = categories.get(pos);
        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.getNameView().setText(category.getTitle());
        // Text alignment is only applied where VersionUtils says the platform supports it. Grid
        // tiles centre the title and list rows align it to the view's start, and both use the
        // SDK's text direction.
        if (VersionUtils.supportsTextAlignment()) {
            if (isGrid) {
                holder.getNameView().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                holder.getNameView().setTextDirection(TextDirectionUtils.getTextDirection());
            } else {
                holder.getNameView().setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                holder.getNameView().setTextDirection(TextDirectionUtils.getTextDirection());
            }
        }
        // A letter placeholder replaces the icon only when the icon URL is empty and a title
        // exists. For example, the title "billing" with no icon shows "B", upper-cased with the
        // locale from TextDirectionUtils.
        if (StringUtils.isEmpty(category.getIconUrl()) && StringUtils.isNotEmpty((CharSequence) category.getTitle())) {
            holder.getIconView().setVisibility(View.GONE);
            holder.getIconAltTextView().setVisibility(View.VISIBLE);
            holder.getIconAltTextView().setText((category.getTitle().substring(0, 1)).toUpperCase(TextDirectionUtils.getLocale(context)));
        } else {
            holder.getIconView().setVisibility(View.VISIBLE);
            holder.getIconAltTextView().setVisibility(View.GONE);
            // The icon is requested as a square of the freshchat_category_icon_size dimension in
            // pixels.
            final int iconSize = context.getResources().getDimensionPixelSize(R.dimen.freshchat_category_icon_size);
            FreshchatImageLoaderRequest request = new FreshchatImageLoaderRequest.Builder(category.getIconUrl())
                    .resize(iconSize, iconSize)
                    .build();
            FreshchatImageLoader freshchatImageLoader = DimenUtils.getImageLoader();
            // With no image loader configured, the icon view stays visible but nothing is loaded
            // into it.
            if (freshchatImageLoader != null) {
                freshchatImageLoader.load(request, holder.getIconView());
            }
        }
        // The listener captures the position as it was at bind time, so the position reported on
        // click is the one from the last bind of this row.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, pos);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int type) {
        // Grid mode and list mode inflate different layouts. Both must contain the three view ids
        // that CategoryViewHolder looks up.
        final int layoutId;
        if (isGrid) {
            layoutId = R.layout.freshchat_listitem_category_for_grid;
        } else {
            layoutId = R.layout.freshchat_listitem_category;
        }
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new CategoryViewHolder(view, isLinear);
    }

    /**
     * Caches the item's title, icon and placeholder-letter views, so binding does not search the
     * view tree again.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView nameView;
        private final ImageView iconView;
        private final TextView iconAltTextView;

        public CategoryViewHolder(View itemView, boolean isLinear) {
            super(itemView);
            this.itemView = itemView;
            this.nameView = (TextView) itemView.findViewById(R.id.freshchat_category_name);
            this.iconView = (ImageView) itemView.findViewById(R.id.freshchat_category_icon);
            this.iconAltTextView = (TextView) itemView.findViewById(R.id.freshchat_category_icon_alt_text);
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getIconAltTextView() {
            return iconAltTextView;
        }
    }

    /**
     * The callback receives the tapped item view and the adapter position captured when the row
     * was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
