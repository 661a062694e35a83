package com.quararex.mcommon.support.image.selector;

/**
 * A folder that holds images: its path, name, first image (shown as its cover) and number of images.
 */
public class ImageFolder {

    private String dir;
    private String name;
    private String firstImagePath;
    private int count;

    public ImageFolder(String dir, String firstImagePath, int count) {
        this.dir = dir;
        int slash = dir.lastIndexOf('/');
        this.name = slash >= 0 ? dir.substring(slash + 1) : dir;
        this.firstImagePath = firstImagePath;
        this.count = count;
    }

    public String getDir() {
        return dir;
    }

    public String getName() {
        return name;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getCount() {
        return count;
    }
}
