/*
 * Marker interface adding no members to ScreenContent.
 */
package app.ui.compose2;

import app.ui.content.ScreenContent;

public interface ScreenContentHost extends ScreenContent {
}
