// Stands in for Freshchat's bottom sheet (the SDK is not served; its FAQ search comes from
// the service): the sheet's container, scroll shadow, clear button and empty-query view that the
// sheet's listeners read. Only the members they call.
package com.freshchat.consumer.sdk.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class HomeViewModel2 extends BottomSheetDialogFragment {
    private FrameLayout bottomSheet;
    private View scrollShadow;
    private View clearButton;
    private View emptyQueryView;

    public static FrameLayout getBottomSheet(HomeViewModel2 sheet) {
        return sheet.bottomSheet;
    }

    public static void setBottomSheet(HomeViewModel2 sheet, FrameLayout bottomSheet) {
        sheet.bottomSheet = bottomSheet;
    }

    public static View getScrollShadow(HomeViewModel2 sheet) {
        return sheet.scrollShadow;
    }

    public static View getClearButton(HomeViewModel2 sheet) {
        return sheet.clearButton;
    }

    public static View getEmptyQueryView(HomeViewModel2 sheet) {
        return sheet.emptyQueryView;
    }
}
