package app.login2;

import android.webkit.ValueCallback;

import timber.log.Timber;

public final class XhrInterceptLogCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        Timber.Forest.d("Intercept XHR script loaded");
    }
}
