/*
 * Binds one inbox message row: a LinearLayout root holding eight required children, namely the row
 * container, title, content text, received time, read flag, an image inside a card container, and
 * a separator. inflate creates the row without attaching it unless asked, then hands it to bind.
 * bind looks up every child by id and builds the binding only when all are found. A missing child
 * stops binding with an exception naming its id, so a layout change that drops or renames a view
 * fails on the first bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;

public final class MessageInboxListItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the row layout's top view must be one; bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageItemContainer;

  @NonNull
  public final TextView messageItemContent;

  @NonNull
  public final AppCompatImageView messageItemImage;

  @NonNull
  public final CardView messageItemImageContainer;

  @NonNull
  public final ImageView messageItemReadFlag;

  @NonNull
  public final TextView messageItemReceivedTime;

  @NonNull
  public final TextView messageItemTitle;

  @NonNull
  public final View messageSeparator;

  private MessageInboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageItemContainer, @NonNull TextView messageItemContent,
      @NonNull AppCompatImageView messageItemImage, @NonNull CardView messageItemImageContainer,
      @NonNull ImageView messageItemReadFlag, @NonNull TextView messageItemReceivedTime,
      @NonNull TextView messageItemTitle, @NonNull View messageSeparator) {
    this.rootView = rootView;
    this.messageItemContainer = messageItemContainer;
    this.messageItemContent = messageItemContent;
    this.messageItemImage = messageItemImage;
    this.messageItemImageContainer = messageItemImageContainer;
    this.messageItemReadFlag = messageItemReadFlag;
    this.messageItemReceivedTime = messageItemReceivedTime;
    this.messageItemTitle = messageItemTitle;
    this.messageSeparator = messageSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the row's root in the XML are not applied when it is
   * inflated.
   */
  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false, so parent only supplies layout parameters; attaching is done by
    // addView only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.message_inbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree through AccountScreenComposables.findChildViewById in the same
   * order the fields are declared, and treats a null result as missing.
   */
  @NonNull
  public static MessageInboxListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which the error message then names.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed;
      // for example, if only the read flag is absent, the first four lookups pass and the message
      // names message_item_read_flag.
      id = R.id.message_item_container;
      RelativeLayout messageItemContainer = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemContainer == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      TextView messageItemContent = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_image;
      AppCompatImageView messageItemImage = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemImage == null) {
        break missingId;
      }

      id = R.id.message_item_image_container;
      CardView messageItemImageContainer = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemImageContainer == null) {
        break missingId;
      }

      id = R.id.message_item_read_flag;
      ImageView messageItemReadFlag = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemReadFlag == null) {
        break missingId;
      }

      id = R.id.message_item_received_time;
      TextView messageItemReceivedTime = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemReceivedTime == null) {
        break missingId;
      }

      id = R.id.message_item_title;
      TextView messageItemTitle = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = R.id.message_separator;
      View messageSeparator = AccountScreenComposables.findChildViewById(id, rootView);
      if (messageSeparator == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all children are found, so a root of another type
      // that has every child fails here with ClassCastException rather than with the missing-view
      // message.
      return new MessageInboxListItemBinding((LinearLayout) rootView, messageItemContainer,
          messageItemContent, messageItemImage, messageItemImageContainer, messageItemReadFlag,
          messageItemReceivedTime, messageItemTitle, messageSeparator);
    }
    // getResourceName gives the readable resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
