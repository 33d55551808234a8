// Stands in for Freshchat's FileUtil (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

public final class FileUtil {
    private FileUtil() {
    }

    private static Cursor query(Context context, Uri uri) {
        return "content".equals(uri.getScheme()) ? context.getContentResolver().query(uri, null, null, null, null) : null;
    }

    /** The display name of a content URI, else the last path segment. */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = query(context, uri)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            LogUtils.logException(e);
        }
        return uri.getLastPathSegment();
    }

    /** The size in bytes of a content URI, or 0 when unknown. */
    public static long getFileSize(Context context, Uri uri) {
        try (Cursor cursor = query(context, uri)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getLong(index);
                }
            }
        } catch (RuntimeException e) {
            LogUtils.logException(e);
        }
        return 0;
    }

    /** The MIME type of a file name by its extension, or null. */
    public static String getContentType(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return null;
        }
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
