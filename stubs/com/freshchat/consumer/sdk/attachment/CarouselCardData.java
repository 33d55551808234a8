// Stands in for Freshchat's CarouselCardData (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.attachment;

import android.content.Context;

import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

/** What a carousel card shows, read from its fragment, and which buttons it offers. */
public class CarouselCardData {
    public enum CardDisplayMode {
        CARD_WITH_CALLBACK,
        CARD_WITH_CALLBACK_AND_VIEW_OPTION,
        PRE_SELECTED_CARD,
        READ_ONLY,
        MULTISELECTED_CARD
    }

    private final Context context;
    private CarouselCardDefaultFragment fragment;
    private List<MessageFragment> messages;

    public CarouselCardData(Context context) {
        this.context = context;
    }

    public void setSource(CarouselCardDefaultFragment fragment, List<MessageFragment> messages) {
        this.fragment = fragment;
        this.messages = messages;
    }

    public CarouselCardDefaultFragment getFragment() { return fragment; }

    public List<MessageFragment> getMessages() { return messages; }

    public String getTitle() { return fragment == null ? null : fragment.getTitle(); }

    public String getSubTitle() { return fragment == null ? null : fragment.getSubTitle(); }

    public String getDescription() { return fragment == null ? null : fragment.getDescription(); }

    public String getImageUrl() { return fragment == null ? null : fragment.getImageUrl(); }

    /** Width and height of the card's image, 0 when unknown. */
    public int[] getImageSize() {
        return fragment == null ? new int[] {0, 0} : new int[] {fragment.getImageWidth(), fragment.getImageHeight()};
    }

    public String getPrimaryText() { return fragment == null ? null : fragment.getPrimaryText(); }

    public String getViewText() { return fragment == null ? null : fragment.getViewText(); }

    public String getViewUrl() { return fragment == null ? null : fragment.getViewUrl(); }

    public CardDisplayMode getDisplayMode() {
        if (fragment == null) {
            return CardDisplayMode.CARD_WITH_CALLBACK;
        }
        if (fragment.isReadOnly()) {
            return fragment.isSelected() ? CardDisplayMode.PRE_SELECTED_CARD : CardDisplayMode.READ_ONLY;
        }
        if (fragment.isMultiSelect()) {
            return CardDisplayMode.MULTISELECTED_CARD;
        }
        return fragment.getViewUrl() != null ? CardDisplayMode.CARD_WITH_CALLBACK_AND_VIEW_OPTION : CardDisplayMode.CARD_WITH_CALLBACK;
    }

    /** Freshchat counts views of a card's link for its reports; nothing is reported here. */
    public void onViewClicked() {
    }
}
