package com.torvotra.www.transport.lan.dto;

/**
 * A LAN request that names one album.
 */
public class NameReq {
    private String name;

    public String getName() {
        return name;
    }
}
