package com.torvotra.www.transport.lan.dto;

import java.util.List;

/**
 * A LAN request to delete images of the album name; image_list holds file names inside the album.
 */
public class DeleteAlbumImagesReq {
    private String name;
    private List<String> image_list;

    public String getName() {
        return name;
    }

    public List<String> getImage_list() {
        return image_list;
    }
}
