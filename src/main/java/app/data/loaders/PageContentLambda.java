/*
 * Holds every input of CountrySettingsItem.PageContent and forwards them all on each invoke,
 * together with the Composer: the page view model, a handle string, eleven Function1 callbacks,
 * two ActionButtonClickListener values and one Function0. The values are fixed at construction, so
 * every call of invoke passes the same content inputs and only the Composer varies.
 */
package app.data.loaders;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import listeners.ActionButtonClickListener;
import runtime.ComposerUtils;
import screens.CountrySettingsItem;

public final class PageContentLambda implements Function2 {
    public final PageViewModel pageViewModel;
    public final String handle;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final ActionButtonClickListener firstListener;
    public final ActionButtonClickListener secondListener;
    public final Function0 action;
    public final Function1 sixthCallback;
    public final Function1 seventhCallback;
    public final Function1 eighthCallback;
    public final Function1 ninthCallback;
    public final Function1 tenthCallback;
    public final Function1 eleventhCallback;

    /**
     * Arguments are stored in the order they are later passed to PageContent, so adding or moving
     * a callback means changing the constructor, the fields and the call together.
     */
    public PageContentLambda(PageViewModel pageViewModel, String handle, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, ActionButtonClickListener firstListener, ActionButtonClickListener secondListener, Function0 action, Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, Function1 ninthCallback, Function1 tenthCallback, Function1 eleventhCallback, int flags) {
        this.pageViewModel = pageViewModel;
        this.handle = handle;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.action = action;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.eleventhCallback = eleventhCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        PageViewModel pageViewModel = this.pageViewModel;
        String handle = this.handle;
        Function1 eleventhCallback = this.eleventhCallback;
        Function1 tenthCallback = this.tenthCallback;
        // Flags for PageContent come from updateChangedFlags(1), not from the second argument, and
        // the first argument must be a Composer or the cast throws. The callbacks are positional:
        // swapping two Function1 values still compiles but reaches the wrong handler.
        CountrySettingsItem.PageContent(pageViewModel, handle, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.firstListener, this.secondListener, this.action, this.sixthCallback, this.seventhCallback, this.eighthCallback, this.ninthCallback, tenthCallback, eleventhCallback, (Composer) composerArg, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
