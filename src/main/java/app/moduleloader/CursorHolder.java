/*
 * Mutable holder for a single Cursor; the public field starts null.
 */
package app.moduleloader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
