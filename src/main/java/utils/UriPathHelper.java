package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import util.UriPaths;

/**
 * File name and file path of a picked content Uri.
 */
public class UriPathHelper {

    // The provider's display name, else the last path segment.
    public static String getFileName(Context context, Uri uri) {
        // A failing query, or one with no display name, falls back to the last path segment.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // No provider for this Uri.
        }
        // Null when the Uri has no path segments.
        return uri.getLastPathSegment();
    }

    // A path ffmpeg can open: the file itself for file: Uris, else the MediaStore row's _data or a
    // copy in the cache folder.
    public static String getPath(Context context, Uri uri) {
        // Can return null when the cache copy fails.
        return "file".equals(uri.getScheme()) ? uri.getPath() : UriPaths.getFilePath(context, uri);
    }
}
