/*
 * Binds each FolderInfo in the held list to a cell that shows its name, a pluralised file count,
 * and total size and duration. The cell layout is chosen when each holder is created, from the
 * static FolderListActivity.isListLayout flag. Holders look up their three TextViews once, so
 * binding only sets text.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import java.util.ArrayList;

import model.FolderInfo;
import utils.ItemViewHelper;

/**
 * One grid cell or list row per folder: its name, file count, total size and duration.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Cell> {
    /**
     * Used only for its LayoutInflater, so inflated cells take the activity's theme.
     */
    public final FolderListActivity activity;
    public final ArrayList<FolderInfo> folders;

    public FolderAdapter(FolderListActivity activity, ArrayList<FolderInfo> folders) {
        this.activity = activity;
        this.folders = folders;
    }

    public static class Cell extends RecyclerView.ViewHolder {
        public final TextView name, count, detail;

        public Cell(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.folder_name);
            count = itemView.findViewById(R.id.folder_count);
            detail = itemView.findViewById(R.id.folder_detail);
        }
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        // the layout is chosen when the adapter is rebuilt after a list/grid toggle
        int layout = FolderListActivity.isListLayout ? R.layout.item_folder_row : R.layout.item_folder_cell;
        // Passing false lets RecyclerView attach the cell itself, while the parent still supplies
        // layout params.
        return new Cell(activity.getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        FolderInfo folder = folders.get(position);
        cell.name.setText(folder.name);
        // Singular only for exactly one: 1 gives "1 file", while 0 and 2 give "0 files" and "2
        // files".
        cell.count.setText(folder.fileCount + (folder.fileCount == 1 ? " file" : " files"));
        cell.detail.setText(ItemViewHelper.formatSize(folder.totalSize) + " · " + ItemViewHelper.formatDuration(folder.totalDuration));
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list the adapter holds, so the list must not change
        // without a notify call.
        return folders.size();
    }
}
