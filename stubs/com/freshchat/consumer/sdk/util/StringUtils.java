// Stands in for Freshchat's StringUtils (the SDK is not served): only the members the SDK files here call.
package com.freshchat.consumer.sdk.util;

import android.text.Html;
import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static CharSequence fromHtml(String html) {
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Text with its HTML markup rendered away, for one-line previews. */
    public static CharSequence toDisplayText(CharSequence text) {
        return text == null ? "" : fromHtml(text.toString()).toString().trim();
    }

    /** Markup rendered, then surrounding whitespace removed. */
    public static CharSequence formatText(CharSequence text) {
        return toDisplayText(text);
    }

    /** Removes each of the given tags (written out, e.g. "<br>") wherever it stands. */
    public static String stripTags(String html, String[] tags) {
        if (html == null || tags == null) {
            return html;
        }
        String result = html;
        for (String tag : tags) {
            result = result.replace(tag, "");
        }
        return result;
    }

    /** Whether the text holds characters of an Indic script (Devanagari to Malayalam). */
    public static boolean containsIndicCharacters(String text, boolean ignoreWhitespace) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (ignoreWhitespace && Character.isWhitespace(c)) {
                continue;
            }
            if (c >= '\u0900' && c <= '\u0D7F') {
                return true;
            }
        }
        return false;
    }
}
