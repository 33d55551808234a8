/*
 * Empty class with no members; UCFontSize and UCToggleTheme each hold one instance as Companion.
 */
package chat.theme;

public final class FontSizeCompanion2 { }
