package app.login2;

import android.webkit.ValueCallback;

import timber.log.Timber;

public final class XhrInterceptLogCallback implements ValueCallback<String> {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        String result = value;
        Timber.Forest.d("Intercept XHR script loaded");
    }
}
