// Stands in for the view binding of Channel.io's layout ch_view_full_screen_popup_content (res/layout),
// written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.TextBlocksView;

/**
 * Every child is fetched with an unchecked findViewById, so a view ID absent from the inflated
 * layout leaves its field null and the fault shows only when that field is used. A generated view
 * binding throws NullPointerException for a missing required view at binding time, and it also has
 * a public bind(View).
 */
public final class ChViewFullScreenPopupContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 chViewFullScreenPopupContentMedia;
    public final FrameLayout chLayoutFullScreenPopupContentImageMultiple;
    public final TextView chTextFullScreenPopupContentImageMultiple;
    public final FrameLayout chButtonFullScreenPopupContentVolume;
    public final ImageView chImageFullScreenPopupContentVolume;
    public final LinearLayout chLayoutFullScreenPopupContentBody;
    public final LinearLayout chLayoutFullScreenPopupContentProfile;
    public final TextView chTextFullScreenPopupContentName;
    public final TextView chTextFullScreenPopupContentTime;
    public final LinearLayout chLayoutFullScreenPopupContentMessage;
    public final TextBlocksView chViewFullScreenPopupContentMessage;
    public final TextView chTextFullScreenPopupContentWebPageLink;
    public final TextView chTextFullScreenPopupContentFileName;
    public final LinearLayout chLayoutFullScreenPopupContentLinkButtons;

    private ChViewFullScreenPopupContentBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.chViewFullScreenPopupContentMedia = root.findViewById(R.id.chViewFullScreenPopupContentMedia);
        this.chLayoutFullScreenPopupContentImageMultiple = root.findViewById(R.id.chLayoutFullScreenPopupContentImageMultiple);
        this.chTextFullScreenPopupContentImageMultiple = root.findViewById(R.id.chTextFullScreenPopupContentImageMultiple);
        this.chButtonFullScreenPopupContentVolume = root.findViewById(R.id.chButtonFullScreenPopupContentVolume);
        this.chImageFullScreenPopupContentVolume = root.findViewById(R.id.chImageFullScreenPopupContentVolume);
        this.chLayoutFullScreenPopupContentBody = root.findViewById(R.id.chLayoutFullScreenPopupContentBody);
        this.chLayoutFullScreenPopupContentProfile = root.findViewById(R.id.chLayoutFullScreenPopupContentProfile);
        this.chTextFullScreenPopupContentName = root.findViewById(R.id.chTextFullScreenPopupContentName);
        this.chTextFullScreenPopupContentTime = root.findViewById(R.id.chTextFullScreenPopupContentTime);
        this.chLayoutFullScreenPopupContentMessage = root.findViewById(R.id.chLayoutFullScreenPopupContentMessage);
        this.chViewFullScreenPopupContentMessage = root.findViewById(R.id.chViewFullScreenPopupContentMessage);
        this.chTextFullScreenPopupContentWebPageLink = root.findViewById(R.id.chTextFullScreenPopupContentWebPageLink);
        this.chTextFullScreenPopupContentFileName = root.findViewById(R.id.chTextFullScreenPopupContentFileName);
        this.chLayoutFullScreenPopupContentLinkButtons = root.findViewById(R.id.chLayoutFullScreenPopupContentLinkButtons);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewFullScreenPopupContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_full_screen_popup_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewFullScreenPopupContentBinding(root);
    }
}
