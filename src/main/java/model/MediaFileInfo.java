package model;

/**
 * The texts shown by the media file properties dialog, each already formatted.
 */
public class MediaFileInfo {
    public String fileName;
    public String location;
    public String duration;
    public String size;
    /**
     * These are plain strings: nothing here parses or checks them.
     */
    public String resolution;
}
