/*
 * A button view that inflates its own layout, shows parsed text and changes its colors while a
 * finger is down. The touch handler sets a pressed flag and repaints. The pressed colors come from
 * a bubble color set that the view subscribes to while it is attached to a window and releases on
 * detach. The unpressed colors are always the three fixed defaults. The supplied Runnable runs
 * when the finger lifts.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.util.MessageParserUtils;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class HandlingButtonView extends ChFrameLayout implements View.OnTouchListener {

    private final ChBorderLayout borderActionButton;
    private final ChTextView textHandlingButton;

    private final ColorSpec defaultBackColor = new ColorSpec.Semantic(R.color.ch_bg_white_low);
    private final ColorSpec defaultTextColor = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);
    private final ColorSpec defaultBorderColor = new ColorSpec.Semantic(R.color.ch_bdr_black_light);

    /**
     * Starts from the default text and back colors, so changeColor has values to use before the
     * binder delivers any color set.
     */
    private BubbleColorSet colorSet = new BubbleColorSet(defaultTextColor, defaultBackColor);
    private boolean isClicked = false;

    /**
     * Package-private and set from the constructor's id argument.
     */
    int index;

    @NonNull
    private final Runnable listener;

    public HandlingButtonView(Context context, @NonNull final String text, final int id, @NonNull final Runnable listener) {
        super(context);

        this.index = id;
        this.listener = listener;

        LayoutInflater.from(context)
                .inflate(R.layout.ch_holder_item_action_button, this);

        borderActionButton = findViewById(R.id.ch_borderActionButton);
        textHandlingButton = findViewById(R.id.ch_textHandlingButton);

        setOnTouchListener(this);
        // The text goes through MessageParserUtils.parseText, and the label shows the toString
        // form of the result.
        textHandlingButton.setText(MessageParserUtils.parseText(text).toString());
    }

    /**
     * While pressed, the border and the background both take the color set's back color, so the
     * border blends into the fill, and the text takes the set's text color. Call this after any
     * change to isClicked or colorSet so the view matches them.
     */
    private void changeColor() {
        borderActionButton.setBorderColor(isClicked ? colorSet.getBackColor() : defaultBorderColor);
        borderActionButton.setBackColor(isClicked ? colorSet.getBackColor() : defaultBackColor);
        textHandlingButton.setTextColor(isClicked ? colorSet.getTextColor() : defaultTextColor);
    }

    private Binder colorBinder;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Releases any earlier binder before binding again, so a repeated attach cannot leave an
        // older subscription still writing to colorSet.
        if (colorBinder != null) {
            colorBinder.unbind();
            colorBinder = null;
        }

        colorBinder = ColorSelector.bindBubbleColorSet(
                getContext(),
                colorSet -> {
                    // The lambda parameter shadows the field, so this.colorSet is needed to store
                    // it. The repaint applies the new colors at once and keeps the current pressed
                    // state.
                    this.colorSet = colorSet;
                    this.changeColor();
                }
        );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unbinding on detach stops the color selector from calling back into a view that is off
        // screen. Nulling the field lets the next attach bind fresh.
        if (colorBinder != null) {
            colorBinder.unbind();
            colorBinder = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClicked = true;
                changeColor();
                break;

            // The listener runs only here, after the colors are reset to the defaults.
            // ACTION_CANCEL restores the colors without running it.
            case MotionEvent.ACTION_UP:
                isClicked = false;
                changeColor();
                listener.run();
                break;

            case MotionEvent.ACTION_CANCEL:
                isClicked = false;
                changeColor();
                break;
        }
        // Every event is consumed, ACTION_MOVE included. Returning true for ACTION_DOWN is what
        // makes Android deliver the later UP or CANCEL of the same gesture.
        return true;
    }
}
