/*
 * Opens the video player for a tapped search result, passing the result's whole folder list and
 * its index within it.
 */
package ads.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoSearchResultsActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {

    public final VideoSearchResultsActivity activity;

    public SearchResultClickListener(VideoSearchResultsActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, VideoViewActivity.class);
        // position indexes the search results; each result supplies its own index inside its
        // folder and the key that selects that folder's item list.
        intent.putExtra("ITEM_POSITION", activity.searchResults.get(position).positionInFolder);
        intent.putExtra("FOLDER_ITEMS", activity.folderItems.get(activity.searchResults.get(position).folderKey));
        activity.startActivityForResult(intent, 100);
    }
}
