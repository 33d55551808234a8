/*
 * Gives typed access to the carousel's ViewPager2 for a layout whose views are inflated into a
 * parent the caller supplies. inflate adds the layout to that parent and hands the parent to bind,
 * which looks up the pager beneath it and keeps the parent as the root; bind can also be used
 * alone on any view that already contains the pager.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsalin.sdk.R;

import binding.RootViewProvider;

public final class InappContentBlockCarouselBinding implements RootViewProvider {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 contentBlockCarouselPager;

  private InappContentBlockCarouselBinding(@NonNull View rootView,
      @NonNull ViewPager2 contentBlockCarouselPager) {
    this.rootView = rootView;
    this.contentBlockCarouselPager = contentBlockCarouselPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InappContentBlockCarouselBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.content_block_carousel_pager;
      ViewPager2 contentBlockCarouselPager = AccountScreenComposables.findChildViewById(id, rootView);
      if (contentBlockCarouselPager == null) {
        break missingId;
      }

      return new InappContentBlockCarouselBinding(rootView, contentBlockCarouselPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InappContentBlockCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is rejected here before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.inapp_content_block_carousel, parent);
    // The parent is bound rather than a separate root, since the two-argument inflate attaches the
    // new views under it.
    return bind(parent);
  }
}
