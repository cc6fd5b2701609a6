package com.torvotra.www.transport.net.dto;

/**
 * The device's current location, as the cloud API sends it.
 */
public class LocationResp {
    private String city;

    public String getCity() {
        return city;
    }
}
