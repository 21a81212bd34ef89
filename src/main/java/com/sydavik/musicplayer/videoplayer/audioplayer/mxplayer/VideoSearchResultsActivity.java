/*
 * Reads every video row from MediaStore once in loadFolders. The rows are grouped into per-folder
 * lists, indexed in the order each folder is first seen, and each list is sorted as the folder's
 * video list sorts it. filter rebuilds searchResults in place from those lists on each edit of the
 * search box. The ArrayAdapter shows that same list object, so a notify call is enough to refresh
 * it. Each result keeps its folder key and index, which lets SearchResultClickListener reach the
 * right folder list and position.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ads.ui.FileNameComparator;
import ads.ui.SearchResultClickListener;
import model.VideoItem;
import utils.ItemViewHelper;

/**
 * Searches the videos of every folder by file name. Each result knows its folder and its place in
 * that folder, so the player opens on the folder's list.
 */
public class VideoSearchResultsActivity extends Activity {

    // One match: the folder index in folderItems and the index in that folder.
    public static class SearchResult {
        /**
         * Index into folderItems. It is only meaningful for the folderItems built by this
         * activity's loadFolders.
         */
        public int folderKey;
        /**
         * Index after sorting, so it lines up with the order VideoListActivity shows.
         */
        public int positionInFolder;
        public VideoItem item;
    }

    /**
     * Outer index is the folder key. Keys follow the order in which each folder's first row came
     * from the cursor.
     */
    public ArrayList<ArrayList<VideoItem>> folderItems = new ArrayList<>();
    /**
     * Must stay the same object, because the adapter was built on it. filter clears and refills it
     * rather than replacing it.
     */
    public List<SearchResult> searchResults = new ArrayList<>();
    public ArrayAdapter<SearchResult> resultAdapter;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        emptyView = findViewById(R.id.search_empty);
        ListView listView = findViewById(R.id.search_list);
        // Runs before the adapter exists, so the filter("") call below has data to list.
        loadFolders();
        resultAdapter = new ArrayAdapter<SearchResult>(this, R.layout.item_video_row, searchResults) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    // Rows are inflated only when no recycled view is offered. Otherwise the old
                    // row is refilled.
                    row = getLayoutInflater().inflate(R.layout.item_video_row, parent, false);
                }
                // The row shows the file name and, on the detail line, the folder name and
                // formatted duration.
                VideoItem item = getItem(position).item;
                ((TextView) row.findViewById(R.id.video_row_name)).setText(item.fileName);
                ((TextView) row.findViewById(R.id.video_row_detail)).setText(item.folderName + "  ·  " + ItemViewHelper.formatTime(item.duration));
                return row;
            }
        };
        listView.setAdapter(resultAdapter);
        listView.setOnItemClickListener(new SearchResultClickListener(this));
        ((EditText) findViewById(R.id.search_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the full scan over all folders.
                filter(s.toString());
            }
        });
        // An empty query is contained in every name, so at first every video is listed.
        filter("");
    }

    // Groups the video MediaStore rows by folder, each folder sorted as the video list shows it.
    public void loadFolders() {
        ArrayList<String> folderPaths = new ArrayList<>();
        // The column order here fixes the cursor indices below: 0 path, 1 display name, 2 size, 3
        // duration.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_display_name", "_size", "duration"}, null, null, null);
        // A null cursor skips the loop, leaving folderItems empty.
        while (cursor != null && cursor.moveToNext()) {
            // Built from the duration, path and display-name columns. Size and folder are filled
            // in afterwards.
            VideoItem item = new VideoItem(cursor.getInt(3), cursor.getString(0), cursor.getString(1));
            item.size = cursor.getLong(2);
            // Everything before the last slash. "/sdcard/Movies/a.mp4" gives "/sdcard/Movies". A
            // path with no slash gives an empty folder path.
            item.folderPath = item.path.substring(0, Math.max(0, item.path.lastIndexOf('/')));
            // The last segment of the folder path, "Movies" in the example above.
            item.folderName = item.folderPath.substring(item.folderPath.lastIndexOf('/') + 1);
            // Linear lookup in the parallel folderPaths list. A new path gets the next key, and a
            // new empty list is added at that same index.
            int key = folderPaths.indexOf(item.folderPath);
            if (key < 0) {
                key = folderPaths.size();
                folderPaths.add(item.folderPath);
                folderItems.add(new ArrayList<>());
            }
            folderItems.get(key).add(item);
        }
        if (cursor != null) {
            cursor.close();
        }
        // Sorting after grouping, with the video list's comparator, keeps positionInFolder equal
        // to the position the player receives.
        for (ArrayList<VideoItem> folder : folderItems) {
            Collections.sort(folder, new FileNameComparator());
        }
    }

    // Lists the videos whose name contains the query, ignoring case; an empty query lists all.
    public void filter(String query) {
        // Trimmed and lower-cased with Locale.ROOT, so " Cat " matches "MyCAT.mp4" whatever the
        // device language.
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        searchResults.clear();
        // Results come out folder by folder, in key order, and by position within each folder.
        for (int key = 0; key < folderItems.size(); key++) {
            ArrayList<VideoItem> folder = folderItems.get(key);
            for (int i = 0; i < folder.size(); i++) {
                if (folder.get(i).fileName.toLowerCase(Locale.ROOT).contains(wanted)) {
                    SearchResult result = new SearchResult();
                    result.folderKey = key;
                    result.positionInFolder = i;
                    result.item = folder.get(i);
                    searchResults.add(result);
                }
            }
        }
        // Needed after each rebuild, because the list was changed behind the adapter.
        resultAdapter.notifyDataSetChanged();
        // The empty view shows exactly when no name matched.
        emptyView.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
