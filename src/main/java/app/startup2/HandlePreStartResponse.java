/*
 * Handles one pre-start LoadResult for the startup view model. It posts a callback chosen by the
 * result and then calls launchStartup in every branch. A success whose AppPreStartResponse has a
 * splash image URL posts a ProductStringMatcher built from that URL. A success without data or URL
 * posts UiEventHandler(22), and any other result posts UiEventHandler(23). It never suspends.
 */
package app.startup2;

import com.dorravex.model.api.AppPreStartResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.image2.UiEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.result.AuthEventSuccess;
import app.result.LoadResult;

import kotlin.ResultKt;

import app.productpage.ProductStringMatcher;

public final class HandlePreStartResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final StartupViewModel viewModel;

    public HandlePreStartResponse(StartupViewModel startupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps the received value in response. invokeSuspend later reads it back as a
        // LoadResult, so any other type fails there with ClassCastException.
        HandlePreStartResponse handlePreStartResponse = new HandlePreStartResponse(this.viewModel, continuation);
        handlePreStartResponse.response = obj;
        return handlePreStartResponse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandlePreStartResponse) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult response = (LoadResult) this.response;
        boolean z = response instanceof AuthEventSuccess;
        StartupViewModel startupViewModel = this.viewModel;
        if (z) {
            AuthEventSuccess authEventSuccess = (AuthEventSuccess) response;
            AppPreStartResponse value = (AppPreStartResponse) authEventSuccess.getData();
            // Null data is treated the same as a missing URL, so the success path never
            // dereferences null.
            if ((value != null ? value.getSplashImageUrl() : null) != null) {
                value = (AppPreStartResponse) authEventSuccess.getData();
                // The data is fetched again here, so the URL passed on comes from a second getData
                // call.
                String splashImageUrl = value != null ? value.getSplashImageUrl() : null;
                StartupViewModel.runWithCallback(startupViewModel, new ProductStringMatcher(splashImageUrl, 8));
                // launchStartup runs after the callback in all three branches, so startup
                // continues whether or not a splash image was found.
                startupViewModel.launchStartup();
            } else {
                StartupViewModel.runWithCallback(startupViewModel, new UiEventHandler(22));
                startupViewModel.launchStartup();
            }
        } else {
            StartupViewModel.runWithCallback(startupViewModel, new UiEventHandler(23));
            startupViewModel.launchStartup();
        }
        return Unit.INSTANCE;
    }
}
