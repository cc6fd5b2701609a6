/*
 * Bundles a whole screensaver for the phone app: the clock, weather and greetings configs, each
 * placed on the grid by its inherited position, and one album with its image paths.
 */
package com.torvotra.www.transport.lan.dto;

import com.torvotra.www.entity.AlbumEntity;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.entity.WeatherConfigEntity;

/**
 * The screensaver as the phone app sends and reads it: the three components and the album. A
 * component left out is null.
 */
public class ScreensaverDto {
    /**
     * Each config carries its own position, so the three are placed independently on the same
     * grid.
     */
    private TimeConfigEntity time_config;
    private WeatherConfigEntity weather_config;
    private GreetingsConfigEntity greetings_config;
    private AlbumEntity album_Info;

    public TimeConfigEntity getTime_config() {
        return time_config;
    }

    /**
     * Stores the given object itself, so later changes to it show through the getter.
     */
    public void setTime_config(TimeConfigEntity time_config) {
        this.time_config = time_config;
    }

    public WeatherConfigEntity getWeather_config() {
        return weather_config;
    }

    public void setWeather_config(WeatherConfigEntity weather_config) {
        this.weather_config = weather_config;
    }

    public GreetingsConfigEntity getGreetings_config() {
        return greetings_config;
    }

    public void setGreetings_config(GreetingsConfigEntity greetings_config) {
        this.greetings_config = greetings_config;
    }

    public AlbumEntity getAlbum_Info() {
        return album_Info;
    }

    public void setAlbum_Info(AlbumEntity album_Info) {
        this.album_Info = album_Info;
    }
}
