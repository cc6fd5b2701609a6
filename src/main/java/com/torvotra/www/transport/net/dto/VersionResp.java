package com.torvotra.www.transport.net.dto;

/**
 * The latest release, as the cloud API sends it. force_update 1 means the update can't be
 * skipped.
 */
public class VersionResp {
    private String version;
    private String update_log;
    private int force_update;
    private long version_code;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public int getForce_update() {
        return force_update;
    }

    public long getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }
}
