/*
 * Shows one carousel card. initViews inflates the layout, caches its child views and creates a
 * CarouselCardData. bind gives that data a fragment and a message list and posts a ButtonColors
 * runnable. renderCard, reached through bindCard, fills the hero image, texts and buttons, and the
 * card's display mode chooses which buttons appear. Helper listener classes built from this card
 * reach its private views and data through the static accessors, and the two listener fields are
 * static, so the last one set applies to every card.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.attachment.CarouselCardData;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.ui2.ViewUtils;
import com.freshchat.consumer.sdk.util.ImageLoaderUtils;
import com.freshchat.consumer.sdk.util.ResourceUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.UriUtils;

import java.util.List;

public class CarouselCardView extends CardView {
    private Button callbackButton;
    /**
     * Static, so all cards share it; set through setListener and read by helper classes through
     * getCardListener.
     */
    private static CardListener cardListener;
    private TextView descriptionView;
    private ImageView heroImage;
    private LinearLayout loadingBackground;
    private FrameLayout viewButtonBackground;
    private Button viewButton;
    private TextView primaryText;
    private CheckBox checkBox;
    private Button multiSelectViewButton;
    private FrameLayout multiSelectViewBackground;
    private FrameLayout multiSelectCallbackBackground;
    private static MultiSelectListener multiSelectListener;
    /**
     * Created once in initViews and reused; each bind only swaps its source fragment and message
     * list.
     */
    private CarouselCardData cardData;
    private FrameLayout callbackBackground;
    private TextView subTitleView;
    private TextView titleView;
    /**
     * Passed to StringUtils.stripTags before the title, subtitle and button texts are converted
     * from HTML; the description is converted without this stripping.
     */
    private final String[] htmlTags = {"<br>", "</br>", "<br\\>", "<p>", "</p>"};

    public CarouselCardView(@NonNull Context context) {
        super(context, null);
        // initViews must run before any bind, since every other method reads the cached views and
        // cardData.
        initViews();
    }

    public void initViews() {
        this.cardData = new CarouselCardData(getContext());
        // Inflated with attachToRoot false and then added, so the layout root keeps its own layout
        // params.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.freshchat_carousel_card_default_view, (ViewGroup) this, false));
        this.heroImage = (ImageView) findViewById(R.id.freshchat_carousel_card_hero_image);
        this.titleView = (TextView) findViewById(R.id.freshchat_carousel_card_title);
        this.subTitleView = (TextView) findViewById(R.id.freshchat_carousel_card_sub_title);
        this.descriptionView = (TextView) findViewById(R.id.freshchat_carousel_card_description);
        this.callbackButton = (Button) findViewById(R.id.freshchat_carousel_card_callback_btn);
        this.viewButton = (Button) findViewById(R.id.freshchat_carousel_card_view_btn);
        this.multiSelectViewButton = (Button) findViewById(R.id.freshchat_multi_selectcarousel_card_view_btn);
        this.callbackBackground = (FrameLayout) findViewById(R.id.freshchat_carousel_card_callback_btn_background);
        this.viewButtonBackground = (FrameLayout) findViewById(R.id.freshchat_carousel_card_view_btn_background);
        this.loadingBackground = (LinearLayout) findViewById(R.id.freshchat_loading_background);
        this.multiSelectCallbackBackground = (FrameLayout) findViewById(R.id.freshchat_multi_select_carousel_card_callback_btn_background);
        this.multiSelectViewBackground = (FrameLayout) findViewById(R.id.freshchat_multi_select_carousel_card_view_btn_background);
        this.primaryText = (TextView) findViewById(R.id.freshchat_carousel_primary_text);
        this.checkBox = (CheckBox) findViewById(R.id.freshchat_carousel_checkbox_id);
        setRadius(getContext().getResources().getDimensionPixelSize(R.dimen.freshchat_carousel_card_radius));
    }

    /**
     * Renders the current cardData: position goes to the multi-select setup, and wrapHeight
     * chooses a wrap-content card or a fixed-height one. Title, subtitle and description are each
     * shown or hidden, so a rebound card does not keep an earlier card's text for an empty field.
     */
    private void renderCard(int position, boolean wrapHeight) {
        int[] imageSize;
        // The loading background is shown first; it is hidden again by the image callback's
        // onSuccess or by the no-image branch below.
        this.loadingBackground.setVisibility(0);
        String imageUrl = this.cardData.getImageUrl();
        int placeholderImage = ResourceUtils.getResourceIdFromAttr(getContext(), R.attr.freshchatCarouselCardPlaceholderImage);
        int errorImage = ResourceUtils.getResourceIdFromAttr(getContext(), R.attr.freshchatCarouselCardErrorImage);
        boolean hasImageUrl = StringUtils.isNotEmpty(imageUrl);
        // An image is loaded only with a URL and two non-zero dimensions; a size of {300, 0} falls
        // to the error image. The assignment inside the condition runs only when a URL is present.
        if (hasImageUrl && (imageSize = this.cardData.getImageSize())[0] != 0 && imageSize[1] != 0) {
            ImageLoadCallback imageLoadCallback = new ImageLoadCallback(this, errorImage);
            FreshchatImageLoaderRequest request = new FreshchatImageLoaderRequest.Builder(imageUrl).resize(imageSize[0], imageSize[1]).placeholder(placeholderImage).error(errorImage).build();
            FreshchatImageLoader imageLoader = ImageLoaderUtils.getImageLoader();
            // With no image loader available, no request is made and the views stay as set above.
            if (imageLoader != null) {
                imageLoader.loadInto(request, this.heroImage, imageLoadCallback);
            }
        } else {
            // 8 is GONE and 0 is VISIBLE: the loading area goes away and the error image takes its
            // place.
            this.loadingBackground.setVisibility(8);
            this.heroImage.setVisibility(0);
            this.heroImage.setImageResource(errorImage);
        }
        String title = this.cardData.getTitle();
        if (StringUtils.isEmpty(title)) {
            ViewUtils.hideView(this.titleView);
        } else {
            ViewUtils.showView(this.titleView);
            this.titleView.setText(StringUtils.fromHtml(StringUtils.stripTags(title, this.htmlTags)));
        }
        String subTitle = this.cardData.getSubTitle();
        if (StringUtils.isEmpty(subTitle)) {
            ViewUtils.hideView(this.subTitleView);
        } else {
            ViewUtils.showView(this.subTitleView);
            this.subTitleView.setText(StringUtils.fromHtml(StringUtils.stripTags(subTitle, this.htmlTags)));
        }
        String description = this.cardData.getDescription();
        if (StringUtils.isEmpty(description)) {
            // 4 is INVISIBLE, so an empty description still keeps its space in the layout.
            this.descriptionView.setVisibility(4);
        } else {
            this.descriptionView.setVisibility(0);
            linkifyDescription(description);
            // The card's height is changed only when there is a description; with an empty one,
            // its layout params stay as they were.
            View cardView = findViewById(R.id.freshchat_carousel_card_view_id);
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            if (wrapHeight) {
                // -2 is WRAP_CONTENT: the card grows to its content and its background resource is
                // cleared.
                layoutParams.height = -2;
                cardView.setLayoutParams(layoutParams);
                cardView.setBackgroundResource(0);
            } else {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.freshchat_carousel_card_height);
                cardView.setLayoutParams(layoutParams);
                // In the fixed-height card the description gets a weight of 1, so it fills the
                // height the other views leave, and it keeps any margins it already had.
                ViewGroup.LayoutParams descriptionParams = this.descriptionView.getLayoutParams();
                if (descriptionParams instanceof ViewGroup.MarginLayoutParams) {
                    this.descriptionView.setLayoutParams(toLinearParams((ViewGroup.MarginLayoutParams) descriptionParams));
                } else {
                    this.descriptionView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
                }
            }
            // A BasketInfoBarLayout runnable built from this card is posted to run 500 ms later.
            postDelayed(new BasketInfoBarLayout(this), 500L);
        }
        CarouselCardData.CardDisplayMode displayMode = this.cardData.getDisplayMode();
        // PRE_SELECTED_CARD shows no button, READ_ONLY only the view button, MULTISELECTED_CARD
        // the checkbox row and its view button, CARD_WITH_CALLBACK_AND_VIEW_OPTION both buttons,
        // and any other mode only the callback button.
        switch (displayMode) {
            case PRE_SELECTED_CARD:
                ViewUtils.hideView(this.callbackBackground);
                ViewUtils.hideView(this.viewButtonBackground);
                break;
            case READ_ONLY:
                ViewUtils.hideView(this.callbackBackground);
                setupViewButton();
                break;
            case MULTISELECTED_CARD:
                setupMultiSelect(position);
                setupMultiSelectViewButton();
                break;
            case CARD_WITH_CALLBACK_AND_VIEW_OPTION:
                setupViewButton();
                setupCallbackButton();
                break;
            default:
                setupCallbackButton();
                break;
        }
    }

    /**
     * Builds full-width, wrap-content params with a weight of 1; only the four margins are copied
     * from the old params.
     */
    @NonNull
    private static LinearLayout.LayoutParams toLinearParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
        layoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        return layoutParams;
    }

    // Replaces each URL span with a clickable span that handles the parsed Uri
    private void linkifyDescription(String str) {
        // The HTML is parsed first so that its links exist as URLSpans. The loop visits every
        // ClickableSpan, but only URLSpans get a CustomerApi span set over the same start, end and
        // flags.
        CharSequence text = StringUtils.fromHtml(str);
        SpannableString spannableString = new SpannableString(text);
        Object[] spans = spannableString.getSpans(0, text.length(), ClickableSpan.class);
        for (Object obj : spans) {
            int spanStart = spannableString.getSpanStart(obj);
            int spanEnd = spannableString.getSpanEnd(obj);
            int spanFlags = spannableString.getSpanFlags(obj);
            if (obj instanceof URLSpan) {
                String url = ((URLSpan) obj).getURL();
                try {
                    spannableString.setSpan(new CustomerApi(this, Uri.parse(url)), spanStart, spanEnd, spanFlags);
                } catch (Exception e) {
                    // When creating the span throws, the URL is logged and that link keeps only
                    // its original span.
                    Log.e("URI Parse Exception", "Failed to parse URI: " + url);
                }
            }
        }
        // The AuthAction touch listener gets the same spannable that becomes the text, so both see
        // the added spans.
        this.descriptionView.setOnTouchListener(new AuthAction(spannableString));
        this.descriptionView.setText(spannableString);
    }

    /**
     * Updates the box and its row together, so the row shows as selected exactly when the box is
     * checked.
     */
    private void setCheckedState(@NonNull CheckBox checkBox, @NonNull FrameLayout frameLayout, boolean checked) {
        checkBox.setChecked(checked);
        frameLayout.setSelected(checked);
    }

    /**
     * Does nothing when the primary text is empty, so the callback row keeps its earlier
     * visibility. Otherwise it shows the callback row, hides the multi-select view row and sets a
     * ConfigRepository click listener.
     */
    private void setupCallbackButton() {
        if (StringUtils.isNotEmpty(this.cardData.getPrimaryText())) {
            ViewUtils.showView(this.callbackBackground);
            ViewUtils.hideView(this.multiSelectViewBackground);
            this.callbackButton.setText(StringUtils.fromHtml(StringUtils.stripTags(this.cardData.getPrimaryText(), this.htmlTags)));
            this.callbackBackground.setOnClickListener(new ConfigRepository(this));
        }
    }

    /**
     * An instance method that writes the static field, so calling it on any card replaces the
     * listener for all cards.
     */
    public void setListener(CardListener cardListener) {
        CarouselCardView.cardListener = cardListener;
    }

    /**
     * Runs only for card data with primary text. The listeners are attached only when both the
     * fragment and the message list are non-null.
     */
    private void setupMultiSelect(int position) {
        CarouselCardData carouselCardData = this.cardData;
        if (carouselCardData != null && StringUtils.isNotEmpty(carouselCardData.getPrimaryText())) {
            this.primaryText.setText(StringUtils.fromHtml(StringUtils.stripTags(this.cardData.getPrimaryText(), this.htmlTags)));
            ViewUtils.showView(this.multiSelectCallbackBackground);
            CarouselCardDefaultFragment fragment = this.cardData.getFragment();
            List<MessageFragment> messages = this.cardData.getMessages();
            // Cleared first so that the setCheckedState calls below, which change the box in code,
            // do not reach the previous MessageState listener.
            this.checkBox.setOnCheckedChangeListener(null);
            if (fragment != null && messages != null) {
                // A selected fragment checks the box; an unselected one unchecks it only if it is
                // checked, e.g. when this card was last bound to a selected fragment.
                if (fragment.isSelected()) {
                    setCheckedState(this.checkBox, this.multiSelectCallbackBackground, true);
                } else if (this.checkBox.isChecked()) {
                    setCheckedState(this.checkBox, this.multiSelectCallbackBackground, false);
                }
                // MessageState gets the message list and this card's position; ErrorState2 handles
                // clicks on the row itself.
                this.checkBox.setOnCheckedChangeListener(new MessageState(this, messages, position));
                this.multiSelectCallbackBackground.setOnClickListener(new ErrorState2(this));
            }
        }
    }

    public void setMultiSelectCarouselCardListener(MultiSelectListener multiSelectListener) {
        CarouselCardView.multiSelectListener = multiSelectListener;
    }

    private void setupMultiSelectViewButton() {
        if (StringUtils.isNotEmpty(this.cardData.getViewText())) {
            // Shows the multi-select view row and sets the callback row's bottom margin to 0,
            // which needs that row's parent to be a LinearLayout. A UriClickListener opens the
            // view URL.
            ViewUtils.showView(this.multiSelectViewBackground);
            ((LinearLayout.LayoutParams) this.callbackBackground.getLayoutParams()).bottomMargin = 0;
            this.multiSelectViewButton.setText(StringUtils.fromHtml(StringUtils.stripTags(this.cardData.getViewText(), this.htmlTags)));
            this.multiSelectViewBackground.setOnClickListener(new UriClickListener(this, UriUtils.toUri(this.cardData.getViewUrl())));
        }
    }

    private void setupViewButton() {
        if (StringUtils.isNotEmpty(this.cardData.getViewText())) {
            // The same steps as setupMultiSelectViewButton, using the plain view row and a
            // ChatButtonAction; an empty view text changes nothing.
            ViewUtils.showView(this.viewButtonBackground);
            ((LinearLayout.LayoutParams) this.callbackBackground.getLayoutParams()).bottomMargin = 0;
            this.viewButton.setText(StringUtils.fromHtml(StringUtils.stripTags(this.cardData.getViewText(), this.htmlTags)));
            this.viewButtonBackground.setOnClickListener(new ChatButtonAction(this, UriUtils.toUri(this.cardData.getViewUrl())));
        }
    }

    /**
     * The static accessors below let the helper classes, which each hold this card, reach its
     * private views, data and listeners.
     */
    public static LinearLayout getLoadingBackground(CarouselCardView carouselCardView) {
        return carouselCardView.loadingBackground;
    }

    public static ImageView getHeroImage(CarouselCardView carouselCardView) {
        return carouselCardView.heroImage;
    }

    public static void setCheckState(CarouselCardView carouselCardView, CheckBox checkBox, FrameLayout frameLayout, boolean checked) {
        carouselCardView.setCheckedState(checkBox, frameLayout, checked);
    }

    public static TextView getDescriptionView(CarouselCardView carouselCardView) {
        return carouselCardView.descriptionView;
    }

    public static CarouselCardData getCardData(CarouselCardView carouselCardView) {
        return carouselCardView.cardData;
    }

    public static MultiSelectListener getMultiSelectListener() {
        return multiSelectListener;
    }

    public static FrameLayout getMultiSelectCallbackBackground(CarouselCardView carouselCardView) {
        return carouselCardView.multiSelectCallbackBackground;
    }

    public static CardListener getCardListener() {
        return cardListener;
    }

    public static CheckBox getCheckBox(CarouselCardView carouselCardView) {
        return carouselCardView.checkBox;
    }

    public static void bindCard(CarouselCardView carouselCardView, int position, boolean wrapHeight) {
        carouselCardView.renderCard(position, wrapHeight);
    }

    /**
     * Sets the data source at once, but rendering runs later from the view's message queue through
     * the posted ButtonColors runnable, not inside bind.
     */
    public void bind(@NonNull CarouselCardDefaultFragment carouselCardDefaultFragment, @NonNull List<MessageFragment> list, int position, boolean wrapHeight) {
        this.cardData.setSource(carouselCardDefaultFragment, list);
        post(new ButtonColors(this, position, wrapHeight));
    }

    /**
     * Refreshes only the checkbox state, at once; the image, texts and buttons are not rendered
     * again.
     */
    public void bindWithSelection(@NonNull CarouselCardDefaultFragment carouselCardDefaultFragment, @NonNull List<MessageFragment> list, int position) {
        this.cardData.setSource(carouselCardDefaultFragment, list);
        setupMultiSelect(position);
    }

    public interface CardListener {
        void onCardSelected(@NonNull CarouselCardDefaultFragment carouselCardDefaultFragment);
    }

    public interface MultiSelectListener {
        void onMultiSelect(@NonNull List<MessageFragment> list, int i);
    }
}
