/*
 * Gives typed access to the web view in the HTML detail layout, whose root is a RelativeLayout.
 * The inflate overloads inflate unattached, optionally add the root to the parent, and pass it to
 * bind; the detail binding also calls bind directly on its included HTML view.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

import binding.RootViewProvider;

public final class MessageInboxDetailHtmlBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DorsalinWebView messageDetailWebview;

  private MessageInboxDetailHtmlBinding(@NonNull RelativeLayout rootView,
      @NonNull DorsalinWebView messageDetailWebview) {
    this.rootView = rootView;
    this.messageDetailWebview = messageDetailWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent, which may be null, as a source of layout parameters only;
    // attaching happens below.
    View root = inflater.inflate(R.layout.message_inbox_detail_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailHtmlBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.message_detail_webview;
      DorsalinWebView messageDetailWebview = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailWebview == null) {
        break missingId;
      }

      // The root cast happens only after the web view is found, so a missing web view is reported
      // before a wrong root type.
      return new MessageInboxDetailHtmlBinding((RelativeLayout) rootView, messageDetailWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
