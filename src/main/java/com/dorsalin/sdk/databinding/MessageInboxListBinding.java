/*
 * Binds the inbox list layout's seven required child views to final fields, so callers reach the
 * empty-state and error-state texts, the list, the status container and the progress bar without
 * repeated lookups. inflate adds the layout's views straight into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. bind can also be called alone on
 * any view that already holds these children. Either way, every listed view must be found, or
 * binding fails with an exception naming the first missing id.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;

public final class MessageInboxListBinding implements ViewBinding {
  /**
   * Returned by getRoot; when created through inflate this is the parent that was passed in, not a
   * newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageInboxEmptyStatusMessage;

  @NonNull
  public final TextView messageInboxEmptyStatusTitle;

  @NonNull
  public final TextView messageInboxErrorStatusMessage;

  @NonNull
  public final TextView messageInboxErrorStatusTitle;

  @NonNull
  public final RecyclerView messageInboxList;

  @NonNull
  public final LinearLayout messageInboxStatusContainer;

  @NonNull
  public final ProgressBar messageInboxStatusProgress;

  private MessageInboxListBinding(@NonNull View rootView,
      @NonNull TextView messageInboxEmptyStatusMessage,
      @NonNull TextView messageInboxEmptyStatusTitle,
      @NonNull TextView messageInboxErrorStatusMessage,
      @NonNull TextView messageInboxErrorStatusTitle, @NonNull RecyclerView messageInboxList,
      @NonNull LinearLayout messageInboxStatusContainer,
      @NonNull ProgressBar messageInboxStatusProgress) {
    this.rootView = rootView;
    this.messageInboxEmptyStatusMessage = messageInboxEmptyStatusMessage;
    this.messageInboxEmptyStatusTitle = messageInboxEmptyStatusTitle;
    this.messageInboxErrorStatusMessage = messageInboxErrorStatusMessage;
    this.messageInboxErrorStatusTitle = messageInboxErrorStatusTitle;
    this.messageInboxList = messageInboxList;
    this.messageInboxStatusContainer = messageInboxStatusContainer;
    this.messageInboxStatusProgress = messageInboxStatusProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each id under rootView in a fixed order through
   * AccountScreenComposables.findChildViewById and treats a null result as missing; the binding is
   * built only after all seven lookups succeed.
   */
  @NonNull
  public static MessageInboxListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which the error message then names.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed; for example, if only the title view is absent, id is
      // message_inbox_empty_status_title even though the message view was found.
      id = R.id.message_inbox_empty_status_message;
      TextView messageInboxEmptyStatusMessage = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxEmptyStatusMessage == null) {
        break missingId;
      }

      id = R.id.message_inbox_empty_status_title;
      TextView messageInboxEmptyStatusTitle = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxEmptyStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_inbox_error_status_message;
      TextView messageInboxErrorStatusMessage = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxErrorStatusMessage == null) {
        break missingId;
      }

      id = R.id.message_inbox_error_status_title;
      TextView messageInboxErrorStatusTitle = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxErrorStatusTitle == null) {
        break missingId;
      }

      id = R.id.message_inbox_list;
      RecyclerView messageInboxList = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxList == null) {
        break missingId;
      }

      id = R.id.message_inbox_status_container;
      LinearLayout messageInboxStatusContainer = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxStatusContainer == null) {
        break missingId;
      }

      id = R.id.message_inbox_status_progress;
      ProgressBar messageInboxStatusProgress = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageInboxStatusProgress == null) {
        break missingId;
      }

      return new MessageInboxListBinding(rootView, messageInboxEmptyStatusMessage,
          messageInboxEmptyStatusTitle, messageInboxErrorStatusMessage,
          messageInboxErrorStatusTitle, messageInboxList, messageInboxStatusContainer,
          messageInboxStatusProgress);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated views to parent, and then binds on
   * parent itself, so the lookups search parent's whole subtree; there is no overload without a
   * parent.
   */
  @NonNull
  public static MessageInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.message_inbox_list, parent);
    return bind(parent);
  }
}
