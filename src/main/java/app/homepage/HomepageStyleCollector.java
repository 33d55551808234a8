/*
 * A two-argument suspend lambda that invoke runs on a fresh copy made through create, which
 * ignores the scope argument. invokeSuspend starts LoadHomepagesCoroutine as a new job in the view
 * model's scope without waiting for it. It then reads the theme and info configs and reports two
 * nullable flags to onResult in the same call, so the callback does not depend on the load having
 * finished.
 */
package app.homepage;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.state.UserPreferences;
import app.di.ConfigManager;

import com.dorravex.model.shared.PageData;
import com.dorravex.model.theme.homepage.HomepageTheme;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultChecks;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Starts loading the homepage, then invokes [onResult] with whether the homepage
 * theme is full-bleed (null when there is no homepage theme) and whether the
 * status bar should always be shown according to the info config.
 */
public final class HomepageStyleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed through unchanged as the first argument of LoadHomepagesCoroutine.
     */
    public final boolean animated;
    public final PageViewModel viewModel;
    public final Function2 onResult;

    public HomepageStyleCollector(PageViewModel viewModel, boolean z2, Function2 function2, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.animated = z2;
        this.onResult = function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HomepageStyleCollector(this.viewModel, animated, this.onResult, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((HomepageStyleCollector) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PageViewModel pageViewModel = this.viewModel;
        pageViewModel.getClass();
        // The starting PageData is empty apart from the customer read from the view model's shared
        // preferences. Its maps and lists are empty and the other fields are null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(pageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadHomepagesCoroutine(this.animated, pageViewModel, new PageData(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), null, null, CollectionsKt.emptyList(), null, ((UserPreferences) pageViewModel.vennSharedPreferences).getCustomer(), CollectionsKt.emptyList(), null, null, null, null, null, null, CollectionsKt.emptyList())).invoke(continuation));
        HomepageTheme homepageTheme = ((ConfigManager) pageViewModel.vennConfig).getThemeConfig().getHomepageTheme();
        // A config with no homepage theme gives null, not false. A theme whose full-bleed flag is
        // false gives Boolean.FALSE.
        Boolean fullBleed = homepageTheme != null ? Boolean.valueOf(homepageTheme.getFullBleed()) : null;
        Boolean alwaysShowStatusBar = ((ConfigManager) pageViewModel.vennConfig).getInfoConfig().getAlwaysShowStatusBar();
        this.onResult.invoke(fullBleed, alwaysShowStatusBar);
        return Unit.INSTANCE;
    }
}
