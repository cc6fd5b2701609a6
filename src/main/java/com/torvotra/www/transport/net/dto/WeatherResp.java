/*
 * Holds one weather reply, which ApiClient's Gson fills by matching JSON keys to these field
 * names: place, condition text and code, and current, highest and lowest temperatures as whole
 * numbers.
 */
package com.torvotra.www.transport.net.dto;

/**
 * The current weather of one city, as the cloud API sends it.
 */
public class WeatherResp {
    private String location;
    private String condition_text;
    private int condition_code;
    private int temp_c;
    private int maxtemp_c;
    private int mintemp_c;

    public String getLocation() {
        return location;
    }

    public String getCondition_text() {
        return condition_text;
    }

    public int getCondition_code() {
        return condition_code;
    }

    public int getTemp_c() {
        return temp_c;
    }

    public int getMaxtemp_c() {
        return maxtemp_c;
    }

    public int getMintemp_c() {
        return mintemp_c;
    }
}
