/*
 * Lists the clock view class names, indexed by a clock config's style_id.
 */
package app.config;

import java.util.Arrays;
import java.util.List;

/**
 * The clock styles in style_id order: the view class names that AppUtils.createView builds.
 */
public final class TimeStyleList {
    /**
     * For kind 0, ComponentConfigStore picks a class from this list by style_id, which must be 0
     * to 10 or isShown is false. getViewType gives 10 plus the index, so Clock3DateView has view
     * type 13 in ScreenSizes.
     */
    public static final List<String> styleNames = Arrays.asList(
            "com.torvotra.www.ui.view.comps.clock.Clock0DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock1DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock2DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock3DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock4DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock5DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock6DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock7DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock8DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock9DateView",
            "com.torvotra.www.ui.view.comps.clock.Clock10DateView");
}
