/*
 * Static helpers for the SDK's UI code. They cover null-tolerant toggles for view and menu item
 * visibility and enabled state, soft keyboard checks and hiding, RTL-aware padding and text
 * direction, status bar and action bar sizes, and builders for alert and progress dialogs. Most
 * methods return early on a null argument instead of throwing. Toast and button-color work goes
 * through runOnMainThread, so it can be started from any thread. Error dialogs flow from
 * showErrorDialog through showAttachmentErrorDialog to createAlertDialog and
 * createAlertDialogBuilder, which resolves the default dialog style from a theme attribute.
 */
package com.freshchat.consumer.sdk.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.util.DisplayUtils;
import com.freshchat.consumer.sdk.util.LogUtils;
import com.freshchat.consumer.sdk.util.DimenUtils;
import com.freshchat.consumer.sdk.util.TextDirectionUtils;
import com.freshchat.consumer.sdk.util.ResourceUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.util.VersionUtils;

/**
 * Holds no state and every member is static, so callers use it without an instance.
 */
public class ViewUtils {

    public static void showMenuItem(MenuItem item) {
        if (item != null) {
            item.setVisible(true);
        }
    }

    public static void hideMenuItem(MenuItem item) {
        if (item != null) {
            item.setVisible(false);
        }
    }

    public static void enableView(View view) {
        if (view != null) {
            view.setAlpha(1.0f);
            view.setEnabled(true);
        }
    }

    /**
     * The 0.38 alpha matches the dimmed value setEnabledWithAlpha uses for false, so both paths
     * give a disabled view the same look.
     */
    public static void disableView(View view) {
        if (view != null) {
            view.setAlpha(0.38f);
            view.setEnabled(false);
        }
    }

    /**
     * The token is read from the view so the keyboard is hidden for whichever window hosts it; a
     * view not attached to a window gives a null token, which is passed on unchanged.
     */
    public static void hideKeyboardForView(Context context, View view) {
        if (view != null) {
            final IBinder windowToken = view.getWindowToken();
            hideSoftInput(context, windowToken);
        }
    }

    /**
     * An argument of 0 selects the SDK's freshchatAlertDialog attribute. Either way the value is
     * treated as an attribute id and resolved against the context's theme to a style resource. The
     * themed builder constructor is used only when VersionUtils reports dialog theme support;
     * otherwise the builder takes the context's own theme.
     */
    public static androidx.appcompat.app.AlertDialog.Builder createAlertDialogBuilder(@NonNull final Context context, int alertDialogDefaultStyleRes) {
        alertDialogDefaultStyleRes = alertDialogDefaultStyleRes == 0 ? R.attr.freshchatAlertDialog : alertDialogDefaultStyleRes;
        alertDialogDefaultStyleRes = ResourceUtils.getResourceIdFromAttr(context, alertDialogDefaultStyleRes);
        return VersionUtils.supportsDialogThemes() ? new androidx.appcompat.app.AlertDialog.Builder(context, alertDialogDefaultStyleRes) : new androidx.appcompat.app.AlertDialog.Builder(context);
    }

    /**
     * Flags of 0 request no special hide conditions.
     */
    public static void hideSoftInput(final Context context, final IBinder windowToken) {
        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * Delegates with no dismiss listener, so the title is always the unable-to-attach string,
     * whatever the message says.
     */
    public static void showErrorDialog(@NonNull Context context, @NonNull String message) {
        showAttachmentErrorDialog(context, message, null);
    }

    /**
     * Not cancelable, so the user cannot close it; the caller owns it and must show it and later
     * close it, for example through dismissProgressDialog.
     */
    public static ProgressDialog createProgressDialog(@NonNull final Context context, @NonNull final String message) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.Widget_Freshchat_ProgressDialog);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Nothing is scheduled when either argument is null; otherwise the runnable runs at once or is
     * posted, depending on the calling thread.
     */
    public static void runIfContextAlive(Context context, ButtonColors colors) {
        if (context != null && colors != null) {
            runOnMainThread(new ButtonColorsRunnable(context, colors));
        }
    }

    /**
     * Comparing threads lets main-thread callers run synchronously. From a background thread the
     * runnable is queued on the main looper and runs later, after this method has returned.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * A stringID of 0 is treated as no resource and skipped; the resolved text then passes through
     * showToastMessage, which also drops empty strings.
     */
    public static void showToast(@NonNull Context context, int stringID) {
        if (context != null && stringID != 0) {
            showToastMessage(context, context.getString(stringID));
        }
    }

    /**
     * The argument is an attribute id that is resolved through the theme to a style id; a result
     * of 0 or less leaves the view unchanged. API 23 and above use the single-argument setter, and
     * older versions the form that takes a context.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setTextAppearanceCompat(@NonNull Context context, @NonNull TextView textView, int textAppearanceAttrResId) {
        if (context == null || textView == null || textAppearanceAttrResId == 0) {
            return;
        }
        textAppearanceAttrResId = ResourceUtils.getResourceIdFromAttr(context, textAppearanceAttrResId);
        if (textAppearanceAttrResId > 0) {
            if (VersionUtils.isMarshmallowOrAbove()) {
                textView.setTextAppearance(textAppearanceAttrResId);
            } else {
                textView.setTextAppearance(context, textAppearanceAttrResId);
            }
        }
    }

    /**
     * Keeps the current top and bottom padding and replaces only the horizontal sides.
     */
    public static void setHorizontalPadding(@NonNull Context context, @NonNull View view, int start, int end) {
        if (view == null) {
            return;
        }
        setRtlAwarePadding(context, view, start, view.getPaddingTop(), end, view.getPaddingBottom());
    }

    /**
     * Start and end are mapped to left and right by layout direction. With start=8 and end=16, RTL
     * gives left=16 and right=8, while LTR gives left=8 and right=16.
     */
    public static void setRtlAwarePadding(@NonNull Context context, @NonNull View view, int start, int top, int end, int bottom) {
        if (view == null) {
            return;
        }
        boolean isRTL = DisplayUtils.isRtl(context);
        int left = isRTL ? end : start;
        int right = isRTL ? start : end;
        view.setPadding(left, top, right, bottom);
    }

    /**
     * Both fades run at the same time for the system short animation duration. toView is set to
     * alpha 0 and VISIBLE before it fades in, or it would appear fully opaque at once. fromView
     * becomes GONE only when its fade ends, and then it stops taking layout space. Only a null
     * context is guarded; null views are not.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static void crossFadeViews(Context context, final View fromView, View toView) {
        if (context == null) {
            return;
        }
        int animTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        toView.setAlpha(0f);
        toView.setVisibility(View.VISIBLE);
        toView.animate()
                .alpha(1f)
                .setDuration(animTime)
                .setListener(new ViewShowListener(toView));

        fromView.animate()
                .alpha(0f)
                .setDuration(animTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        fromView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Uses the event's raw screen coordinates and the view's on-screen location, so the result
     * does not depend on which parent received the event. Coordinates are truncated to ints, and
     * Rect excludes the right and bottom edges: with left=0 and right=100, x=99.7 becomes 99 and
     * is inside, while x=100 is outside.
     */
    public static boolean isPointInsideView(View view, MotionEvent ev) {
        float touchX = ev.getRawX();
        float touchY = ev.getRawY();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        Rect rect = new Rect(left, top, right, bottom);
        return rect.contains((int) touchX, (int) touchY);
    }

    /**
     * Skipped entirely when the platform handles text direction natively. Blank content inherits
     * alignment and direction from the parent, and non-blank content aligns to the view start with
     * the direction from TextDirectionUtils.
     */
    public static void applyTextDirection(@NonNull Context context, @NonNull EditText editText) {
        if (editText == null || VersionUtils.handlesTextDirectionNatively()) {
            return;
        }
        String editTextContent = editText.getText().toString();
        boolean isEmpty = StringUtils.isBlank((CharSequence) editTextContent);
        if (isEmpty) {
            editText.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
            editText.setTextDirection(View.TEXT_DIRECTION_INHERIT);
        } else {
            editText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            editText.setTextDirection(TextDirectionUtils.getTextDirection());
        }
        // Gravity is changed only for blank content. In RTL both branches combine START and END
        // with vertical centering. In LTR the Indic check picks END, and its absence picks START.
        if (isEmpty) {
            boolean containsIndicCharacters = StringUtils.containsIndicCharacters(editTextContent, true);
            if (containsIndicCharacters) {
                boolean isRTL = DisplayUtils.isRtl(context);
                int gravity = isRTL ? Gravity.START | Gravity.END | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL;
                editText.setGravity(gravity);
            } else {
                int gravity = DisplayUtils.isRtl(context) ? Gravity.START | Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL;
                editText.setGravity(gravity);
            }
        }
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params.
     * The arguments come in height-then-width order.
     */
    public static void setViewSize(@NonNull View view, int height, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns null when the window or its decor view is null; otherwise it returns the root of the
     * decor view's hierarchy.
     */
    public static View getWindowRootView(@NonNull Window window) {
        if (window == null || window.getDecorView() == null) {
            return null;
        }
        return window.getDecorView().getRootView();
    }

    public static void applyActionBarItemBackground(@NonNull SearchView searchView, @NonNull androidx.appcompat.app.ActionBar toolbarHost) {
        if (searchView == null || toolbarHost == null) {
            return;
        }
        try {
            // The attribute is read from the action bar's themed context, not the search view's
            // own context, so the search view takes the same item background as the bar.
            TypedArray ta = toolbarHost.getThemedContext().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarItemBackground});
            if (ta == null || ta.getIndexCount() == 0) {
                return;
            }
            // The default of -1 and a value of 0 both count as unset and leave the background
            // unchanged. Any exception in this block is logged and swallowed.
            int backgroundResId = ta.getResourceId(0, -1);
            if (backgroundResId > 0) {
                searchView.setBackgroundResource(backgroundResId);
            }
            ta.recycle();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public static void showAttachmentErrorDialog(@NonNull final Context context, @NonNull final String message, DialogInterface.OnDismissListener listener) {
        if (context == null) {
            return;
        }
        // The message is put in a custom TextView instead of using setMessage, so its size, color,
        // padding, width and spacing can be set. An empty message, as StringUtils.isEmpty judges
        // it, is shown as blank text.
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = createAlertDialog(context);
        alertDialogBuilder.setTitle(context.getString(R.string.freshchat_unable_to_attach));
        TextView messageTextView = new TextView(context);
        if (StringUtils.isEmpty(message)) {
            messageTextView.setText("");
        } else {
            messageTextView.setText(message);
        }
        if (VersionUtils.supportsTextAlignment()) {
            messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        messageTextView.setTextSize(16);
        messageTextView.setTextColor(context.getResources().getColor(R.color.freshchat_alert_dialog_message));
        // The padding is 24dp at the sides and 23dp at the top, converted to pixels for the device
        // density, with no bottom padding.
        messageTextView.setPadding(DimenUtils.dpToPx(context, 24), DimenUtils.dpToPx(context, 23), DimenUtils.dpToPx(context, 24), 0);

        // A fixed width of 232dp converted to pixels, with the height matching the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DimenUtils.dpToPx(context, 232),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        messageTextView.setLayoutParams(params);
        messageTextView.setGravity(Gravity.CENTER);

        if (VersionUtils.supportsLetterSpacing()) {
            messageTextView.setLetterSpacing(0.03f);
        }
        messageTextView.setLineSpacing(0.9f, 1.0f);

        alertDialogBuilder.setView(messageTextView);
        alertDialogBuilder.setPositiveButton(R.string.freshchat_attachment_okay_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog alertDialog = alertDialogBuilder.create();
        // A touch outside the dialog does not close it. A supplied listener runs on every
        // dismissal, including the one from the OK button.
        alertDialog.setCanceledOnTouchOutside(false);
        if (listener != null) {
            alertDialog.setOnDismissListener(listener);
        }
        alertDialog.show();
    }

    /**
     * A null dialog or one that is not showing is ignored.
     */
    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same alpha values as enableView and disableView, chosen by a flag.
     */
    public static void setEnabledWithAlpha(boolean isEnabled, View view) {
        if (view != null) {
            view.setAlpha(isEnabled ? 1.0f : 0.38f);
            view.setEnabled(isEnabled);
        }
    }

    public static void showView(@NonNull View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null context or empty message is dropped before any thread switch, so no runnable is
     * created for it.
     */
    public static void showToastMessage(@NonNull Context context, @NonNull String message) {
        if (context == null || StringUtils.isEmpty(message)) {
            return;
        }
        runOnMainThread(new ToastRunnable(context, message));
    }

    public static void makeInvisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null view fails the visibility check, so no focus request is made.
     */
    public static void requestFocusIfVisible(View view) {
        boolean isVisible = isViewVisible(view);
        if (isVisible) {
            view.requestFocus();
        }
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }


    /**
     * Treats the gap between the root view's height and the bottom of the visible frame as the
     * keyboard when it exceeds 15 percent of the height. For a height of 2000 the threshold is
     * 300. A frame bottom of 1200 leaves a gap of 800 and returns true; a frame bottom of 1900
     * leaves 100 and returns false.
     */
    public static boolean isKeyboardVisible(@NonNull final View rootView) {
        if (rootView != null) {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getHeight();
            int keypadHeight = screenHeight - r.bottom;
            return keypadHeight > screenHeight * 0.15;
        }
        return false;
    }

    /**
     * Passing 0 makes createAlertDialogBuilder use the SDK's default dialog attribute.
     */
    public static androidx.appcompat.app.AlertDialog.Builder createAlertDialog(@NonNull final Context context) {
        return ViewUtils.createAlertDialogBuilder(context, 0);
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. If the lookup finds nothing or the
     * size is 0 or less, the SDK's own dimen is used instead. A null context returns 0.
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        if (context == null) {
            return 0;
        }
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = ResourceUtils.getDimensionPixelSize(context, resourceId);
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = ResourceUtils.getDimensionPixelSize(context, R.dimen.freshchat_status_bar_height);
        }
        return statusBarHeight;
    }

    /**
     * Resolves the size attribute through the theme and converts the complex dimension with the
     * current display metrics. A failed resolution or a non-positive size falls back to the SDK's
     * freshchat_action_bar_height dimen. A null context returns 0.
     */
    public static int getActionBarHeight(@NonNull Context context) {
        if (context == null) {
            return 0;
        }
        int actionbarSize = 0;
        final TypedValue typedValue = new TypedValue();
        // theme attribute holding the action bar size
        if (context.getTheme().resolveAttribute(2130968583, typedValue, true)) {
            actionbarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        if (actionbarSize <= 0) {
            return ResourceUtils.getDimensionPixelSize(context, R.dimen.freshchat_action_bar_height);
        }
        return actionbarSize;
    }

}
