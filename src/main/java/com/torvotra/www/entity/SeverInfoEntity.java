package com.torvotra.www.entity;

/**
 * What the phone app needs to reach this TV's LAN server; shown as JSON in the bind QR code.
 */
public class SeverInfoEntity {
    private String name;
    private String ip;
    private int port;

    public SeverInfoEntity(String name, String ip, int port) {
        this.name = name;
        this.ip = ip;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
