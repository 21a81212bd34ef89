/*
 * Orders video items alphabetically by file name, ignoring letter case, for sorting lists.
 */
package ads.ui;

import java.util.Comparator;

import model.VideoItem;

public final class FileNameComparator implements Comparator<VideoItem> {

    @Override
    public int compare(VideoItem first, VideoItem second) {
        return first.fileName.compareToIgnoreCase(second.fileName);
    }
}
