package com.torvotra.www.ui.activity;

import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import app.config.ComponentConfigStore;

import com.torvotra.www.R;
import com.torvotra.www.entity.ComponentConfigEntity;
import com.torvotra.www.ui.base.BaseActivity;

import app.config.GreetingsConfigStore;
import app.config.TimeConfigStore;
import app.config.WeatherConfigStore;
import app.ui.listeners.MoveFocusListener;
import app.util.MotionStateHelper;
import app.util.ScreenSizes;

/**
 * Moves one component (extra type: 0 time, 1 weather, 2 greetings) over the 5x3 grid. Every cell
 * where the component fits whole takes focus and carries its index as tag; MoveFocusListener moves
 * the component (selectedView) to the focused cell, OK saves that cell with the component's
 * config, Back leaves without saving.
 */
public class MoveActivity extends BaseActivity implements View.OnClickListener {
    public View selectedView;
    public ComponentConfigStore store;

    @Override
    public final int getLayoutId() {
        return R.layout.act_move;
    }

    @Override
    public final void initViews() {
        ComponentConfigStore[] stores = {TimeConfigStore.store, WeatherConfigStore.store, GreetingsConfigStore.store};
        store = stores[getIntent().getIntExtra("type", 0)];
        FrameLayout compsFrame = findViewById(R.id.fl_comps);
        // The other components stay where they are, so the free cells can be seen.
        for (ComponentConfigStore other : stores) {
            if (other != store) {
                other.showStored(compsFrame);
            }
        }
        selectedView = store.showStored(compsFrame);
        // The panels open this screen only for a shown component.
        if (selectedView == null) {
            finish();
            return;
        }
        // MoveFocusListener sets X/Y as positions on the screen, so the cell's margins would add
        // to them: the component stands at the origin and X/Y alone place it.
        FrameLayout.LayoutParams placed = (FrameLayout.LayoutParams) selectedView.getLayoutParams();
        placed.leftMargin = 0;
        placed.topMargin = 0;
        selectedView.setLayoutParams(placed);
        ComponentConfigEntity config = store.load();
        Size size = ScreenSizes.findSize(store.getViewType(config));
        FrameLayout gridFrame = findViewById(R.id.fl_grid);
        MotionStateHelper grid = MotionStateHelper.getInstance(this);
        View current = null;
        for (int i = 0; i < 15; i++) {
            View cell = new View(this);
            cell.setBackgroundResource(R.drawable.bg_move_cell);
            Rect bounds = grid.cellBounds(i, 1, 1);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bounds.width(), bounds.height());
            params.leftMargin = bounds.left;
            params.topMargin = bounds.top;
            gridFrame.addView(cell, params);
            if (ComponentConfigStore.fits(new boolean[15], i, size.getWidth(), size.getHeight())) {
                cell.setTag(i);
                cell.setFocusable(true);
                cell.setOnClickListener(this);
                if (i == config.getPosition() || current == null) {
                    current = cell;
                }
            }
        }
        // The cell the component stands on until the focus moves.
        selectedView.setTag(current.getTag());
        gridFrame.getViewTreeObserver().addOnGlobalFocusChangeListener(new MoveFocusListener(this));
        // Focused when the window first takes focus.
        current.setFocusedByDefault(true);
    }

    /**
     * OK on a cell: saves the cell the component stands on. A cell that another component covers
     * gives the first free one instead (ComponentConfigStore.noRoomFor), or, with none free, a tip and nothing saved.
     */
    @Override
    public final void onClick(View v) {
        ComponentConfigEntity config = store.load();
        config.setPosition((Integer) selectedView.getTag());
        Size size = ScreenSizes.findSize(store.getViewType(config));
        if (!store.noRoomFor(this, config, size.getWidth(), size.getHeight())) {
            store.save(config);
            finish();
        }
    }
}
