package model;

import java.io.Serializable;

/**
 * One media file as read from the media store; travels between screens as the FOLDER_ITEMS extra.
 */
public class VideoItem implements Serializable {
    public String path;
    public int duration;
    public long size;
    public String fileName;
    public String title;
    public String folderPath;
    public String folderName;
    /**
     * Every field must stay Serializable to travel in the FOLDER_ITEMS extra.
     */
    public int resumePosition;

    public VideoItem() {
    }

    public VideoItem(int duration, String path, String name) {
        this.duration = duration;
        this.path = path;
        // fileName and title both start as the given name.
        this.fileName = this.title = name;
    }
}
