package com.torvotra.www.transport.lan.dto;

/**
 * A LAN request to rename the album name to newName.
 */
public class NewNameReq {
    private String name;
    private String newName;

    public String getName() {
        return name;
    }

    public String getNewName() {
        return newName;
    }
}
