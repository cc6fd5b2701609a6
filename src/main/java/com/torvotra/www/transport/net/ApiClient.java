package com.torvotra.www.transport.net;

import com.google.gson.Gson;
import com.torvotra.www.MainApplication;
import com.torvotra.www.R;
import com.torvotra.www.transport.ResponseDto;
import com.torvotra.www.transport.net.dto.AppUrlsResp;
import com.torvotra.www.transport.net.dto.LocationResp;
import com.torvotra.www.transport.net.dto.VersionResp;
import com.torvotra.www.transport.net.dto.WeatherResp;
import com.torvotra.www.ui.activity.MainActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.dialog.update.VersionCheckCallback;
import app.media.RequestHelper;
import requests.RequestCallback;

/**
 * The cloud API. Each call runs in the background and ends on the main thread in the callback's
 * onSuccess, with the reply's data as the named DTO, or in onError.
 */
public final class ApiClient implements ResultCallback {
    public static final Gson gson = new Gson();

    /**
     * The API's address, ending in '/'. Read from the api_base_url setting when first needed.
     */
    public static String baseUrl;

    public final ResultCallback callback;
    public final Class<?> dataType;

    public ApiClient(ResultCallback callback, Class<?> dataType) {
        this.callback = callback;
        this.dataType = dataType;
    }

    public static String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = MainApplication.appContext.getString(R.string.api_base_url);
        }
        return baseUrl;
    }

    /**
     * The privacy policy, user agreement and phone app links: an AppUrlsResp.
     */
    public static void fetchAppUrls(ResultCallback callback) {
        request("api/app-urls", AppUrlsResp.class, callback);
    }

    /**
     * The current weather of a city, by its name: a WeatherResp. An unknown city ends in onError.
     */
    public static void fetchWeather(String city, ResultCallback callback) {
        request("api/weather?city=" + URLEncoder.encode(city == null ? "" : city, StandardCharsets.UTF_8), WeatherResp.class, callback);
    }

    /**
     * The device's current location: a LocationResp.
     */
    public static void fetchLocation(ResultCallback callback) {
        request("api/location", LocationResp.class, callback);
    }

    /**
     * The latest release: a VersionResp.
     */
    public static void fetchVersion(ResultCallback callback) {
        request("api/version", VersionResp.class, callback);
    }

    /**
     * Opens the update dialog over the activity when the cloud has a newer version than this app.
     */
    public static void checkVersion(MainActivity activity) {
        fetchVersion(new VersionCheckCallback(activity));
    }

    private static void request(String path, Class<?> dataType, ResultCallback callback) {
        RequestHelper.get(getBaseUrl() + path, new RequestCallback(new ApiClient(callback, dataType), ResponseDto.class));
    }

    /**
     * The reply's data arrives as plain JSON values and is read into the DTO here.
     */
    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(gson.fromJson(gson.toJsonTree(data), dataType));
    }

    @Override
    public void onError() {
        callback.onError();
    }
}
