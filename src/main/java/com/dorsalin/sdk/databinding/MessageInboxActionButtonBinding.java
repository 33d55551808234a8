/*
 * Wraps a layout whose root is itself a Button and that has no other named views, so the binding
 * holds only that root. Both inflate overloads end in bind, which casts the inflated view.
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

public final class MessageInboxActionButtonBinding implements RootViewProvider {
  @NonNull
  private final Button rootView;

  private MessageInboxActionButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.message_inbox_action_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxActionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageInboxActionButtonBinding((Button) rootView);
  }
}
