package com.torvotra.www.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One album folder under the screen saver folder: its name, whether it is the selected album, and
 * the paths of its images (newest first).
 */
public class AlbumEntity {
    private String name;
    private boolean choose;
    private List<String> imagePaths = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }
}
