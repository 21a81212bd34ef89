// Host stand-in for the phone's MediaStore provider (authority "media") over a folder of real media files.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves content://media/external/{video/media, audio/media, file}[/id] from the files under one
 * folder, rescanned on every call so renames and deletes show at once. Duration and kind come from
 * HostMediaInfo's ffprobe.
 */
public final class HostMedia extends ContentProvider {
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "duration"};
    // "col=?" or "(col IN (?, ?))"
    static final Pattern SELECTION = Pattern.compile("\\(?\\s*(\\w+)\\s*(?:=|(?i:IN))\\s*\\(?\\s*\\?(?:\\s*,\\s*\\?)*\\s*\\)?\\s*\\)?");
    private final Map<String, Long> ids = new HashMap<>();
    private File root;

    public static void install(File folder) {
        Robolectric.setupContentProvider(HostMedia.class, "media").root = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * sortOrder is ignored and rows come in sorted path order, unlike MediaStore, which sorts by
     * it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows(uri, selection, args)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                int c = Arrays.asList(COLUMNS).indexOf(columns[i]);
                values[i] = c < 0 ? null : row[c];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = 0;
        for (Object[] row : rows(uri, selection, args)) {
            if (new File((String) row[1]).delete()) count++;
        }
        return count;
    }

    // the rows of the uri's table (video, audio or every file), narrowed by the uri's id and the selection
    private synchronized List<Object[]> rows(Uri uri, String selection, String[] args) {
        List<String> segments = uri.getPathSegments();
        String table = segments.size() > 1 ? segments.get(1) : "";
        String id = segments.size() > 3 || (table.equals("file") && segments.size() > 2) ? uri.getLastPathSegment() : null;
        String column = null;
        if (selection != null) {
            Matcher m = SELECTION.matcher(selection.trim());
            // Only one equality or IN test on a single column is served; any other selection
            // throws, where MediaStore accepts any SQL WHERE clause.
            if (!m.matches()) throw new IllegalArgumentException("selection not served: " + selection);
            column = m.group(1);
        }
        List<Object[]> rows = new ArrayList<>();
        for (File file : files(root, new ArrayList<>())) {
            HostMediaInfo.Info probe = HostMediaInfo.probe(file);
            boolean video = probe.duration > 0 && probe.video, audio = probe.duration > 0 && probe.audio && !probe.video;
            if (table.equals("video") && !video || table.equals("audio") && !audio) continue;
            String path = file.getPath(), name = file.getName();
            Long rowId = ids.get(path);
            if (rowId == null) ids.put(path, rowId = (long) ids.size() + 1);
            Object[] row = {rowId, path, name, file.length(), (long) probe.duration};
            if (id != null && !id.equals(String.valueOf(rowId))) continue;
            if (column != null) {
                int c = Arrays.asList(COLUMNS).indexOf(column);
                if (c < 0 || !Arrays.asList(args).contains(String.valueOf(row[c]))) continue;
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<File> files(File dir, List<File> out) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return out;
        Arrays.sort(list);
        for (File f : list) {
            if (f.isDirectory()) files(f, out);
            else out.add(f);
        }
        return out;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every uri, unlike MediaStore, which answers a MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every insert throws, unlike MediaStore, which adds a row and returns its Uri.
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Every update throws, unlike MediaStore, which changes the matching rows.
        throw new UnsupportedOperationException("update");
    }
}
