/*
 * Builds the weather settings panel and keeps its preview of the stored weather view. initViews
 * wires the tabs, fills the style list with previews and registers eventListener. refreshHeader
 * runs on each resume and rebuilds the preview from WeatherConfigStore. Tab focus shows or hides
 * the style panel, and onDestroyView unregisters the listener, so the registration lasts only as
 * long as the view.
 */
package app.ui.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.ui.base.BaseActivity;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

import app.bus.EventBus;
import app.config.SharedLocationList;
import app.config.WeatherConfigStore;
import app.events.WeatherConfigEvent;
import app.ui.base.BaseFragment;
import app.ui.list.SelectableAdapter;
import app.util.AppUtils;
import helper.AppHelper;

/**
 * Weather panel: a tab row for style, city, move and delete, with a blur panel for the style list.
 * The weather view in contentFrame follows the stored config while it is registered for
 * WeatherConfigEvent.
 */
public class WeatherFragment extends BaseFragment {

    /**
     * The preview now in contentFrame, or null when the stored config shows nothing.
     */
    public View weatherView;
    public FrameLayout contentFrame;
    public BlurView styleBlur;

    /**
     * One style preview for each class in SharedLocationList.locations that could be built, handed
     * to the adapter in that order.
     */
    public final ArrayList<View> weatherViews = new ArrayList<>();

    /**
     * The same instance is registered in initViews and unregistered in onDestroyView.
     */
    public final WeatherActionListener eventListener = new WeatherActionListener(this, 0);

    @Override
    public final int getLayoutId() {
        return R.layout.frag_weather;
    }

    @Override
    public final void initViews(View view) {
        BlurView tabsBlur = view.findViewById(R.id.blurView_weather_tabs);
        styleBlur = view.findViewById(R.id.blurView_weather_styles);
        ((BaseActivity) requireActivity()).setupBlurViews(tabsBlur, styleBlur);

        TextView tab_select = view.findViewById(R.id.tv_tab_weather_select);
        TextView tab_city   = view.findViewById(R.id.tv_tab_weather_city);
        TextView tab_move   = view.findViewById(R.id.tv_tab_weather_move);
        TextView tab_delete = view.findViewById(R.id.tv_tab_weather_delete);

        // Listener kinds in this panel: 0 config events, 1 style, 2 city, 3 move, 4 delete.
        AppUtils.setDpadClickListener(tab_city, new WeatherActionListener(this, 2));
        AppUtils.setDpadClickListener(tab_move, new WeatherActionListener(this, 3));
        AppUtils.setDpadClickListener(tab_delete, new WeatherActionListener(this, 4));

        tab_select.setOnFocusChangeListener(this);
        tab_city  .setOnFocusChangeListener(this);
        tab_move  .setOnFocusChangeListener(this);
        tab_delete.setOnFocusChangeListener(this);

        // The style previews are built without a config, so they show their placeholder bars.
        RecyclerView rv_styles = view.findViewById(R.id.rv_weather_styles);
        // Clipping is turned off on the list's parent so previews are not cut at its edges or
        // padding.
        ViewGroup vg_styles = (ViewGroup) rv_styles.getParent();
        vg_styles.setClipChildren(false);
        vg_styles.setClipToPadding(false);
        // initViews runs again for each new view, so the old previews are dropped rather than
        // added to.
        weatherViews.clear();
        Context context = rv_styles.getContext();
        for (String className : (List<String>) SharedLocationList.locations) {
            View styleView = AppUtils.createView(context, className);
            if (styleView != null) {
                weatherViews.add(styleView);
            }
        }
        SelectableAdapter styleAdapter = new SelectableAdapter(
                weatherViews,
                R.id.tv_tab_weather_select,
                R.layout.item_time_styles
        );
        styleAdapter.listener = new WeatherActionListener(this, 1);
        rv_styles.addItemDecoration(new SpacingItemDecoration(2));
        rv_styles.setAdapter(styleAdapter);

        contentFrame = view.findViewById(R.id.fl_content);
        EventBus.getInstance().register(WeatherConfigEvent.class, eventListener);
    }

    @Override
    public final void refreshHeader() {
        // The previous preview is removed first, so that each resume does not stack another
        // weather view in contentFrame.
        if (weatherView != null) {
            contentFrame.removeView(weatherView);
            weatherView = null;
        }
        // showStored loads a fresh copy of the config, so a style or position saved elsewhere
        // shows on the next resume. It gives null when the style is out of range.
        weatherView = WeatherConfigStore.store.showStored(contentFrame);
    }

    @Override
    public final void onTabSelected(int id) {
        // The style list is visible only while the select tab has focus; focus on any other tab
        // hides it.
        styleBlur.setVisibility(id == R.id.tv_tab_weather_select ? View.VISIBLE : View.GONE);

        if (id == R.id.tv_tab_weather_city || id == R.id.tv_tab_weather_move
                || id == R.id.tv_tab_weather_delete) {
            // Focus alone on the city, move or delete tab only shows the ok_tip toast. Their
            // actions run through the D-pad click listeners set in initViews.
            AppHelper.getInstance().showToast(getActivity(), R.string.ok_tip);
        }
    }

    @Override
    public final void onDestroyView() {
        // Pairs with the register in initViews, so the panel gets no config events while it has no
        // view.
        EventBus.getInstance().unregister(WeatherConfigEvent.class, eventListener);
        super.onDestroyView();
    }
}
