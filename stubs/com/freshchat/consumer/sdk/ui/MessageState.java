// Stands in for Freshchat's MessageState (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.widget.CompoundButton;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

/** Checking a multi-select card marks its fragment and tells the listener which card changed. */
final class MessageState implements CompoundButton.OnCheckedChangeListener {
    private final CarouselCardView view;
    private final List<MessageFragment> messages;
    private final int position;

    MessageState(CarouselCardView view, List<MessageFragment> messages, int position) {
        this.view = view;
        this.messages = messages;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        CarouselCardView.setCheckState(view, CarouselCardView.getCheckBox(view), CarouselCardView.getMultiSelectCallbackBackground(view), checked);
        CarouselCardView.getCardData(view).getFragment().setSelected(checked);
        if (CarouselCardView.getMultiSelectListener() != null) {
            CarouselCardView.getMultiSelectListener().onMultiSelect(messages, position);
        }
    }
}
