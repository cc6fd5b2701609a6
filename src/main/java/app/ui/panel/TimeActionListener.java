/*
 * Carries out the time panel's actions against TimeConfigStore.store, then brings TimeFragment's
 * header, clock list and selection lists in line with the stored config. Style picks arrive
 * through onItemClick, option picks through onIndexSelected and tab clicks through onAction, and
 * each reads the config fresh from the store. Changes are saved before the header is refreshed,
 * because the refresh is fed from the store.
 */
package app.ui.panel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.config.ComponentConfigStore;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.ui.activity.MoveActivity;
import com.torvotra.www.ui.view.comps.ComponentView;
import com.torvotra.www.ui.view.comps.clock.ClockBaseView;

import helper.AppHelper;
import app.ui.list.IntSelectionListener;
import app.ui.list.ItemClickCallback;
import app.media.ClickListener;
import app.config.TimeConfigStore;

/**
 * Action picks the role: 0 date selection, 2 move. Any other value selects font color in
 * onIndexSelected and deletes in onAction.
 */
public final class TimeActionListener implements IntSelectionListener, ItemClickCallback, ClickListener {
    /**
     * Chooses the branch in onAction and onIndexSelected; onItemClick ignores it.
     */
    public final int action;
    public final TimeFragment fragment;

    public TimeActionListener(TimeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int index) {
        ComponentConfigStore store = TimeConfigStore.store;
        TimeFragment frag = fragment;
        // The header is rebuilt only when store.changeStyle returns true; the old view is removed first so
        // the frame never holds two.
        if (store.changeStyle(frag.getActivity(), ((ComponentView) view).getViewType(), index)) {
            if (frag.headerView != null) {
                frag.contentFrame.removeView(frag.headerView);
                frag.headerView = null;
            }
            frag.headerView = store.showStored(frag.contentFrame);
        }
    }

    @Override
    public void onAction() {
        TimeFragment frag;
        switch (action) {
            default: {
                // DELETE
                ComponentConfigStore store = TimeConfigStore.store;
                // Deletion comes first, so the header removal, the clock refresh and the
                // reselection below all see the emptied config.
                store.delete();
                frag = fragment;
                if (frag.headerView != null) {
                    frag.contentFrame.removeView(frag.headerView);
                    frag.headerView = null;
                }
                frag.refreshClocks();
                // Read after store.delete(), so both selections show what the store now holds.
                TimeConfigEntity cfg = (TimeConfigEntity) store.load();
                frag.fontAdapter.select(cfg.getFont_color());
                TimeConfigEntity cfg2 = (TimeConfigEntity) store.load();
                frag.dateAdapter.select(cfg2.getShow_date());
                AppHelper.getInstance().showToast(frag.getActivity(), R.string.hint_time_deleted);
                return;
            }
            case 2: {
                // MOVE
                frag = fragment;
                // A negative stored style id counts as nothing to move: a hint is shown and the
                // move screen is not opened.
                if (((TimeConfigEntity) TimeConfigStore.store.load()).getStyle_id() < 0) {
                    AppHelper.getInstance().showToast(frag.getActivity(), R.string.hint_time);
                } else {
                    Context ctx = frag.getContext();
                    Intent intent = new Intent(ctx, MoveActivity.class);
                    // The time panel passes type 0 to MoveActivity; the greetings panel passes 2.
                    intent.putExtra("type", 0);
                    ctx.startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public void onIndexSelected(int index) {
        ComponentConfigStore store;
        TimeConfigEntity config;
        TimeFragment frag;
        switch (action) {
            case 0: {
                // DATE
                store = TimeConfigStore.store;
                config = (TimeConfigEntity) store.load();
                // An unchanged index does nothing; otherwise the value is saved before the clocks
                // and header refresh.
                if (index != config.getShow_date()) {
                    config.setShow_date(index);
                    store.save(config);
                    frag = fragment;
                    frag.refreshClocks();
                    View headerView = frag.headerView;
                    // Only a ClockBaseView header takes the new config, which is loaded again
                    // after the save.
                    if (headerView instanceof ClockBaseView) {
                        ((ClockBaseView) headerView).updateConfig((TimeConfigEntity) store.load());
                    }
                }
                break;
            }
            default: {
                // FONT COLOR
                store = TimeConfigStore.store;
                config = (TimeConfigEntity) store.load();
                // Same save-then-refresh order as the date branch, applied to font color; any code
                // other than 0 lands here.
                if (index != config.getFont_color()) {
                    config.setFont_color(index);
                    store.save(config);
                    frag = fragment;
                    frag.refreshClocks();
                    View headerView = frag.headerView;
                    if (headerView instanceof ClockBaseView) {
                        ((ClockBaseView) headerView).updateConfig((TimeConfigEntity) store.load());
                    }
                }
                break;
            }
        }
    }
}
