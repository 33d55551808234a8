// Stands in for the view binding of Channel.io's layout ch_dialog_bottom_sheet_app_messenger (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Inflates ch_dialog_bottom_sheet_app_messenger and finds its integration view and button; a
 * missing view is left null, where generated bindings throw NullPointerException.
 */
public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.LoungeIntegrationView chViewDialogAppMessengerIntegration;
    public final android.widget.Button chButtonDialogAppMessenger;

    private ChDialogBottomSheetAppMessengerBinding(View root) {
        this.rootView = (android.widget.LinearLayout) root;
        this.chViewDialogAppMessengerIntegration = root.findViewById(R.id.chViewDialogAppMessengerIntegration);
        this.chButtonDialogAppMessenger = root.findViewById(R.id.chButtonDialogAppMessenger);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChDialogBottomSheetAppMessengerBinding(root);
    }
}
