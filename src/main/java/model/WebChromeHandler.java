/*
 * Callback interface for a web view's chrome-side events. It covers the file chooser opening, a
 * chosen file, bridge events, navigation requests and permission requests, each delivered through
 * its own method with no return value.
 */
package model;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import bridge.BridgeEvent;

import navigation.NavigationRequest;

public interface WebChromeHandler {
    void onFileSelected(Uri uri);

    void onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onEvent(BridgeEvent event);

    void onNavigation(NavigationRequest request);

    void onPermissionRequest(PermissionRequest permissionRequest);
}
