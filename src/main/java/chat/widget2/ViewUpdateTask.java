/*
 * Posted to a ChatWindowViewImpl, it runs one view change chosen by the action number. Action 2
 * hides the whole view and, when a listener exists, posts a new task with action 3 to the same
 * view.
 */
package chat.widget2;

import com.livechatinc.inappchat.ChatWindowViewImpl;

// Applies one visibility update to the chat window, picked by the action code.
public final class ViewUpdateTask implements Runnable {

    public final int action;
    public final ChatWindowViewImpl view;

    public ViewUpdateTask(ChatWindowViewImpl chatWindowViewImpl, int action) {
        this.action = action;
        this.view = chatWindowViewImpl;
    }

    @Override
    public final void run() {
        int action = this.action;
        ChatWindowViewImpl view = this.view;
        switch (action) {
            case 0:
                // Skips the change when the view has no context; 8 is View.GONE and 0 is
                // View.VISIBLE.
                if (view.getContext() != null) {
                    view.d.setVisibility(8);
                    return;
                }
                return;
            case 1:
                if (view.getContext() != null) {
                    view.a.setVisibility(8);
                    view.b.setVisibility(0);
                    view.c.setVisibility(0);
                    return;
                }
                return;
            case 2:
                view.setVisibility(8);
                // The follow-up task runs later from the view's message queue, not inline.
                if ((ChatEventsListener) view.g.listener != null) {
                    view.post(new ViewUpdateTask(view, 3));
                    return;
                }
                return;
            // Action 3 and any code outside 0 to 3 only dereference the listener, so a null
            // listener throws NullPointerException here.
            case 3:
                ((ChatEventsListener) view.g.listener).getClass();
                return;
            default:
                ((ChatEventsListener) view.g.listener).getClass();
                return;
        }
    }
}
