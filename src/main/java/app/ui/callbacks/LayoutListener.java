/*
 * Reacts to global layout passes in one of five ways, chosen by the kind code stored with the
 * target object. Kinds 0 and 1 fit a clock or weather view to its design size once it has a real
 * size, then rebuild it. Kinds 2 and 3 call back into a shown menu popup and dismiss it when its
 * anchor view is missing or hidden. Any other kind decides which inset scrims a NavigationView
 * draws from where it sits on screen. The target is cast by kind, so the caller must pass the
 * matching type.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.view.menu.l_2;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.navigation.NavigationView;
import com.torvotra.www.ui.view.comps.clock.ClockBaseView;
import com.torvotra.www.ui.view.comps.weather.WeatherBaseView;

import java.util.ArrayList;
import java.util.Iterator;

import support.CascadingMenuInfo;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                ClockBaseView clockView = (ClockBaseView) target;
                // The listener removes itself before checking the size, so it fires once per
                // registration; if the view is still zero-sized then, nothing is scaled and no
                // retry follows.
                clockView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!clockView.scaleApplied) {
                    int width = clockView.getWidth();
                    int height = clockView.getHeight();
                    if (width > 0 && height > 0) {
                        // The smaller ratio keeps the whole design inside the view: a 720 by 480
                        // view with a 360 by 160 design gives ratios 2 and 3, so scale is 2.
                        // scaleApplied is set before buildLayout, so a later registration skips
                        // the scaling.
                        float scaleX = width / clockView.getDesignWidth();
                        float scaleY = height / clockView.getDesignHeight();
                        clockView.scale = Math.min(scaleX, scaleY);
                        clockView.scaleApplied = true;
                        clockView.buildLayout();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                WeatherBaseView weatherView = (WeatherBaseView) target;
                weatherView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The same one-shot fit as kind 0, with pendingRefresh as the already-scaled flag
                // and uiScale taking the smaller ratio.
                if (!weatherView.pendingRefresh) {
                    int width = weatherView.getWidth();
                    int height = weatherView.getHeight();
                    if (width > 0 && height > 0) {
                        float scaleX = width / weatherView.getDesignWidth();
                        float scaleY = height / weatherView.getDesignHeight();
                        weatherView.uiScale = Math.min(scaleX, scaleY);
                        weatherView.pendingRefresh = true;
                        weatherView.buildLayout();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                androidx.appcompat.view.menu.c menuPopup = (androidx.appcompat.view.menu.c) target;
                // Kinds 2 and 3 never remove themselves, so they run on every layout pass while
                // registered.
                ArrayList cascadingMenuList = menuPopup.n;
                // Acts only when b() is true, there is at least one entry, and the first entry's
                // window has E false; a null or hidden anchor dismisses the popup, otherwise d()
                // is called on every entry's window.
                if (menuPopup.b() && cascadingMenuList.size() > 0 && !((CascadingMenuInfo) cascadingMenuList.get(0)).window.E) {
                    View showAnchor = menuPopup.u;
                    if (showAnchor == null || !showAnchor.isShown()) {
                        menuPopup.dismiss();
                        return;
                    }
                    Iterator it = cascadingMenuList.iterator();
                    while (it.hasNext()) {
                        ((CascadingMenuInfo) it.next()).window.d();
                    }
                    return;
                }
                return;
            case 3:
                l_2 subMenuPopup = (l_2) target;
                ListPopupWindow subPopupWindow = subMenuPopup.n;
                // Skipped when b() is false or the popup window is modal; a shown anchor makes the
                // ListPopupWindow show again, while a missing or hidden one dismisses the popup.
                if (subMenuPopup.b() && !subPopupWindow.isModal()) {
                    View anchor = subMenuPopup.s;
                    if (anchor == null || !anchor.isShown()) {
                        subMenuPopup.dismiss();
                        return;
                    } else {
                        subPopupWindow.show();
                        return;
                    }
                }
                return;
            default:
                NavigationView navigationView = (NavigationView) target;
                // The top scrim is drawn only when the view starts at screen y 0 and its top scrim
                // is enabled; the left flag is set when the view's left edge or right edge is at x
                // 0.
                int[] location = new int[2];
                navigationView.getLocationOnScreen(location);
                boolean isTop = location[1] == 0;
                navigationView.setDrawTopInsetForeground(isTop && navigationView.isTopInsetScrimEnabled());
                boolean isRight = location[0] == 0 || location[0] + navigationView.getWidth() == 0;
                navigationView.setDrawLeftInsetForeground(isRight);
                Context context = navigationView.getContext();
                // Unwraps ContextWrapper layers to reach the hosting Activity; without one, the
                // bottom and right flags are left unchanged.
                while (true) {
                    if (context instanceof Activity) {
                        break;
                    }
                    if (!(context instanceof ContextWrapper)) {
                        context = null;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context != null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Rect bounds;
                    // From API 30 the current window bounds are used; before that, the real
                    // display size becomes a rectangle anchored at 0,0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        Point size = new Point();
                        display.getRealSize(size);
                        Rect rect = new Rect();
                        int x = size.x;
                        int y = size.y;
                        rect.right = x;
                        rect.bottom = y;
                        bounds = rect;
                    }
                    // The bottom scrim needs the view's bottom edge on the bounds' bottom, a
                    // navigation bar color with non-zero alpha, and the bottom scrim enabled;
                    // bounds height 2400, view height 2300 and y 100 match. The right flag needs
                    // the view's left or right edge at the bounds' width.
                    boolean isNavBar = bounds.height() - navigationView.getHeight() == location[1];
                    boolean hasNavBarColor = Color.alpha(((Activity) context).getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(isNavBar && hasNavBarColor && navigationView.isBottomInsetScrimEnabled());
                    boolean isRightNav = bounds.width() == location[0] || bounds.width() - navigationView.getWidth() == location[0];
                    navigationView.setDrawRightInsetForeground(isRightNav);
                    return;
                }
                return;
        }
    }
}
