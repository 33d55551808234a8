/*
 * Adapts a list of chat channels to an AdapterView row layout, reusing row views through a tagged
 * ChannelViewHolder. Each row shows the channel name, an icon or name-initial placeholder, and a
 * preview of the latest or welcome message with its time. An unread badge appears when the
 * supplied map holds a count for the channel's id. The unread map is read on every getView, so its
 * current contents decide each badge when the row is rebound.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.DimenUtils;
import com.freshchat.consumer.sdk.util.TextDirectionUtils;
import com.freshchat.consumer.sdk.util.NumberFormatUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.TimeFormatUtils;
import com.freshchat.consumer.sdk.service.message.BasketInfoBarLayout;

import java.util.List;
import java.util.Map;

public class ChannelAdapter extends BaseAdapter {

    private final Context context;
    private final List<Channel> channels;
    /**
     * Keys are channel ids. A channel missing from the map gets no unread badge, and a null map
     * hides every badge.
     */
    private final Map<Long, Integer> unreadCounts;
    private final LayoutInflater inflater;

    public ChannelAdapter(Context context, List<Channel> channels, Map<Long, Integer> unreadCounts) {
        this.context = context;
        this.channels = channels;
        this.unreadCounts = unreadCounts;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return CollectionUtils.size(channels);
    }

    @Override
    public Channel getItem(int i) {
        // A null channel list yields a null item, but getView then dereferences the item. Callers
        // therefore only request positions below getCount.
        return channels != null ? channels.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ChannelViewHolder viewHolder;
        // The standard convertView pattern: a new view is inflated and tagged with its holder
        // once, and recycled views take their holder back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.freshchat_listitem_channel, viewGroup, false);
            viewHolder = new ChannelViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ChannelViewHolder) view.getTag();
        }
        final Channel channel = getItem(position);
        viewHolder.getNameView().setText(channel.getName());
        // Both icon views are hidden first because the view may be recycled from another channel;
        // the branches below then show only the one this channel needs.
        viewHolder.getIconAltTextView().setVisibility(View.GONE);
        viewHolder.getIconView().setVisibility(View.GONE);
        // An icon URL takes priority. The name's first letter, upper-cased in the SDK locale, is
        // used only without a URL, for example "support" becomes "S".
        if (StringUtils.isNotEmpty((CharSequence) channel.getIconUrl())) {
            viewHolder.getIconView().setVisibility(View.VISIBLE);
            FreshchatImageLoaderRequest request = new FreshchatImageLoaderRequest.Builder(channel.getIconUrl()).build();
            FreshchatImageLoader freshchatImageLoader = DimenUtils.getImageLoader();
            if (freshchatImageLoader != null) {
                freshchatImageLoader.load(request, viewHolder.getIconView());
            }
        } else if (StringUtils.isNotEmpty((CharSequence) channel.getName())) {
            viewHolder.getIconAltTextView().setVisibility(View.VISIBLE);
            viewHolder.getIconAltTextView().setText((channel.getName().substring(0, 1)).toUpperCase(TextDirectionUtils.getLocale(context)));
        } else {
            // With neither a URL nor a name, the placeholder is set to INVISIBLE rather than GONE,
            // so it still holds its space in the row.
            viewHolder.getIconAltTextView().setVisibility(View.INVISIBLE);
        }
        // A channel with no message shows an empty description and hides the time view entirely.
        Message latestMessage = channel.getLatestOrWelcomeMessage();
        if (latestMessage != null) {
            // The preview text comes from BasketInfoBarLayout's message preview and is converted
            // through StringUtils.toDisplayText before it is shown.
            String latestMsgStr = StringUtils.toDisplayText(BasketInfoBarLayout.getMessagePreview(context, latestMessage)).toString();
            viewHolder.getDescView().setText(latestMsgStr);
            viewHolder.getLastUpdatedView().setVisibility(View.VISIBLE);
            // The time appears only when the message does not ask to hide it, has a non-zero
            // creation time, and has no flow step id. Otherwise the view stays visible but is
            // blanked, which also clears any time left from a recycled row.
            if (!BasketInfoBarLayout.isTimestampHidden(latestMessage) && latestMessage.getCreatedMillis() != 0 && StringUtils.isEmpty(latestMessage.getFlowStepId())) {
                String latestMsgTime = TimeFormatUtils.formatTime(context, latestMessage.getCreatedMillis(), false);
                viewHolder.getLastUpdatedView().setText(latestMsgTime);
            } else {
                viewHolder.getLastUpdatedView().setText("");
            }
        } else {
            viewHolder.getLastUpdatedView().setVisibility(View.GONE);
            viewHolder.getDescView().setText("");
        }
        if(unreadCounts != null) {
            if(unreadCounts.containsKey(channel.getId())) {
                int unreadCount = unreadCounts.get(channel.getId());
                viewHolder.getUnreadCountView().setVisibility(View.VISIBLE);
                // Counts above 99 are capped in the display. A count of 150 shows as the formatted
                // 99 followed by "+", while 42 shows as the formatted 42.
                String unreadMsgCount = unreadCount > 99 ? NumberFormatUtils.formatNumber(context, 99) + "+" : NumberFormatUtils.formatNumber(context, unreadCount);
                viewHolder.getUnreadCountView().setText(unreadMsgCount);
            }
            else{
                viewHolder.getUnreadCountView().setVisibility(View.GONE);
            }
        } else {
            viewHolder.getUnreadCountView().setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Plain holder, not a RecyclerView one, kept in the row view's tag. It caches the six views
     * that getView updates.
     */
    public static class ChannelViewHolder {

        private final TextView nameView;
        private final ImageView iconView;
        private final TextView iconAltTextView;
        private final TextView descView;
        private final TextView unreadCountView;
        private final TextView lastUpdatedView;

        public ChannelViewHolder(View itemView) {
            this.nameView = (TextView) itemView.findViewById(R.id.freshchat_channel_name);
            this.iconView = (ImageView) itemView.findViewById(R.id.freshchat_channel_icon);
            this.iconAltTextView = (TextView) itemView.findViewById(R.id.freshchat_channel_icon_alt_text);
            this.descView = (TextView) itemView.findViewById(R.id.freshchat_channel_desc);
            this.unreadCountView = (TextView) itemView.findViewById(R.id.freshchat_channel_unread_count);
            this.lastUpdatedView = (TextView) itemView.findViewById(R.id.freshchat_channel_last_updated);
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

        public TextView getDescView() {
            return descView;
        }

        public TextView getUnreadCountView() {
            return unreadCountView;
        }

        public TextView getLastUpdatedView() {
            return lastUpdatedView;
        }
    }

}
