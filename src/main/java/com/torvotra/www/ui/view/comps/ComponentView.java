package com.torvotra.www.ui.view.comps;

/**
 * A component view (clock, weather or greetings) that reports its view type.
 */
public interface ComponentView {
    int getViewType();
}
