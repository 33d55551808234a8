/*
 * Gives typed access to the app bar, toolbar and content container of the detail activity layout,
 * whose root is a RelativeLayout. The inflate overloads create the layout unattached, add it to
 * the parent only when asked, and pass the new root to bind. bind resolves each required child by
 * ID in a fixed order and builds the binding only if all three are present.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dorsalin.sdk.R;
import com.google.android.material.appbar.AppBarLayout;

import binding.RootViewProvider;

public final class MessageInboxDetailActivityBinding implements RootViewProvider {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private MessageInboxDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_inbox_detail_activity, parent, false);
    // When attachToParent is true the parent must not be null; the one-argument inflate passes
    // null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxDetailActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      // Checks run app bar, container, toolbar; the first one missing stops the rest, so with both
      // the container and toolbar absent the message names the container.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = AccountScreenComposables.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = AccountScreenComposables.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = AccountScreenComposables.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a RelativeLayout surfaces as a
      // ClassCastException only once every child has been found.
      return new MessageInboxDetailActivityBinding((RelativeLayout) rootView, appBarLayout,
          container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
