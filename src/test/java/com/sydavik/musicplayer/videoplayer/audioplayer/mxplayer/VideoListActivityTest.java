/*
 * Drives VideoListActivity under Robolectric against a temporary Movies folder. The folder holds
 * two ffmpeg-made clips and one sine-tone audio file, which reach the activity as the FOLDER_ITEMS
 * extra. Before each test, openFolder sets the temporary root up as host media, starts the
 * activity and drains the main looper before anything reads the recycler. Most tests reach a row's
 * sheet through menu(), which long-presses the row and clicks an entry in the newest dialog. The
 * tests check the sorted rows and the player intent, properties and share, delete behind the
 * storage permission, and the rename rules.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import host.HostMedia;
import host.HostMediaInfo;
import model.VideoItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import utils.ItemViewHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * These three fields are set again by openFolder before every test, so no test sees another's
     * files or activity.
     */
    File movies;
    VideoListActivity activity;
    RecyclerView recycler;

    @Before
    public void openFolder() throws Exception {
        movies = new File(tmp.getRoot(), "Movies");
        // The intent lists b, A, c, while the list shows A, b, c, so the row order checks show
        // that the activity sorts rather than keeping the intent order.
        clip(movies, "b.mp4", 1);
        clip(movies, "A.mp4", 1);
        // A sound file too: an audio folder opens this list as well.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "sine=duration=1",
                new File(movies, "c.m4a").getPath()).inheritIO().start().waitFor());
        ArrayList<VideoItem> items = new ArrayList<>();
        for (String name : new String[]{"b.mp4", "A.mp4", "c.m4a"}) {
            File f = new File(movies, name);
            VideoItem item = new VideoItem(1000, f.getPath(), name);
            // The size is taken from the real file, so the formatted size the activity shows can
            // be compared with one the test formats from the same file.
            item.size = f.length();
            item.folderPath = movies.getPath();
            item.folderName = "Movies";
            items.add(item);
        }
        // The temporary root is set up as host media before the activity is built, so anything the
        // activity looks up while starting sees these files.
        HostMedia.install(tmp.getRoot());
        HostMediaInfo.registerFolder(tmp.getRoot());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("FOLDER_ITEMS", items);
        activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // Binding posted to the main looper runs here, before the recycler's children are read.
        idle();
        recycler = activity.findViewById(R.id.video_recycler);
    }

    /**
     * This reads by child index, not by adapter position; it matches only while every row is laid
     * out, which the three-row count check confirms.
     */
    String rowText(int row, int id) {
        return ((TextView) recycler.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The vertical centre of a row, used as the y of synthetic touches; x stays at 20 px inside
     * the row.
     */
    float rowY(int row) {
        View child = recycler.getChildAt(row);
        return (child.getTop() + child.getBottom()) / 2f;
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    // Long-presses a row and picks an entry of its sheet.
    void menu(int row, String entry) {
        touch(recycler, MotionEvent.ACTION_DOWN, 20, rowY(row));
        // Advancing the looper clock by 1000 ms between down and up lets the long-press timeout
        // fire, so the sheet opens instead of a tap being delivered.
        idleFor(1000);
        touch(recycler, MotionEvent.ACTION_UP, 20, rowY(row));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // If the entry is absent, findText returns null and the click throws, which fails the
        // test.
        findText(sheet.getWindow().getDecorView(), entry).performClick();
        idle();
    }

    @Test
    public void listShowsSortedVideosAndTapOpensPlayer() {
        assertEquals(3, recycler.getChildCount());
        assertEquals("A.mp4", rowText(0, R.id.video_row_name));
        assertEquals("b.mp4", rowText(1, R.id.video_row_name));
        assertEquals("c.m4a", rowText(2, R.id.video_row_name));
        String size = ItemViewHelper.formatSize(new File(movies, "b.mp4").length()).toString();
        // The detail line is the duration, then "  ·  ", then the formatted size; the one-second
        // clip gives 00:01.
        assertEquals("00:01  ·  " + size, rowText(1, R.id.video_row_detail));
        // The activity has already set RESULT_OK just by opening.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Down and up with no idle between them make a tap, which opens the player for row 1.
        touch(recycler, MotionEvent.ACTION_DOWN, 20, rowY(1));
        touch(recycler, MotionEvent.ACTION_UP, 20, rowY(1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // Index 1 names b.mp4 in the list that is passed on, so the list handed to the player is
        // the sorted one the rows show.
        assertEquals(1, play.getIntExtra("ITEM_POSITION", -1));
        ArrayList<?> list = (ArrayList<?>) play.getSerializableExtra("FOLDER_ITEMS");
        assertEquals("b.mp4", ((VideoItem) list.get(1)).fileName);
    }

    @Test
    public void propertiesAndShareDescribeTheVideo() {
        menu(0, "Properties");
        Dialog d = ShadowDialog.getLatestDialog();
        // The title is the file name without its extension.
        assertEquals("A", text(d, R.id.dialog_title));
        assertEquals("A.mp4", text(d, R.id.file_name));
        assertEquals(movies.getPath(), text(d, R.id.file_location));
        assertEquals("00:01", text(d, R.id.file_duration));
        assertEquals(ItemViewHelper.formatSize(new File(movies, "A.mp4").length()), text(d, R.id.file_size));
        // 160×120 is the testsrc size that clip() encodes.
        assertEquals("160×120", text(d, R.id.file_resolution));

        menu(1, "Share");
        // The started intent carries the real send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // the stream is the file's content:// link, which another app can open
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The _data column of the content URI maps back to the file path on disk.
        try (Cursor row = activity.getContentResolver().query(stream, new String[]{"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(new File(movies, "b.mp4").getPath(), row.getString(0));
        }
        // The share text begins with the file name and the app name, each followed by a newline.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("b.mp4\n" + activity.getString(R.string.app_name) + "\n"));

        // a file removed meanwhile: the retriever refuses it, as a phone's does, and the user is told
        File gone = new File(movies, "A.mp4");
        assertTrue(gone.delete());
        // Registering an exception makes the shadow retriever throw for this path, as a real
        // device does for a missing file.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(gone.getPath()), new IllegalArgumentException(gone + " does not exist"));
        menu(0, "Properties");
        assertEquals("Can't read A.mp4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksForWriteThenRemovesFileAndRow() {
        // Without the storage permission the one that is checked is requested, and nothing is deleted.
        menu(2, "Delete");
        // Exactly one permission is requested.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(new File(movies, "c.m4a").exists());

        // Permissions are granted on the application, which is where the activity's checks read
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(2, "Delete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second Delete asks for confirmation first; only the positive button removes the
        // file.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(movies, "c.m4a").exists());
        // The backing list and the laid-out rows both drop to two.
        assertEquals(2, activity.videoList.size());
        assertEquals(2, recycler.getChildCount());
        assertEquals("Deleted: c.m4a", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameKeepsExtensionAndUpdatesPath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(0, "Rename");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit box shows the name without its extension, so it is found by the exact text "A".
        EditText input = (EditText) findText(dialog.getWindow().getDecorView(), "A");
        // A taken name and an empty one leave the dialog open with the error.
        input.setText("b");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("File name already exists", input.getError().toString());
        // A name made only of spaces counts as invalid, not as empty after trimming to a taken
        // name.
        input.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid input", input.getError().toString());
        assertTrue(dialog.isShowing());

        // With the .mp4 kept, "Alpha" becomes Alpha.mp4.
        input.setText("Alpha");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        File renamed = new File(movies, "Alpha.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(movies, "A.mp4").exists());
        VideoItem item = activity.videoList.get(0);
        assertEquals("Alpha.mp4", item.fileName);
        // Title and file name both take the full new name with its extension.
        assertEquals("Alpha.mp4", item.title);
        assertEquals(renamed.getPath(), item.path);
        assertEquals("Alpha.mp4", rowText(0, R.id.video_row_name));

        // a name without an extension is edited whole
        File plain = new File(movies, "c");
        // The file is renamed on disk and the list item is patched by hand, so the activity sees
        // an extensionless file without reloading.
        assertTrue(new File(movies, "c.m4a").renameTo(plain));
        VideoItem c = activity.videoList.get(2);
        c.fileName = c.title = "c";
        c.path = plain.getPath();
        menu(2, "Rename");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no extension, the whole name "c" is put in the box.
        input = (EditText) findText(dialog.getWindow().getDecorView(), "c");
        input.setText("tone");
        // No idle follows, so the rename and the item update happen inside the click itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(new File(movies, "tone").exists());
        // c is the same object held in videoList, so this shows it was changed in place.
        assertEquals("tone", c.fileName);
    }
}
