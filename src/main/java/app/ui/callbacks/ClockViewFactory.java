/*
 * Lets a ViewSwitcher create its child views by handing each makeView request to the
 * Clock8DateView given at construction.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ViewSwitcher;

import com.torvotra.www.ui.view.comps.clock.Clock8DateView;

public final class ClockViewFactory implements ViewSwitcher.ViewFactory {
        public final Clock8DateView clock;

        public ClockViewFactory(Clock8DateView clock8) {
            this.clock = clock8;
        }

        @Override
        public final View makeView() {
            return clock.createSwitcherView();
        }
    }
