/*
 * Static lookup from integer ids to fixed Size pairs, filled once when the class loads; findSize
 * reads it.
 */
package app.util;

import android.util.Size;

import java.util.HashMap;

public abstract class ScreenSizes {

    public static final HashMap sizes = new HashMap();

    /**
     * Returns null for an id absent from the table, such as 21; the int is boxed to Integer,
     * matching the keys put below.
     */
    public static Size findSize(int id) {
        return (Size) sizes.get(id);
    }

    static {
        sizes.put(10, new Size(1, 1));
        sizes.put(11, new Size(1, 1));
        sizes.put(12, new Size(1, 1));
        sizes.put(13, new Size(2, 2));
        sizes.put(14, new Size(1, 1));
        sizes.put(15, new Size(1, 1));
        sizes.put(16, new Size(1, 1));
        sizes.put(17, new Size(2, 1));
        sizes.put(18, new Size(1, 1));
        sizes.put(19, new Size(1, 1));
        sizes.put(20, new Size(1, 1));
        sizes.put(50, new Size(1, 1));
        sizes.put(51, new Size(1, 1));
        sizes.put(52, new Size(1, 1));
        sizes.put(53, new Size(1, 1));
        sizes.put(101, new Size(2, 1));
    }
}
