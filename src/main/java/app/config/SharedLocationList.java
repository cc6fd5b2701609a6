package app.config;

import java.util.Arrays;
import java.util.List;

/**
 * The weather styles in style_id order: the view class names that AppUtils.createView builds.
 */
public final class SharedLocationList {
    public static final List<String> locations = Arrays.asList(
            "com.torvotra.www.ui.view.comps.weather.Weather0View",
            "com.torvotra.www.ui.view.comps.weather.Weather1View",
            "com.torvotra.www.ui.view.comps.weather.Weather2View",
            "com.torvotra.www.ui.view.comps.weather.Weather3View");
    public static final List<String> items = locations;
}
