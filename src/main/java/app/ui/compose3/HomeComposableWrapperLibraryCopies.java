package app.ui.compose3;

// Copy of the Intercom SDK code that the minifier merged into HomeComposableWrapper (mode 2, with
// its constructor: the restart lambda of Intercom's HomeScreen). Nothing in the project constructs
// this mode and the SDK's internals are not in the tree, so this file stays out of the build. The
// branch is kept as it stood in `HomeComposableWrapper.invoke`.

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.home.HomeViewModel;
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// The fields are HomeComposableWrapper's.
final class HomeComposableWrapperLibraryCopies {
    int mode;
    Object viewModel;
    Object state;
    Object orientation;
    Object wishlistTheme;
    Function1 onAction;
    Object styles;
    Function firstCallback;
    Function1 onUpdate;
    Function secondCallback;
    Function1 onShow;
    Function thirdCallback;
    Function1 onHide;
    int startIndex;
    int endIndex;

    HomeComposableWrapperLibraryCopies(HomeViewModel homeViewModel, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function1 function12, Function0 function06, Function1 function13, Function0 function07, Function1 function14, int i, int i2) {
        // Mode 2: every slot except viewModel and the Function1 fields holds a Function0 for the
        // home screen.
        this.mode = 2;
        this.viewModel = homeViewModel;
        this.state = function0;
        this.orientation = function02;
        this.wishlistTheme = function03;
        this.onAction = function1;
        this.styles = function04;
        this.firstCallback = function05;
        this.onUpdate = function12;
        this.secondCallback = function06;
        this.onShow = function13;
        this.thirdCallback = function07;
        this.onHide = function14;
        this.startIndex = i;
        this.endIndex = i2;
    }

    Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            default:
                Composer composer3 = (Composer) obj;
                // Only this branch passes the caller's change flags through.
                int iIntValue = ((Number) obj2).intValue();
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                int i = this.startIndex;
                int i2 = this.endIndex;
                // startIndex and endIndex go through unmodified here, unlike in the other modes.
                return HomeScreenKt.a(homeViewModel, (Function0) this.state, (Function0) this.orientation, (Function0) this.wishlistTheme, this.onAction, (Function0) this.styles, (Function0) this.firstCallback, this.onUpdate, (Function0) this.secondCallback, this.onShow, (Function0) this.thirdCallback, this.onHide, i, i2, composer3, iIntValue);
        }
    }
}
