/*
 * Binds a layout made of two included sub-layouts, one for HTML content and one for push content,
 * each wrapped in its own binding. inflate attaches the layout to a caller-supplied parent and
 * binds the parent; bind finds each include by ID and hands it to the matching binding's bind, so
 * failures can come from either level.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorsalin.sdk.R;

import binding.RootViewProvider;

public final class MessageInboxDetailBinding implements RootViewProvider {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageInboxDetailHtmlBinding messageDetailHtmlMode;

  @NonNull
  public final MessageInboxDetailPushBinding messageDetailPushMode;

  private MessageInboxDetailBinding(@NonNull View rootView,
      @NonNull MessageInboxDetailHtmlBinding messageDetailHtmlMode,
      @NonNull MessageInboxDetailPushBinding messageDetailPushMode) {
    this.rootView = rootView;
    this.messageDetailHtmlMode = messageDetailHtmlMode;
    this.messageDetailPushMode = messageDetailPushMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.message_detail_html_mode;
      View messageDetailHtmlMode = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailHtmlMode == null) {
        break missingId;
      }
      // The HTML include is bound before the push include is even looked up, so a missing web view
      // inside it throws that class's error, naming the inner ID, before the push include is
      // checked.
      MessageInboxDetailHtmlBinding binding_messageDetailHtmlMode = MessageInboxDetailHtmlBinding.bind(messageDetailHtmlMode);

      id = R.id.message_detail_push_mode;
      View messageDetailPushMode = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailPushMode == null) {
        break missingId;
      }
      // The push binding casts this view to a RelativeLayout and checks its five children, any of
      // which can throw from inside that call.
      MessageInboxDetailPushBinding binding_messageDetailPushMode = MessageInboxDetailPushBinding.bind(messageDetailPushMode);

      return new MessageInboxDetailBinding(rootView, binding_messageDetailHtmlMode,
          binding_messageDetailPushMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.message_inbox_detail, parent);
    return bind(parent);
  }
}
