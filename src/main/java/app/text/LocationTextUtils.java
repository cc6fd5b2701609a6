package app.text;

import android.text.TextUtils;

import com.torvotra.www.entity.LocationEntity;

/**
 * Labels of a location: country, region and city in that order, empty parts left out.
 */
public final class LocationTextUtils {
    private LocationTextUtils() {
    }

    public static String formatLocation(LocationEntity location) {
        return joinNames(new String[]{location.getCountry(), location.getProvince(), location.getCity()});
    }

    /**
     * Gives "" when every part is null or empty.
     */
    public static String joinNames(String[] names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }
}
