package app.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.torvotra.www.R;
import com.torvotra.www.entity.ComponentConfigEntity;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.ui.view.comps.GreetingsView;
import com.torvotra.www.ui.view.comps.clock.ClockBaseView;
import com.torvotra.www.ui.view.comps.weather.WeatherBaseView;

import java.util.List;

import app.media.MultiViewHost;
import app.util.AppUtils;
import app.util.MotionStateHelper;
import app.util.ScreenSizes;
import helper.AppHelper;

/**
 * The stored config of one screen component, chosen by kind: 0 clock, 1 weather, 2 greetings. The
 * config is kept as JSON under key in the screen_config preferences, and its view is built from
 * classNames and placed on the 5x3 grid of MotionStateHelper at the config's position.
 */
public class ComponentConfigStore<T extends ComponentConfigEntity> {
    public static final Gson gson = new Gson();
    public final int kind;
    public final String key;
    public final Class<T> type;
    public final List<String> classNames;

    public ComponentConfigStore(int kind, String key, Class<T> type, List<String> classNames) {
        this.kind = kind;
        this.key = key;
        this.type = type;
        this.classNames = classNames;
    }

    /**
     * A fresh copy of the stored config on every call, or a new one (nothing shown) when none is
     * stored, so a change counts only once it is saved with save.
     */
    public T load() {
        String json = ((SharedPreferences) MultiViewHost.getInstance().preferences).getString(key, null);
        T entity = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                entity = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (entity == null) {
            try {
                entity = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return entity;
    }

    public void save(T entity) {
        MultiViewHost.getInstance().putString(key, gson.toJson(entity));
    }

    /**
     * Deletes the component: load() then gives the new, unshown config.
     */
    public void delete() {
        ((SharedPreferences) MultiViewHost.getInstance().preferences).edit().remove(key).apply();
    }

    /**
     * Builds the view of the stored config into container; null when nothing is shown.
     */
    public View showStored(FrameLayout container) {
        return show(container, load());
    }

    /**
     * Takes this component's views out of container and puts back the view of the stored config.
     */
    public void reload(FrameLayout container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getTag() == this) {
                container.removeViewAt(i);
            }
        }
        showStored(container);
    }

    /**
     * Builds the view of config and adds it to container, sized and placed on its grid cells;
     * returns it, or null when the config shows nothing or its view can't be built.
     */
    public View show(FrameLayout container, T config) {
        if (config == null || !isShown(config)) {
            return null;
        }
        View view = AppUtils.createView(container.getContext(),
                classNames.get(kind == 2 ? 0 : getStyle(config)));
        if (view == null) {
            return null;
        }
        if (view instanceof ClockBaseView) {
            ((ClockBaseView) view).applyConfig((TimeConfigEntity) config);
        } else if (view instanceof WeatherBaseView) {
            ((WeatherBaseView) view).config = (WeatherConfigEntity) config;
        } else if (view instanceof GreetingsView) {
            GreetingsConfigEntity greetings = (GreetingsConfigEntity) config;
            ((GreetingsView) view).setText(greetings.getText());
            // 1 is end, 2 is centred, anything else start, as GreetingsFragment sets it.
            int alignment = greetings.getAlignment();
            ((GreetingsView) view).setGravity((alignment == 1 ? Gravity.END
                    : alignment == 2 ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL);
        }
        Size size = ScreenSizes.findSize(getViewType(config));
        Rect cell = MotionStateHelper.getInstance(container.getContext())
                .cellBounds(Math.max(config.getPosition(), 0), size.getHeight(), size.getWidth());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cell.width(), cell.height());
        params.leftMargin = cell.left;
        params.topMargin = cell.top;
        view.setTag(this);
        container.addView(view, params);
        return view;
    }

    /**
     * Switches the clock or weather component to the style at position (of view type viewType).
     * Returns true when the style changed and was saved; false for the same style or when the
     * new size finds no room.
     */
    public boolean changeStyle(Activity activity, int viewType, int position) {
        T config = load();
        if (getStyle(config) == position) {
            return false;
        }
        if (kind == 0) {
            ((TimeConfigEntity) config).setStyle_id(position);
        } else {
            ((WeatherConfigEntity) config).setStyle_id(position);
        }
        Size size = ScreenSizes.findSize(viewType);
        if (noRoomFor(activity, config, size.getWidth(), size.getHeight())) {
            return false;
        }
        save(config);
        return true;
    }

    /**
     * Finds room for config, w columns by h rows: its own position when that fits the grid
     * without covering the other shown components, else the first cell that does. Returns false
     * with the position set in config; true (and a tip) when there is no room.
     */
    public boolean noRoomFor(Activity activity, T config, int w, int h) {
        boolean[] taken = new boolean[15];
        ComponentConfigStore[] stores = {TimeConfigStore.store, WeatherConfigStore.store, GreetingsConfigStore.store};
        for (ComponentConfigStore store : stores) {
            ComponentConfigEntity other = store.load();
            if (store != this && store.isShown(other) && other.getPosition() >= 0) {
                Size size = ScreenSizes.findSize(store.getViewType(other));
                for (int row = 0; row < size.getHeight(); row++) {
                    for (int col = 0; col < size.getWidth(); col++) {
                        int cell = other.getPosition() + row * 5 + col;
                        if (cell < 15) {
                            taken[cell] = true;
                        }
                    }
                }
            }
        }
        int position = config.getPosition();
        if (!fits(taken, position, w, h)) {
            position = -1;
            for (int i = 14; i >= 0; i--) {
                if (fits(taken, i, w, h)) {
                    position = i;
                }
            }
        }
        if (position < 0) {
            AppHelper.getInstance().showToast(activity, R.string.hint_no_space);
            return true;
        }
        config.setPosition(position);
        return false;
    }

    public static boolean fits(boolean[] taken, int position, int w, int h) {
        if (position < 0 || position % 5 + w > 5 || position / 5 + h > 3) {
            return false;
        }
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                if (taken[position + row * 5 + col]) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isShown(ComponentConfigEntity config) {
        if (kind == 2) {
            return !TextUtils.isEmpty(((GreetingsConfigEntity) config).getText());
        }
        int style = getStyle(config);
        return style >= 0 && style < classNames.size();
    }

    public int getStyle(ComponentConfigEntity config) {
        if (kind == 0) {
            return ((TimeConfigEntity) config).getStyle_id();
        }
        return kind == 1 ? ((WeatherConfigEntity) config).getStyle_id() : 0;
    }

    /**
     * The view type of the config's view (the key of ScreenSizes): clocks 10.., weather 50..,
     * greetings 101.
     */
    public int getViewType(ComponentConfigEntity config) {
        return kind == 0 ? 10 + getStyle(config) : kind == 1 ? 50 + getStyle(config) : 101;
    }
}
