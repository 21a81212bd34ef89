package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths behind content Uris: the _data column, or a copy in the cache directory.
 */
public final class UriPaths {
    private UriPaths() {
    }

    /** The _data column of the first row, or null (also for a null Uri or no row). */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources skips closing a null cursor, so a provider that returns none needs no
        // special case.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider has no _data column.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            // Any failure of the query reads as "no path", so getFilePath falls back to copying.
            e.printStackTrace();
        }
        return null;
    }

    /** True for cloud providers (Google Drive), which keep no local file and give no path. */
    public static boolean needsCopy(Uri uri) {
        String authority = uri.getAuthority();
        // A Uri without an authority never counts as a copy case.
        return authority != null && authority.startsWith("com.google.android.apps.docs.storage");
    }

    /** The path from _data, or else a copy of the content in the cache directory. */
    public static String getFilePath(Context context, Uri uri) {
        String path = getDataColumn(context, uri, null, null);
        if (path != null) {
            return path;
        }
        // Used as the file name when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getName() drops any directories in the name. A null name becomes the file "null". A copy
        // with the same name replaces the earlier one.
        File file = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        // A null stream or any read or write error makes this return null instead of a path.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 64 KiB chunks, writing only the n bytes each read filled.
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
