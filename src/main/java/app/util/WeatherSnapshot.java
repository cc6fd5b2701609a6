/*
 * Pairs a weather response with the millisecond wall-clock time at which the snapshot was built.
 */
package app.util;

import com.torvotra.www.transport.net.dto.WeatherResp;

public final class WeatherSnapshot {
    public final WeatherResp weather;
    public final long timestamp;

    public WeatherSnapshot(WeatherResp weatherResp) {
        this.weather = weatherResp;
        this.timestamp = System.currentTimeMillis();
    }
}
