// Stands in for Freshchat's ViewShowListener (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends a cross-fade's incoming view fully shown. */
final class ViewShowListener extends AnimatorListenerAdapter {
    private final View view;

    ViewShowListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
