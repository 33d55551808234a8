/*
 * Holds the views of two layouts behind one binding type, and the variant field records which
 * constructor filled the shared slots. Variant 0 holds a compose view, a button, media views, a
 * progress bar, text and a web view. Variant 1 holds the bookmarks screen that inflateBookmarks
 * builds. The typed getters cast the shared slots to variant 1's types, and only getTitleText
 * reads a different slot for each variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.android.R;
import com.dorravex.ui.views.VennButton;

public final class AddressDetailBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    /**
     * The layout root for both variants, which getRoot returns whichever variant is set.
     */
    public final ConstraintLayout root;
    public final ComposeView composeView;
    /**
     * These are generic slots: the two constructors store different view types in the same fields,
     * so what each slot means depends on variant.
     */
    public final ViewGroup firstGroup;
    public final View firstView;
    public final ViewGroup secondGroup;
    public final View secondView;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final ViewGroup thirdGroup;

    public AddressDetailBinding(ConstraintLayout root, ComposeView composeView, VennButton firstGroup, ImageView firstView,
            FrameLayout secondGroup, LottieAnimationView secondView, ProgressBar progressBar, TextView textView1,
            WebView thirdGroup) {
        // Variant 0 puts a VennButton in firstGroup and an ImageView in firstView, so getters that
        // cast those slots to variant 1's types throw ClassCastException on this variant.
        variant = 0;
        this.root = root;
        this.composeView = composeView;
        this.firstGroup = firstGroup;
        this.firstView = firstView;
        this.secondGroup = secondGroup;
        this.secondView = secondView;
        this.progressBar = progressBar;
        textView = textView1;
        this.thirdGroup = thirdGroup;
    }

    public AddressDetailBinding(ConstraintLayout root, AppBarLayout firstGroup, ComposeView composeView, TextView textView1,
            ProgressBar progressBar, RecyclerView firstView, ConstraintLayout secondGroup, TextView secondView,
            Toolbar thirdGroup) {
        variant = 1;
        this.root = root;
        this.firstGroup = firstGroup;
        this.composeView = composeView;
        textView = textView1;
        this.progressBar = progressBar;
        this.firstView = firstView;
        this.secondGroup = secondGroup;
        this.secondView = secondView;
        this.thirdGroup = thirdGroup;
    }

    /** Inflates the bookmarks screen's layout (variant 1). */
    public static AddressDetailBinding inflateBookmarks(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added by hand, so inflate returns the layout
        // root for the casts below; parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The findViewById results are not null-checked, so a missing ID leaves null in its slot
        // and the matching getter returns null.
        return new AddressDetailBinding((ConstraintLayout) root, (AppBarLayout) root.findViewById(R.id.bookmarks_app_bar),
                (ComposeView) root.findViewById(R.id.bookmarks_empty_state), (TextView) root.findViewById(R.id.bookmarks_empty_text),
                (ProgressBar) root.findViewById(R.id.bookmarks_progress), (RecyclerView) root.findViewById(R.id.bookmarks_list),
                (ConstraintLayout) root.findViewById(R.id.bookmarks_title_bar), (TextView) root.findViewById(R.id.bookmarks_title),
                (Toolbar) root.findViewById(R.id.bookmarks_toolbar));
    }

    /** Variant 1's app bar. */
    public final AppBarLayout getAppBarLayout() {
        return (AppBarLayout) firstGroup;
    }

    /** The compose region: variant 1's themed empty state. */
    public final ComposeView getComposeRegion() {
        return composeView;
    }

    /** Variant 1's empty text. */
    public final TextView getEmptyText() {
        return textView;
    }

    /** Variant 1's list. */
    public final RecyclerView getRecyclerView() {
        return (RecyclerView) firstView;
    }

    /** Variant 1's title bar. */
    public final ConstraintLayout getTitleBarLayout() {
        return (ConstraintLayout) secondGroup;
    }

    /** The title: variant 0 keeps it in textView, variant 1 in secondView. */
    public final TextView getTitleText() {
        return variant == 0 ? textView : (TextView) secondView;
    }

    /** Variant 1's toolbar. */
    public final Toolbar getToolbar() {
        return (Toolbar) thirdGroup;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
