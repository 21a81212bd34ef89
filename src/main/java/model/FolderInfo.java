package model;

/**
 * One folder's totals in the folder list.
 */
public class FolderInfo {
    public String path;
    public String name;
    // The folder's first file is counted here: buildFolders adds one only for the files after it.
    public int fileCount = 1;
    /**
     * Sums over every file in the folder, not averages.
     */
    public long totalSize;
    public long totalDuration;
}
