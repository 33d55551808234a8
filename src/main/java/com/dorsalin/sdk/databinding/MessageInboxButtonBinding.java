/*
 * Wraps a layout whose root is a Button that also carries the button's own ID, so the root and the
 * named button are one view. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and end in bind.
 */
package com.dorsalin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsalin.sdk.R;

import binding.RootViewProvider;

public final class MessageInboxButtonBinding implements RootViewProvider {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button messageInboxButton;

  private MessageInboxButtonBinding(@NonNull Button rootView, @NonNull Button messageInboxButton) {
    this.rootView = rootView;
    this.messageInboxButton = messageInboxButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_inbox_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the named button is the root view itself, so both fields refer to the
    // same object and a root that is not a Button fails with a ClassCastException.
    Button messageInboxButton = (Button) rootView;

    return new MessageInboxButtonBinding((Button) rootView, messageInboxButton);
  }
}
