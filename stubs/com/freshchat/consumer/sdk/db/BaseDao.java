// Stands in for Freshchat's BaseDao (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BaseDao {
    private final Context context;

    public BaseDao(Context context) {
        this.context = context;
    }

    protected SQLiteDatabase getDatabase() {
        return DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    public static boolean isCursorValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    public static boolean moveToFirst(Cursor cursor) {
        return isCursorValid(cursor) && cursor.moveToFirst();
    }

    public static void closeCursor(Cursor cursor) {
        if (isCursorValid(cursor)) {
            cursor.close();
        }
    }
}
