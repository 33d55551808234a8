package chat.widget2;

import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.livechatinc.inappchat.R;
import logging.Logger;

/**
 * Chrome client of the chat window's web view. File chooser requests keep the callback
 * and show a notice that attachments are not set up.
 */
public final class ChatChromeClient extends WebChromeClient {
    public final ChatWindowState holder;
    public final ChatWindowViewImpl chatWindow;

    public ChatChromeClient(ChatWindowViewImpl chatWindow, ChatWindowState holder) {
        this.chatWindow = chatWindow;
        this.holder = holder;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only requires the window and its listener to be present; the request is not answered
        chatWindow.getClass();
        ((ChatEventsListener) holder.listener).getClass();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {

        fileChooserParams.getMode();

        // Make sure that there is no pending file callback request
        if (chatWindow.e != null) {
            chatWindow.e.onReceiveValue(null);
            chatWindow.e = null;
        }

        // This callback is kept and not answered here; the next chooser request answers it with
        // null.
        chatWindow.e = filePathCallback;
        ChatWindowState state = chatWindow.g;
        ((ChatEventsListener) state.listener).getClass();
        // The toast needs this view's context, so state.view must be set when a chooser opens.
        View view = (ChatWindowViewImpl) state.view;
        Logger.warn("ChatWindowView", "Attachment support is not set up");
        Toast.makeText(view.getContext(), R.string.in_app_chat_attachments_not_supported,
                Toast.LENGTH_SHORT).show();
        return true;
    }

}
