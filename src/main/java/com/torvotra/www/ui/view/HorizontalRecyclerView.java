package com.torvotra.www.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import focus.FocusScrollRunnable;

/**
 * Horizontal RecyclerView that keeps left/right focus navigation inside itself.
 */
public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Index handed to FocusScrollRunnable on every successful requestFocus; it is never changed.
     */
    private static final int DEFAULT_INDEX = 0;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    public HorizontalRecyclerView(Context context) {
        super(context);
        setupRecyclerView();
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView();
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupRecyclerView();
    }

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------

    /**
     * Configures focus behaviour and layout manager.
     */
    public final void setupRecyclerView() {
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Allow child views to draw outside bounds (e.g. focus highlight effects).
        setClipChildren(false);
        setClipToPadding(false);

        // Each constructor installs a fresh non-reversed horizontal LinearLayoutManager, replacing
        // any manager set from XML attributes before setup ran.
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
    }

    // -------------------------------------------------------------------------
    // Focus handling
    // -------------------------------------------------------------------------

    /**
     * Handles directional focus for left/right navigation to keep keyboard
     * navigation constrained inside this RecyclerView.
     */
    @Override
    public final View focusSearch(View focused, int direction) {
        // Only left and right results are checked against this view; up and down results pass
        // through unchanged, so vertical navigation can still leave the list.
        View result = super.focusSearch(focused, direction);

        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            if (result == null) {
                // Nothing found in that direction; stay on the current view.
                return focused;
            }

            // Walk up the parent chain to confirm the found view is still
            // inside this RecyclerView before returning it.
            ViewParent parent = result.getParent();
            boolean foundViewIsChild = false;

            while (parent != null) {
                if (parent == HorizontalRecyclerView.this) {
                    foundViewIsChild = true;
                    break;
                }
                // The top of a view hierarchy is a ViewParent that is not a View, so the walk
                // stops there with foundViewIsChild still false.
                parent = (parent instanceof View) ? ((View) parent).getParent() : null;
            }

            if (!foundViewIsChild) {
                // super.focusSearch escaped our container; stay on the current view.
                return focused;
            }
        }

        return result;
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        boolean focused = super.requestFocus(direction, previouslyFocusedRect);

        if (focused) {
            // Posted, not run inline, so it runs after this focus request has returned; nothing is
            // posted when focus was refused.
            post(new FocusScrollRunnable(this, DEFAULT_INDEX));
        }

        return focused;
    }
}
