package com.torvotra.www.transport.net.dto;

/**
 * The app's links, as the cloud API sends them: the privacy policy, the user agreement and the
 * phone app's download page.
 */
public class AppUrlsResp {
    private String privacy_policy_url;
    private String user_agreement_url;
    private String app_download_url;

    public String getPrivacy_policy_url() {
        return privacy_policy_url;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getApp_download_url() {
        return app_download_url;
    }
}
