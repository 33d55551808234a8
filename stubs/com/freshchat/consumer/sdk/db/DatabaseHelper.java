// Stands in for Freshchat's DatabaseHelper (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Freshchat's local database: the conversation participants it has seen. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "freshchat.db";
    private static final int VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE participants (alias TEXT PRIMARY KEY, first_name TEXT, last_name TEXT, profile_pic_url TEXT, email TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
