/*
 * A Runnable with three modes. Mode 0 makes one call on the target view with false, and mode 1
 * sends the main activity to its next screen and may show an interstitial ad. Any other mode turns
 * the trimmer activity's incoming video uri into a file path and then posts TrimmerInitTask in
 * mode 1 to the UI thread. The lookups go in order: the DATA column of the uri itself, then an id
 * lookup in the external files table, then rules for each document provider. If none of those
 * gives a path, the code goes by uri scheme or copies the content into the cache directory. Each
 * step runs only while videoPath is still null, and the final path replaces the activity's uri.
 */
package app.trim;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.MainActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

import ads.SplashContinuation;
import advert.Ads;
import advert.InterstitialAdHelper;

import util.UriPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.NoSuchElementException;

public final class UriPathResolver implements Runnable {

    public final int mode;
    public final KeyEvent.Callback target;

    @Override
    public final void run() {
        // mode is fixed by the constructor: 0 and 1 are handled here, and every other value
        // resolves the trimmer's video path.
        switch (mode) {
            case 0:
                ((com.google.android.exoplayer2.ui.a_2) this.target).g(false);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Intent intent;
                // When Intrinsics.areEqual accepts launchTarget and "nextActivity", the folder
                // list opens in video mode; otherwise the privacy screen opens.
                if (Intrinsics.areEqual(mainActivity.launchTarget, "nextActivity")) {
                    intent = new Intent(mainActivity, FolderListActivity.class);
                    intent.putExtra("MEDIA_TYPE", "video");
                } else {
                    intent = new Intent(mainActivity.getApplicationContext(), PrivacyScreen.class);
                }
                mainActivity.startActivity(intent);
                // The main activity finishes right after starting the next screen, so it leaves
                // the back stack.
                mainActivity.finish();
                // The interstitial is attempted only when adHelper is set. Ads.getFullScreenAds runs
                // first so that Ads.splashAdsEnabled is read afterwards.
                if (mainActivity.adHelper != null) {
                    Ads.getFullScreenAds();
                    InterstitialAdHelper.showInterstitial(mainActivity, new SplashContinuation(), mainActivity, "", Ads.splashAdsEnabled);
                }
                return;
            default:
                ActVideoTrimmer trimmeractivity = (ActVideoTrimmer) this.target;
                // The bundle must hold the trim_video_uri string, since Uri.parse throws on null.
                Uri videoUri = Uri.parse(trimmeractivity.bundle.getString("trim_video_uri"));
                // uri holds the original value until it is replaced by the resolved path at the
                // end.
                trimmeractivity.uri = videoUri;
                final String[] projection = {MediaStore.Video.Media.DATA};
                // A null cursor (e.g. a file:// Uri), a missing DATA column or no row leaves
                // videoPath null, so the lookups below take over.
                Cursor cursor = trimmeractivity.getContentResolver().query(videoUri, projection, null, null, null);
                String videoPath = null;
                if (cursor != null) {
                    int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    // getColumnIndex returns -1 when the column is absent, so the index is checked
                    // before moving to the first row.
                    if (column_index >= 0 && cursor.moveToFirst()) videoPath = cursor.getString(column_index);
                    cursor.close();
                }
                if (videoPath == null) {
                    // look the last path segment up as an id in the shared media table
                    String wholeID = videoUri.getPath();
                    if (wholeID != null) {
                        // The last element of the list from StringsKt.split, with ":" as the
                        // separator argument, is taken as the row id. An empty list throws
                        // NoSuchElementException.
                        List split = StringsKt.split(wholeID, new String[]{":"}, false, 0);
                        if (split.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        String id = (String) split.get(split.size() - 1);
                        if (id != null) {
                            Uri contentUri = MediaStore.Files.getContentUri("external");
                            // The id is bound through a placeholder argument rather than joined
                            // into the selection string.
                            String selection = "(_id IN (?))";
                            String[] selectionArgs = {id};
                            String[] column = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                            Cursor filesCursor = trimmeractivity.getContentResolver()
                                    .query(contentUri, column, selection, selectionArgs, null);
                            if (filesCursor != null) {
                                try {
                                    // getColumnIndexOrThrow throws if the DATA column is absent,
                                    // and the finally block still closes the cursor in that case.
                                    int columnIndex = filesCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    if (filesCursor.moveToNext()) {
                                        videoPath = filesCursor.getString(columnIndex);
                                    }
                                } finally {
                                    filesCursor.close();
                                }
                            }
                        }
                    }
                }
                if (videoPath == null) {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if ("com.android.externalstorage.documents".equals(videoUri.getAuthority())) {
                        // The document id must contain ':'. For example, "primary:Movies/clip.mp4"
                        // gives type "primary" and relativePath "/Movies/clip.mp4".
                        final String docId = DocumentsContract.getDocumentId(videoUri);
                        final String[] docIdParts = docId.split(":");
                        final String type = docIdParts[0];
                        final String relativePath = "/" + docIdParts[1];
                        String fullPath = "";
                        boolean exists = false;

                        // The primary volume maps to the external storage directory, and the path
                        // is kept only if that file exists.
                        if ("primary".equalsIgnoreCase(type)) {
                            fullPath = Environment.getExternalStorageDirectory() + relativePath;
                            exists = new File(fullPath).exists();
                        }
                        // Otherwise the roots named by the SECONDARY_STORAGE and then the
                        // EXTERNAL_STORAGE environment variables are tried, and the last candidate
                        // is kept whether it exists or not.
                        if (!exists) {
                            fullPath = System.getenv("SECONDARY_STORAGE") + relativePath;
                            if (!new File(fullPath).exists()) {
                                fullPath = System.getenv("EXTERNAL_STORAGE") + relativePath;
                                new File(fullPath).exists();
                            }
                        }
                        if (!fullPath.isEmpty()) {
                            videoPath = fullPath;
                        }
                    } else {
                        boolean resolved = false;
                        // The downloads provider is first tried by display name under the Download
                        // folder, and that path is not checked for existence.
                        if ("com.android.providers.downloads.documents".equals(videoUri.getAuthority())) {
                            String downloadPath = null;
                            Cursor nameCursor = null;
                            try {
                                nameCursor = trimmeractivity.getContentResolver()
                                        .query(videoUri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
                                if (nameCursor != null && nameCursor.moveToFirst()) {
                                    String fileName = nameCursor.getString(0);
                                    // For example, a display name of "clip.mp4" gives <external
                                    // storage>/Download/clip.mp4.
                                    downloadPath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                                }
                            } finally {
                                if (nameCursor != null) {
                                    nameCursor.close();
                                }
                            }
                            // Setting resolved skips the media-documents and scheme branches
                            // below; it stays false only when there is no display name and the
                            // document id is empty.
                            if (!TextUtils.isEmpty(downloadPath)) {
                                videoPath = downloadPath;
                                resolved = true;
                            } else {
                                final String docId = DocumentsContract.getDocumentId(videoUri);
                                if (!TextUtils.isEmpty(docId)) {
                                    resolved = true;
                                    // For example, "raw:/storage/emulated/0/Download/a.mp4"
                                    // becomes "/storage/emulated/0/Download/a.mp4".
                                    if (docId.startsWith("raw:")) {
                                        videoPath = docId.replaceFirst("raw:", "");
                                    } else {
                                        String[] contentUriPrefixesToTry = new String[]{
                                                "content://downloads/public_downloads",
                                                "content://downloads/my_downloads"
                                        };
                                        // Only the first prefix in the array is used.
                                        String contentUriPrefix = contentUriPrefixesToTry[0];
                                        try {
                                            Uri downloadUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(docId));
                                            videoPath = UriPaths.getDataColumn(trimmeractivity, downloadUri, null, null);
                                        } catch (NumberFormatException e) {
                                            videoPath = videoUri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                                        }
                                    }
                                }
                            }
                        }
                        if (!resolved) {
                            if ("com.android.providers.media.documents".equals(videoUri.getAuthority())) {
                                // For example, "video:1234" selects the external video table with
                                // _id = 1234. A type other than image, video or audio leaves
                                // contentUri null.
                                String docId = DocumentsContract.getDocumentId(videoUri);
                                final String[] docIdParts = docId.split(":");
                                String type = docIdParts[0];
                                Uri contentUri = null;
                                if ("image".equals(type)) {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                } else if ("video".equals(type)) {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                } else if ("audio".equals(type)) {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                                final String sel = MediaStore.Video.VideoColumns._ID + "=?";
                                final String[] selArgs = new String[]{docIdParts[1]};
                                videoPath = UriPaths.getDataColumn(trimmeractivity, contentUri, sel, selArgs);
                            } else {
                                // UriPaths.needsCopy decides whether the content must be copied
                                // into the cache instead of being resolved to an existing path.
                                boolean copyToCache = UriPaths.needsCopy(videoUri);
                                if (!copyToCache) {
                                    // One specific provider authority is resolved through
                                    // UriPaths.getFilePath.
                                    if ("com.whatsapp.provider.media".equals(videoUri.getAuthority())) {
                                        videoPath = UriPaths.getFilePath(trimmeractivity, videoUri);
                                    } else if ("content".equalsIgnoreCase(videoUri.getScheme())) {
                                        if ("com.google.android.apps.photos.content".equals(videoUri.getAuthority())) {
                                            // For this photos authority, the last path segment of
                                            // the uri is taken as the path.
                                            videoPath = videoUri.getLastPathSegment();
                                        } else if (UriPaths.needsCopy(videoUri)) {
                                            copyToCache = true;
                                        } else if (sdkVersion >= Build.VERSION_CODES.Q) {
                                            videoPath = UriPaths.getFilePath(trimmeractivity, videoUri);
                                        } else {
                                            videoPath = UriPaths.getDataColumn(trimmeractivity, videoUri, null, null);
                                        }
                                    } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
                                        // A file uri already carries the path, so it is used
                                        // directly.
                                        videoPath = videoUri.getPath();
                                    }
                                }
                                if (copyToCache) {
                                    // copy the content into the cache directory and use that file
                                    Cursor openableCursor = trimmeractivity.getContentResolver().query(videoUri, null, null, null, null);
                                    // The query projection is null, so all columns come back, and
                                    // the display name and size indexes are looked up by name.
                                    int nameIndex = openableCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    int sizeIndex = openableCursor.getColumnIndex(OpenableColumns.SIZE);
                                    openableCursor.moveToFirst();
                                    // getName keeps only the last part of the display name:
                                    // "a/b.mp4" becomes "b.mp4".
                                    String name = new File(openableCursor.getString(nameIndex)).getName();
                                    String size = Long.toString(openableCursor.getLong(sizeIndex));
                                    openableCursor.close();

                                    File cacheDir = trimmeractivity.getCacheDir();
                                    File file = new File(cacheDir, name);
                                    try {
                                        // The canonical path must lie inside the cache directory;
                                        // if it does not, the thrown IOException is caught below,
                                        // nothing is copied, and the path is still assigned
                                        // afterwards.
                                        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                                            throw new IOException("File name is not inside the cache directory: " + name);
                                        }
                                        InputStream inputStream = trimmeractivity.getContentResolver().openInputStream(videoUri);
                                        FileOutputStream outputStream = new FileOutputStream(file);
                                        int read;
                                        int maxBufferSize = 1024 * 1024;
                                        // The buffer size is available() capped at 1 MiB. An
                                        // estimate of 200,000 gives a 200,000-byte buffer,
                                        // 5,000,000 gives 1,048,576, and 0 or less falls back to
                                        // 1,048,576.
                                        int bytesAvailable = Math.min(inputStream.available(), maxBufferSize);
                                        if (bytesAvailable <= 0) {
                                            bytesAvailable = maxBufferSize;
                                        }
                                        final byte[] buffers = new byte[bytesAvailable];
                                        // Reads until read returns -1, and writes only the count
                                        // that was actually read.
                                        while ((read = inputStream.read(buffers)) != -1) {
                                            outputStream.write(buffers, 0, read);
                                        }
                                        Log.e("File Size", "Size " + file.length());
                                        inputStream.close();
                                        outputStream.close();
                                        Log.e("File Path", "Path " + file.getPath());
                                        Log.e("File Size", "Size " + file.length());
                                    } catch (Exception exception) {
                                        // Any failure during the copy is logged, and the cache
                                        // file path is still assigned on the next line.
                                        Log.e("Exception", exception.getMessage());
                                    }
                                    videoPath = file.getPath();
                                }
                            }
                        }
                    }
                }
                // Uri.parse of a plain path gives a uri with no scheme; a null videoPath throws
                // here.
                trimmeractivity.uri = Uri.parse(videoPath);
                // The rest of the setup is posted with runOnUiThread, so it runs on the main
                // thread whichever thread ran this task.
                trimmeractivity.runOnUiThread(new TrimmerInitTask(trimmeractivity, 1));
                return;
        }
    }

    public UriPathResolver(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
