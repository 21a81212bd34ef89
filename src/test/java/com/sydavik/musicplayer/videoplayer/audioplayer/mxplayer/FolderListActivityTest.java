/*
 * Drives the folder list screen under Robolectric against real media files. Each test copies
 * ffmpeg-made clips into a fresh temp tree, hands that tree to HostMedia and starts the activity
 * with a video MEDIA_TYPE extra. It then works the toolbar menu, tabs, taps, long-press sheets and
 * dialogs, and checks the static folderList, the views, the started intents and the saved
 * preferences. names() gives the index order of FolderListActivity.folderList, and folder() and
 * cell() reuse that index, so they assume the recycler's children sit in the same order as the
 * list. setUp resets the static screen flags because they outlive each activity.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.HostMedia;
import model.FolderInfo;
import model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
    /**
     * Holds the generated source clips for the whole class; tmp below is new for every test, so
     * each test copies from here into a clean tree.
     */
    @ClassRule public static TemporaryFolder media = new TemporaryFolder();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * song doubles as the done flag that setUp checks before building the clips.
     */
    static File oneSecond, twoSeconds, song;
    File root;

    @Before
    public void setUp() throws Exception {
        // Only the first test of the class builds the clips; clip is given 1 and 2 as lengths, and
        // the 3000 ms Movies total checked later depends on them.
        if (song == null) {
            oneSecond = VideoTestKit.clip(media.getRoot(), "one.mp4", 1);
            twoSeconds = VideoTestKit.clip(media.getRoot(), "two.mp4", 2);
            song = new File(media.getRoot(), "song.mp3");
            // ffmpeg's lavfi sine source writes a one-second tone, the mp3 extension picks the
            // output format, and any exit code other than 0 fails setUp.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "sine=d=1", song.getPath()).start().waitFor());
        }
        root = tmp.getRoot();
        // Every test starts from this layout: two videos in Movies, one in Clips and one audio
        // file in Music, so video mode must list two folders and audio mode one.
        copy(oneSecond, "Movies/a.mp4");
        copy(twoSeconds, "Movies/b.mp4");
        copy(oneSecond, "Clips/c.mp4");
        copy(song, "Music/s.mp3");
        // Runs after the copies, since the assertions expect every file already under root to be
        // found by the activity.
        HostMedia.install(root);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // These statics survive from earlier tests and activities, so each test is put back into
        // video mode with the grid layout.
        FolderListActivity.isVideoMode = true;
        FolderListActivity.isListLayout = false;
    }

    /**
     * Copies a source clip to a path relative to root, creating the parent folders; Files.copy
     * throws if the target already exists.
     */
    File copy(File from, String to) throws Exception {
        File file = new File(root, to);
        file.getParentFile().mkdirs();
        Files.copy(from.toPath(), file.toPath());
        return file;
    }

    /**
     * Takes the activity through create, start and resume with the video extra, then lets queued
     * main-looper work finish so the folder query has filled folderList.
     */
    static FolderListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderListActivity.class).putExtra("MEDIA_TYPE", "video");
        FolderListActivity activity = Robolectric.buildActivity(FolderListActivity.class, intent).setup().get();
        VideoTestKit.idle();
        return activity;
    }

    /**
     * Folder names in list order; the index of a name here is what folder() and cell() use.
     */
    static List<String> names() {
        List<String> names = new ArrayList<>();
        for (FolderInfo folder : FolderListActivity.folderList) names.add(folder.name);
        return names;
    }

    static FolderInfo folder(String name) {
        // indexOf gives -1 for an absent name, which makes get throw, so a missing folder fails
        // the test at once.
        return FolderListActivity.folderList.get(names().indexOf(name));
    }

    static void menu(FolderListActivity a, int id) {
        // Runs a toolbar menu item by id; the assert fails when no item handles it.
        assertTrue(a.toolbar.getMenu().performIdentifierAction(id, 0));
        VideoTestKit.idle();
    }

    static View cell(FolderListActivity a, String name) {
        // Uses the list index as the child index, so every folder is expected to be laid out, and
        // in list order.
        return a.folderRecycler.getChildAt(names().indexOf(name));
    }

    /**
     * Sends a down and an up at the cell's centre with ms of looper time between them: 0 acts as a
     * tap, and the 700 used by sheet() as a long press.
     */
    static void press(FolderListActivity a, String name, long ms) {
        View cell = cell(a, name);
        // A cell with left 0 and width 360 gives x = 0 + 180 = 180.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        VideoTestKit.touch(a.folderRecycler, MotionEvent.ACTION_DOWN, x, y);
        VideoTestKit.idleFor(ms);
        VideoTestKit.touch(a.folderRecycler, MotionEvent.ACTION_UP, x, y);
        VideoTestKit.idle();
    }

    // long press on a folder, then the sheet item with this title
    static void sheet(FolderListActivity a, String folder, String item) {
        press(a, folder, 700);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View content = sheet.getWindow().getDecorView();
        assertNotNull(VideoTestKit.findText(content, folder));
        VideoTestKit.findText(content, item).performClick();
        VideoTestKit.idle();
        // The sheet must close by itself after any item, before the caller reads the item's own
        // dialog.
        assertFalse(sheet.isShowing());
    }

    /**
     * Depth-first search for the first view of the given type, root included; returns null when
     * none matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void videoFoldersShowOnceWithTotalsInThreeColumns() throws Exception {
        FolderListActivity a = start();
        assertEquals("Video Folders", a.toolbar.getTitle().toString());
        // Music is left out in video mode, and Clips comes before Movies.
        assertEquals(List.of("Clips", "Movies"), names());
        FolderInfo movies = folder("Movies");
        assertEquals(2, movies.fileCount);
        assertEquals(1, folder("Clips").fileCount);
        // Folder totals are sums over its files: the size adds the two source lengths, and the
        // duration is 1 s + 2 s = 3000 ms with 300 ms of slack.
        assertEquals(oneSecond.length() + twoSeconds.length(), movies.totalSize);
        assertEquals(3000, movies.totalDuration, 300);
        assertEquals(new File(root, "Movies").getPath(), movies.path);
        assertTrue(a.folderRecycler.getLayoutManager() instanceof GridLayoutManager);
        View first = cell(a, "Clips"), second = cell(a, "Movies");
        assertEquals(first.getTop(), second.getTop());
        // Side by side in one row: the second cell starts where the first ends, within half a
        // column; a 1080 px recycler has 360 px columns and 180 px of slack.
        assertEquals(first.getRight(), second.getLeft(), a.folderRecycler.getWidth() / 3 / 2);
        // Each cell is about a third of the width: with 1080 px that is 360 ± 108.
        assertEquals(a.folderRecycler.getWidth() / 3, first.getWidth(), a.folderRecycler.getWidth() / 10);
        assertNotNull(VideoTestKit.findText(second, "2 files"));
        assertEquals(View.GONE, a.findViewById(R.id.empty_message).getVisibility());

        // Emptying both video folders and refreshing must clear the list and swap the recycler for
        // the empty message.
        for (String path : new String[]{"Movies/a.mp4", "Movies/b.mp4", "Clips/c.mp4"}) new File(root, path).delete();
        menu(a, R.id.action_refresh);
        assertTrue(FolderListActivity.folderList.isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_message).getVisibility());
        assertEquals(View.GONE, a.folderRecycler.getVisibility());
    }

    @Test
    public void audioTabAndMenuSwitchTheFoldersAndTheDot() {
        FolderListActivity a = start();
        ViewGroup dots = a.findViewById(R.id.indicator);
        // A click on index 1 of tabLayout must switch to audio folders and move the selected page
        // dot.
        FolderListActivity.tabLayout.f(1).h.performClick();
        VideoTestKit.idle();
        assertEquals("Audio Folders", a.toolbar.getTitle().toString());
        assertEquals(List.of("Music"), names());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // The toolbar's video and audio items must do the same switch as the tabs, dot included.
        menu(a, R.id.action_video);
        assertEquals("Video Folders", a.toolbar.getTitle().toString());
        assertEquals(List.of("Clips", "Movies"), names());
        assertTrue(dots.getChildAt(0).isSelected());

        menu(a, R.id.action_audio);
        assertEquals(List.of("Music"), names());
        assertTrue(dots.getChildAt(1).isSelected());
    }

    @Test
    public void aViewStartWithoutExtrasAndOkResultsFollowTheSelectedTab() {
        // A VIEW intent with a file URI and no MEDIA_TYPE extra still opens in video mode.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(root, "Movies/a.mp4")))
                .setClass(RuntimeEnvironment.getApplication(), FolderListActivity.class);
        FolderListActivity a = Robolectric.buildActivity(FolderListActivity.class, view).setup().get();
        VideoTestKit.idle();
        assertEquals("Video Folders", a.toolbar.getTitle().toString());
        // coming back from a folder requeries the media of the tab that is shown
        FolderListActivity.tabLayout.f(1).h.performClick();
        a.onActivityResult(1002, Activity.RESULT_OK, null);
        assertEquals(List.of("Music"), names());
        FolderListActivity.tabLayout.f(0).h.performClick();
        a.onActivityResult(1002, Activity.RESULT_OK, null);
        assertEquals(List.of("Clips", "Movies"), names());
    }

    @Test
    public void listGridToggleIsRememberedByTheNextStart() {
        FolderListActivity a = start();
        menu(a, R.id.action_layoutchange);
        assertTrue(FolderListActivity.isListLayout);
        assertFalse(a.folderRecycler.getLayoutManager() instanceof GridLayoutManager);
        // The menu icon shows the mode the user can switch to: the grid icon while in list layout,
        // the list icon while in grid.
        assertEquals(R.drawable.grid, shadowOf(a.layoutMenuItem.getIcon()).getCreatedFromResId());
        View first = cell(a, "Clips"), second = cell(a, "Movies");
        assertTrue(second.getTop() >= first.getBottom());
        // The choice is stored under listlayoutBool in the mypref preferences.
        assertTrue(a.getSharedPreferences("mypref", 0).getBoolean("listlayoutBool", false));

        // Clearing the static flag means the next start can only get list layout from the stored
        // preference.
        FolderListActivity.isListLayout = false;
        FolderListActivity next = start();
        assertFalse(next.folderRecycler.getLayoutManager() instanceof GridLayoutManager);

        menu(next, R.id.action_layoutchange);
        assertTrue(next.folderRecycler.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(R.drawable.listicon, shadowOf(next.layoutMenuItem.getIcon()).getCreatedFromResId());
        assertFalse(next.getSharedPreferences("mypref", 0).getBoolean("listlayoutBool", true));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tapOpensTheFolderAndOkResultRequeries() throws Exception {
        FolderListActivity a = start();
        // A zero-length press is a tap, which must start VideoListActivity for a result, with the
        // folder's files as a serializable list.
        press(a, "Movies", 0);
        Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<VideoItem> items = (ArrayList<VideoItem>) opened.getSerializableExtra("FOLDER_ITEMS");
        assertEquals(2, items.size());
        assertEquals(new File(root, "Movies/a.mp4").getPath(), items.get(0).path);
        assertEquals("a.mp4", items.get(0).fileName);

        // A file added after opening is only picked up on an OK result: CANCELED keeps the count
        // at 2, and OK requeries to 3.
        copy(oneSecond, "Movies/d.mp4");
        shadowOf(a).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals(2, folder("Movies").fileCount);
        shadowOf(a).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals(3, folder("Movies").fileCount);
    }

    @Test
    public void longPressPropertiesAndRenameMoveTheFiles() {
        FolderListActivity a = start();
        sheet(a, "Movies", "Properties");
        Dialog properties = ShadowDialog.getLatestDialog();
        // Properties shows the file count, and as the location the folder's parent, root.
        assertEquals("2", ((TextView) properties.findViewById(R.id.no_of_files)).getText().toString());
        assertEquals(root.getPath(), ((TextView) properties.findViewById(R.id.file_location)).getText().toString());
        properties.findViewById(R.id.ok_button).performClick();
        assertFalse(properties.isShowing());

        sheet(a, "Movies", "Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog's text field is found by type among the dialog's views.
        EditText input = find(rename.getWindow().getDecorView(), EditText.class);
        input.setText("Films");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        VideoTestKit.idle();
        assertFalse(rename.isShowing());
        // Rename moves the folder on disk and updates both the folder entry and the item paths.
        assertTrue(new File(root, "Films/a.mp4").exists());
        assertFalse(new File(root, "Movies").exists());
        FolderInfo films = folder("Films");
        assertEquals(new File(root, "Films").getPath(), films.path);
        // folderSongs is read with the folderList index, so the two lists must stay in step.
        VideoItem moved = FolderListActivity.folderSongs.get(names().indexOf("Films")).get(0);
        assertEquals(new File(root, "Films/a.mp4").getPath(), moved.path);
        assertTrue(new File(moved.path).exists());
    }

    @Test
    public void deleteRemovesTheAudioFolderAndItsFiles() {
        FolderListActivity a = start();
        FolderListActivity.tabLayout.f(1).h.performClick();
        VideoTestKit.idle();
        // The Delete item opens a confirmation whose positive button removes the files; with the
        // only audio folder gone, the list is empty.
        sheet(a, "Music", "Delete");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(VideoTestKit.findText(confirm.getWindow().getDecorView(), "Delete"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        VideoTestKit.idle();
        assertFalse(new File(root, "Music/s.mp3").exists());
        assertTrue(FolderListActivity.folderList.isEmpty());
    }

    @Test
    public void featureCardsOpenTheirOwnDemoVideo() {
        FolderListActivity a = start();
        // Expected last path segments of the video URI each feature screen is built with, first
        // card first.
        String[] ids = {"2131755047", "2131755048"};
        View[] cards = {a.constraintSongOne, a.constraintSongTwo};
        for (int i = 0; i < 2; i++) {
            cards[i].performClick();
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(FeaturesViewActivity.class.getName(), opened.getComponent().getClassName());
            // The song extra is the card's 1-based number.
            assertEquals(i + 1, opened.getIntExtra("song", 0));
            FeaturesViewActivity features = Robolectric.buildActivity(FeaturesViewActivity.class, opened).setup().get();
            assertEquals(ids[i], features.videoUri.getLastPathSegment());
        }
    }

    @Test
    public void backAsksBeforeExitingAndClosingDismissesTheDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderListActivity.class).putExtra("MEDIA_TYPE", "video");
        ActivityController<FolderListActivity> controller = Robolectric.buildActivity(FolderListActivity.class, intent).setup();
        FolderListActivity a = controller.get();
        // Back never finishes directly: it opens the exit dialog, whose no button only dismisses
        // it.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        // The same dialog object is clicked again, so the second back press is expected to show
        // that instance rather than a new one.
        a.onBackPressed();
        exit.findViewById(R.id.buttonOk).performClick();
        assertTrue(a.isFinishing());
        // closing in grid mode saves the position and dismisses the open dialog
        controller.pause().stop().destroy();
        assertFalse(exit.isShowing());
    }

    @Test
    public void menuSharesRatesToastsSearchesAndHomeCloses() {
        FolderListActivity a = start();
        // Store page used both in the share text and as the rate-us web target.
        String page = "play.google.com/store/apps/details?id=" + a.getPackageName();
        menu(a, R.id.action_share);
        // Share goes through a chooser, so the plain-text SEND intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        assertEquals("Download " + a.getString(R.string.app_name) + " Play store app link: \nhttps://" + page, send.getStringExtra(Intent.EXTRA_TEXT));

        // no store app: the web page opens; with one, the market link
        shadowOf(a.getApplication()).checkActivities(true);
        // With checkActivities on, startActivity throws when nothing resolves; this viewer entry
        // first makes the web URL resolvable, then the market URL.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = app.activityInfo.name = "viewer";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + page)), app);
        menu(a, R.id.action_rate_us);
        assertEquals("https://" + page, shadowOf(a).getNextStartedActivity().getDataString());
        String market = "market://details?id=" + a.getPackageName();
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), app);
        // Once the market URL resolves, it is chosen over the web page.
        menu(a, R.id.action_rate_us);
        assertEquals(market, shadowOf(a).getNextStartedActivity().getDataString());

        // These three items only show a toast with the matching text.
        int[] ids = {R.id.action_refresh, R.id.action_network_stream, R.id.action_view};
        String[] toasts = {"Refreshing", "Network Stream", "View"};
        for (int i = 0; i < 3; i++) {
            menu(a, ids[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        menu(a, R.id.action_search);
        assertEquals(VideoSearchResultsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the toolbar's up arrow is Home
        for (int i = 0; i < a.toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the navigation button must be among them.
            if (a.toolbar.getChildAt(i) instanceof ImageButton) a.toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
    }
}
