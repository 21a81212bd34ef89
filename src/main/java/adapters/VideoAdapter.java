/*
 * Binds each VideoItem in the held list to a single row layout, showing the file name and a detail
 * line. Each Row finds its two TextViews once, and onBindViewHolder only fills them from the item
 * at the row's position.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import java.util.ArrayList;

import model.VideoItem;
import utils.ItemViewHelper;

/**
 * One row per video: its name, then its duration and size.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Row> {
    public final Activity activity;
    public final ArrayList<VideoItem> videos;

    public VideoAdapter(Activity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView name, detail;

        public Row(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.video_row_name);
            detail = itemView.findViewById(R.id.video_row_detail);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new Row(activity.getLayoutInflater().inflate(R.layout.item_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        VideoItem video = videos.get(position);
        row.name.setText(video.fileName);
        // Duration goes through formatTime and size through formatSize, in that order, separated
        // by a spaced dot.
        row.detail.setText(ItemViewHelper.formatTime(video.duration) + "  ·  " + ItemViewHelper.formatSize(video.size));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
