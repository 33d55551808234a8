/*
 * A single click listener that routes each click to one of seven handlers, chosen by the kind
 * fixed at construction. The three stored objects are untyped, and onClick casts them to whatever
 * the chosen handler expects. A constructor's values must therefore match its kind, or the click
 * fails with ClassCastException. Two constructors fix kind 5 and kind 3 and take typed arguments;
 * the general one accepts any kind.
 */
package ui.clicks2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.material.timepicker.i_2;
import com.usercentrics.sdk.ui.components.UCImageView;
import com.dorravex.android.ui.cards.legacy.BookmarkView;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

import customers.CustomerApi;

import imaging.ImageHost;

import io.channel.libs.youtube.ui.DefaultPlayerUiController;
import io.channel.libs.youtube.ui.DefaultPlayerUiController$youTubePlayerStateListener$1;
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView;
import io.channel.plugin.android.model.api.Button;
import io.intercom.android.sdk.blocks.VideoFile;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final Object argument;
    /**
     * Selects the onClick branch: 0 to 5 have their own cases, and any other value falls to the
     * default branch.
     */
    public final int kind;

    /**
     * The content string goes to argument and the web view to extra, and case 5 reads them back in
     * the order image view, web view, string.
     */
    public ClickDispatcher(ImageView imageView, WebView webView, String content) {
        super();
        this.kind = 5;
        this.target = imageView;
        this.extra = webView;
        this.argument = content;
    }

    /**
     * For kind 4, target must be an IntegratedMessengersCardView, argument an
     * OnIntegrationClickListener and extra a List.
     */
    public ClickDispatcher(Object target, Object argument, Object extra, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The string is stored as argument and the controller as target, which matches the casts in
     * case 3.
     */
    public ClickDispatcher(String argument, DefaultPlayerUiController controller, DefaultPlayerUiController$youTubePlayerStateListener$1 listener) {
        super();
        this.kind = 3;
        this.argument = argument;
        this.target = controller;
        this.extra = listener;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        switch(this.kind) {
            case 0: {
                BookmarkView.onBookmarkClick(((BookmarkView)this.target), ((String)this.argument), ((Function0)this.extra));
                return;
            }
            case 1: {
                AbsMessageTextView.a(((AbsMessageTextView)this.target), ((String)this.argument), ((Button)this.extra), view);
                return;
            }
            case 2: {
                CustomerApi.handleImageClick(((ImageHost)this.target), ((CustomerApi)this.argument), ((UCImageView)this.extra));
                return;
            }
            case 3: {
                DefaultPlayerUiController$youTubePlayerStateListener$1.a(((String)this.argument), ((DefaultPlayerUiController)this.target), ((DefaultPlayerUiController$youTubePlayerStateListener$1)this.extra), view);
                return;
            }
            case 4: {
                IntegratedMessengersCardView.a(((IntegratedMessengersCardView)this.target), ((OnIntegrationClickListener)this.argument), ((List)this.extra), view);
                return;
            }
            case 5: {
                VideoFile.a(((ImageView)this.target), ((WebView)this.extra), ((String)this.argument), view);
                return;
            }
            // Any kind outside 0 to 5, including negatives, lands here.
            default: {
                DatePickerQuestionKt.e(((i_2)this.target), ((Answer)this.argument), ((Function1)this.extra), view);
            }
        }
    }
}
