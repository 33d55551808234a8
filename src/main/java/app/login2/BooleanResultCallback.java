/*
 * Receives a WebView value callback and always passes Boolean.FALSE to the stored state setter,
 * whatever string the WebView delivered.
 */
package app.login2;

import android.webkit.ValueCallback;

import app.compose.state.StateSetterLambda;

public final class BooleanResultCallback implements ValueCallback {
    public final StateSetterLambda callback;

    public BooleanResultCallback(StateSetterLambda stateSetterLambda) {
        this.callback = stateSetterLambda;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        this.callback.invoke(Boolean.FALSE);
    }
}
