/*
 * Holds a shared regex that matches one underscore or one hyphen character.
 */
package app.consent5;

import kotlin.text.Regex;

public abstract class ConsentRegexHolder {
    public static final Regex SEPARATOR_REGEX = new Regex("[_\\-]");
}
