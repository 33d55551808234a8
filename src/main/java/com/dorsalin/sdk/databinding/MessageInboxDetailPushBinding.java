/*
 * Gives typed access to the five views of the push detail layout: an actions container, content
 * text, image, received-time text and title, under a RelativeLayout root. The inflate overloads
 * inflate unattached, add the root to the parent only when asked, and end in bind, which the
 * detail binding also calls on its included push view. bind fills the views one at a time and
 * constructs the binding only when none is missing.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsalin.sdk.R;

import binding.RootViewProvider;

public final class MessageInboxDetailPushBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageDetailActionsContainer;

  @NonNull
  public final TextView messageDetailContent;

  @NonNull
  public final ImageView messageDetailImage;

  @NonNull
  public final TextView messageDetailReceivedTime;

  @NonNull
  public final TextView messageDetailTitle;

  private MessageInboxDetailPushBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageDetailActionsContainer, @NonNull TextView messageDetailContent,
      @NonNull ImageView messageDetailImage, @NonNull TextView messageDetailReceivedTime,
      @NonNull TextView messageDetailTitle) {
    this.rootView = rootView;
    this.messageDetailActionsContainer = messageDetailActionsContainer;
    this.messageDetailContent = messageDetailContent;
    this.messageDetailImage = messageDetailImage;
    this.messageDetailReceivedTime = messageDetailReceivedTime;
    this.messageDetailTitle = messageDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, as in the one-argument overload;
    // with true it receives the root through addView.
    View root = inflater.inflate(R.layout.message_inbox_detail_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailPushBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      // Lookups go actions container, content, image, received time, title; the first null ends
      // the block, so with the image and title both absent the message names the image.
      id = R.id.message_detail_actions_container;
      LinearLayout messageDetailActionsContainer = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailActionsContainer == null) {
        break missingId;
      }

      id = R.id.message_detail_content;
      TextView messageDetailContent = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailContent == null) {
        break missingId;
      }

      id = R.id.message_detail_image;
      ImageView messageDetailImage = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailImage == null) {
        break missingId;
      }

      id = R.id.message_detail_received_time;
      TextView messageDetailReceivedTime = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_detail_title;
      TextView messageDetailTitle = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageDetailTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast then requires the root to be a
      // RelativeLayout or a ClassCastException follows.
      return new MessageInboxDetailPushBinding((RelativeLayout) rootView,
          messageDetailActionsContainer, messageDetailContent, messageDetailImage,
          messageDetailReceivedTime, messageDetailTitle);
    }
    // getResourceName turns the last ID tried, kept in id, into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
