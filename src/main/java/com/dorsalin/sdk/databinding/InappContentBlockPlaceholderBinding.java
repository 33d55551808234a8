/*
 * Gives typed access to the placeholder card and its web view for a layout inflated into a
 * caller-supplied parent. inflate attaches the layout to the parent and passes the parent to bind,
 * which finds both views beneath it and keeps the parent as the root. An instance is built only
 * when both lookups succeed; otherwise bind throws.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

import binding.RootViewProvider;

public final class InappContentBlockPlaceholderBinding implements RootViewProvider {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView contentBlockPlaceholder;

  @NonNull
  public final DorsalinWebView contentBlockWebview;

  private InappContentBlockPlaceholderBinding(@NonNull View rootView,
      @NonNull CardView contentBlockPlaceholder, @NonNull DorsalinWebView contentBlockWebview) {
    this.rootView = rootView;
    this.contentBlockPlaceholder = contentBlockPlaceholder;
    this.contentBlockWebview = contentBlockWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.content_block_placeholder;
      CardView contentBlockPlaceholder = AccountScreenComposables.findChildViewById(id, rootView);
      if (contentBlockPlaceholder == null) {
        break missingId;
      }

      // The web view is looked up only after the card is found, so when both are missing the error
      // names the card's ID, the first one checked.
      id = R.id.content_block_webview;
      DorsalinWebView contentBlockWebview = AccountScreenComposables.findChildViewById(id, rootView);
      if (contentBlockWebview == null) {
        break missingId;
      }

      return new InappContentBlockPlaceholderBinding(rootView,
          contentBlockPlaceholder, contentBlockWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InappContentBlockPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A run-time check, since @NonNull alone does not stop a null parent from reaching the
      // inflater.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.inapp_content_block_placeholder, parent);
    // Returns a binding rooted at the parent itself, because the inflated views were attached
    // under it rather than returned as a separate root.
    return bind(parent);
  }
}
