package com.ralmeren.ioscolorwidgets.modelclass;

/**
 * One image of the device's picture list: its file path and display name.
 */
public class PhotoModel {
    private final String filePath;
    private final String name;

    public PhotoModel(String filePath, String name) {
        this.filePath = filePath;
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }
}
