/*
 * Runs one end-to-end search scenario over five clips in two folders under a temporary root, set
 * up as host media before VideoSearchResultsActivity starts with no extras. The test checks that
 * an empty query lists every clip, that a query matches names regardless of case, that tapping a
 * result opens the player with that result's own folder sorted and indexed, and that an unmatched
 * query shows the empty view.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import static com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import host.HostMedia;
import model.VideoItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchResultsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void typingFiltersAllFoldersAndTapPlaysWithinFolder() throws Exception {
        File camera = new File(tmp.getRoot(), "Camera"), movies = new File(tmp.getRoot(), "Movies");
        clip(camera, "zoo.mp4", 1);
        clip(camera, "Holiday2.mp4", 1);
        clip(camera, "beach.mp4", 1);
        clip(movies, "holiday.mp4", 1);
        clip(movies, "film.mp4", 1);
        HostMedia.install(tmp.getRoot());
        VideoSearchResultsActivity activity = Robolectric.setupActivity(VideoSearchResultsActivity.class);
        ListView list = activity.findViewById(R.id.search_list);
        // With no query typed, all five clips from both folders are listed.
        assertEquals(5, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.search_input)).setText("HOLI");
        idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Holiday2.mp4", activity.searchResults.get(0).item.fileName);
        assertEquals("holiday.mp4", activity.searchResults.get(1).item.fileName);

        // The Camera folder sorts as beach, Holiday2, zoo, so the player opens at 1 of that folder.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        // The player is started for a result with request code 100.
        assertEquals(100, play.requestCode);
        assertEquals(VideoViewActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals(1, play.intent.getIntExtra("ITEM_POSITION", -1));
        ArrayList<?> folder = (ArrayList<?>) play.intent.getSerializableExtra("FOLDER_ITEMS");
        // Only the tapped result's own folder goes to the player: Camera's three clips, not all
        // five.
        assertEquals(3, folder.size());
        assertEquals(new File(camera, "Holiday2.mp4").getPath(), ((VideoItem) folder.get(1)).path);

        ((EditText) activity.findViewById(R.id.search_input)).setText("nothing");
        // This is checked without idling, so the adapter has already changed by the time setText
        // returns.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.search_empty).getVisibility());
    }
}
