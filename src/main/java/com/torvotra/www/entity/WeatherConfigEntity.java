package com.torvotra.www.entity;

/**
 * The weather component: style_id indexes SharedLocationList.locations (-1 = no weather view),
 * and the chosen city by its country, region and city names.
 */
public class WeatherConfigEntity extends ComponentConfigEntity {
    private int style_id = -1;
    private String country_name;
    private String region_name;
    private String city_name;

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
