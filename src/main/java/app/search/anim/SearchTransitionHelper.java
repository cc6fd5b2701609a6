/*
 * Builds Android AnimatorSets that morph between a Material SearchBar and its expanded SearchView.
 * The bar-based transition animates the rounded layout's bounds and corner radius between a
 * collapsed and an expanded rect, feeds toolbar items, text fields and icons values that run from
 * offsets measured against the search bar down to 0, and drives the navigation icon's drawable
 * progress. Without a search bar a simpler animation works from the rounded layout's height. Every
 * builder reads the shared view fields and the search bar, and startHideAnimation picks one of the
 * two and starts it.
 */
package app.search.anim;

import android.animation.AnimatorSet;
import android.animation.RectEvaluator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.q2_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.FadeThroughDrawable;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.internal.TouchObserverFrameLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import menuanim.MenuTransitionListener;

import drawableanim.DrawableUpdateListener;

import materialutil.AnimationUtils;
import materialutil.ViewAlphaListener;
import materialutil.ViewAlphaMode;

import bounds.SearchBounds;

import animation.InterpolatorUtils;

public final class SearchTransitionHelper {
    public final SearchView searchView;
    /**
     * contentView, roundedLayout, both containers, searchToolbar, backButton, trailingIcon,
     * touchObserverLayout and searchBar are not set by the constructor and must be assigned before
     * the builders run, because those builders dereference them.
     */
    public View contentView;
    public ClippableRoundedCornerLayout roundedLayout;
    public FrameLayout leadingContainer;
    public FrameLayout headerContainer;
    public final MaterialToolbar materialToolbar;
    public Toolbar searchToolbar;
    public final TextView hintText;
    public final EditText editText;
    public ImageButton backButton;
    public View trailingIcon;
    public TouchObserverFrameLayout touchObserverLayout;
    /**
     * Holds the optional expanded and collapsed rects and an expanded corner radius;
     * createShowAnimator falls back to live view bounds when a rect is null.
     */
    public final SearchBounds boundsHolder;

    /**
     * When null, startHideAnimation takes the height-based path; every offset method needs it.
     */
    public SearchBar searchBar;
    /**
     * Only compared with null: while unset, createShowAnimator adds the arrow animation and the
     * toolbar item slide, and once set it leaves them out.
     */
    public AnimatorSet animatorSet;

    public SearchTransitionHelper(SearchView searchView) {
        this.searchView = searchView;
        this.materialToolbar = (MaterialToolbar) searchView.getToolbar();
        this.hintText = searchView.getSearchPrefix();
        this.editText = searchView.getEditText();
        this.boundsHolder = new SearchBounds(this.roundedLayout);
    }

    public final void addArrowAnimator(AnimatorSet animatorSet) {
        // Does nothing if the toolbar has no navigation button; otherwise it either adds a 0-to-1
        // progress animator for the icon or, when the icon is not animated, sets it straight to
        // its end state.
        ImageButton navigationButton = ToolbarUtils.getNavigationIconButton(this.materialToolbar);
        if (navigationButton != null) {
            Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.unwrap(navigationButton.getDrawable());
            if (this.searchView.isAnimatedNavigationIcon()) {
                ValueAnimator valueAnimator;
                // The two type checks are independent, so an icon of neither type adds nothing and
                // the method still returns here.
                if (drawable instanceof DrawerArrowDrawable) {
                    DrawerArrowDrawable drawerArrowDrawable = (DrawerArrowDrawable) drawable;

                    valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    valueAnimator.addUpdateListener(new DrawableUpdateListener(5, drawerArrowDrawable));
                    animatorSet.playTogether(valueAnimator);
                }
                if (drawable instanceof FadeThroughDrawable) {
                    FadeThroughDrawable navIconDrawable = (FadeThroughDrawable) drawable;

                    valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    valueAnimator.addUpdateListener(new DrawableUpdateListener(6, navIconDrawable));
                    animatorSet.playTogether(valueAnimator);
                }
                return;
            }
            // DrawerArrowDrawable progress is changed only when it is not already 1.
            if (drawable instanceof DrawerArrowDrawable) {
                DrawerArrowDrawable drawerArrowDrawable2 = (DrawerArrowDrawable) drawable;
                if (drawerArrowDrawable2.getProgress() != 1.0f) {
                    drawerArrowDrawable2.setProgress(1.0f);
                }
            }
            if (drawable instanceof FadeThroughDrawable) {
                ((FadeThroughDrawable) drawable).setProgress(1.0f);
            }
        }
    }

    // Slides the toolbar's navigation button and menu from the search bar's position into place.
    public final AnimatorSet createHideAnimator(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        ImageButton navigationButton = ToolbarUtils.getNavigationIconButton(this.materialToolbar);
        if (navigationButton != null) {
            ValueAnimator translationXAnimator = ValueAnimator.ofFloat((float) getStartOffset(navigationButton), 0.0f);
            translationXAnimator.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(0), new View[]{navigationButton}));
            ValueAnimator translationYAnimator = ValueAnimator.ofFloat((float) getCenterOffsetY(), 0.0f);
            translationYAnimator.addUpdateListener(ViewAlphaListener.createTranslationListener(navigationButton));
            animatorSet.playTogether(translationXAnimator, translationYAnimator);
        }
        ActionMenuView menuView = ToolbarUtils.getActionMenuView(this.materialToolbar);
        if (menuView != null) {
            ValueAnimator translationXAnimator = ValueAnimator.ofFloat((float) getEndOffset(menuView), 0.0f);
            translationXAnimator.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(0), new View[]{menuView}));
            ValueAnimator translationYAnimator = ValueAnimator.ofFloat((float) getCenterOffsetY(), 0.0f);
            translationYAnimator.addUpdateListener(ViewAlphaListener.createTranslationListener(menuView));
            animatorSet.playTogether(translationXAnimator, translationYAnimator);
        }
        // An AnimatorSet's duration and interpolator are applied to every child, so both pairs run
        // 300 ms when showing and 250 ms otherwise.
        animatorSet.setDuration(show ? 300L : 250L);
        animatorSet.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));
        return animatorSet;
    }

    public final AnimatorSet createSlideAnimator(boolean show, boolean fromStart, View view) {
        ValueAnimator valueAnimator;
        // fromStart measures from the search bar's start edge, otherwise from its end edge; the
        // horizontal value and the vertical center offset both end at 0.
        if (fromStart) {
            valueAnimator = ValueAnimator.ofFloat((float) getStartOffset(view), 0.0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat((float) getEndOffset(view), 0.0f);
        }
        valueAnimator.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(0), new View[]{view}));

        ValueAnimator centerOffsetY = ValueAnimator.ofFloat((float) getCenterOffsetY(), 0.0f);
        centerOffsetY.addUpdateListener(ViewAlphaListener.createTranslationListener(view));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, centerOffsetY);
        animatorSet.setDuration((long) (show ? 300 : 250));

        animatorSet.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));
        return animatorSet;
    }

    /**
     * In left-to-right layout this is the bar's left minus the view's start margin plus the bar's
     * start padding: left 32, margin 8 and padding 16 give 40. Right-to-left mirrors it using the
     * bar's width minus its right edge. The view's layout params must be MarginLayoutParams or the
     * cast throws.
     */
    public final int getStartOffset(View view) {
        int marginStart = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginStart();
        return ViewUtils.isLayoutRtl(this.searchBar) ? (this.searchBar.getWidth() - this.searchBar.getRight()) + marginStart - this.searchBar.getPaddingStart() : (this.searchBar.getLeft() - marginStart) + this.searchBar.getPaddingStart();
    }

    /**
     * Left-to-right: the bar's right edge minus the search view's width plus the end margin, so a
     * bar ending at 1048 in a 1080-wide view with margin 8 gives -24. Right-to-left: the bar's
     * left minus the end margin.
     */
    public final int getEndOffset(View view) {
        int marginEnd = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginEnd();
        return ViewUtils.isLayoutRtl(this.searchBar) ? this.searchBar.getLeft() - marginEnd : (this.searchBar.getRight() - this.searchView.getWidth()) + marginEnd;
    }

    /**
     * Each center is an integer average that truncates: a header spanning 0 to 56 has center 28, a
     * bar spanning 40 to 96 has center 68, and the result is 40.
     */
    public final int getCenterOffsetY() {
        View view = this.headerContainer;

        int top = (view.getTop() + view.getBottom()) / 2;
        int top2 = (this.searchBar.getTop() + this.searchBar.getBottom()) / 2;

        return top2 - top;
    }

    /**
     * backButton, trailingIcon and touchObserverLayout must be non-null; the action menu changes
     * only when menu items are animated and the menu exists.
     */
    public static void setViewsAlpha(SearchTransitionHelper searchTransitionHelper, float alpha) {
        searchTransitionHelper.backButton.setAlpha(alpha);
        searchTransitionHelper.trailingIcon.setAlpha(alpha);
        searchTransitionHelper.touchObserverLayout.setAlpha(alpha);

        SearchView sv = searchTransitionHelper.searchView;
        if (sv.isMenuItemsAnimated()) {
            View operationMenuView = ToolbarUtils.getActionMenuView(searchTransitionHelper.materialToolbar);
            if (operationMenuView != null) {
                operationMenuView.setAlpha(alpha);
            }
        }
    }

    public final AnimatorSet createHeightAnimator(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Runs from the rounded layout's full height down to 0, using no search bar.
        ValueAnimator contentViewYOffsetAnimator = ValueAnimator.ofFloat(this.roundedLayout.getHeight(), 0.0f);
        contentViewYOffsetAnimator.addUpdateListener(ViewAlphaListener.createTranslationListener(this.roundedLayout));

        animatorSet.playTogether(contentViewYOffsetAnimator);
        addArrowAnimator(animatorSet);

        animatorSet.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));

        // This set-level duration replaces each child's, including the arrow animator added above:
        // 350 ms when showing, 300 ms otherwise.
        animatorSet.setDuration(show ? (long) 350 : (long) ((int) 300));
        return animatorSet;
    }

    /**
     * The outer set sets no duration, so each child keeps its own timing. When showing, the bounds
     * run 300 ms, the back button's animator runs 50 ms after a 250 ms delay so it ends at 300,
     * and the trailing icon and touch layout run 150 ms after 75 ms. Hiding uses 250, 42 and 83
     * ms, with no delays.
     */
    public final AnimatorSet createShowAnimator(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();

        if (this.animatorSet == null) {
            AnimatorSet arrowAnimatorSet = new AnimatorSet();
            addArrowAnimator(arrowAnimatorSet);
            arrowAnimatorSet.setDuration(show ? (long) 300 : (long) 250);
            arrowAnimatorSet.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));

            animatorSet.playTogether(arrowAnimatorSet, createHideAnimator(show));
        }

        TimeInterpolator interpolator = show ? InterpolatorUtils.linearInterpolator : InterpolatorUtils.linearOutSlowInInterpolator;

        ValueAnimator children = ValueAnimator.ofFloat(0.0f, 1.0f);
        children.setDuration(show ? (long) 300 : (long) 250);
        children.setInterpolator(AnimationUtils.getInterpolator(show, interpolator));
        children.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(3), new View[]{this.contentView}));

        SearchBounds searchBounds = this.boundsHolder;

        // Without stored bounds, the search view's own bounds are used.
        Rect fromBounds = searchBounds.expandedBounds != null ? searchBounds.expandedBounds : new Rect(this.searchView.getLeft(), this.searchView.getTop(), this.searchView.getRight(), this.searchView.getBottom());

        // Likewise, the collapsed rect falls back to one that ViewUtils computes from the rounded
        // layout and the search bar.
        Rect toBounds = searchBounds.collapsedBounds != null ? searchBounds.collapsedBounds : ViewUtils.calculateOffsetRectFromBounds(this.roundedLayout, this.searchBar);

        Rect currentBounds = new Rect(toBounds);
        float startCornerRadius = this.searchBar.getCornerSize();
        // The corner radius runs from the bar's corner size to the larger of the layout's current
        // radius and the stored expanded radius.
        float endCornerRadius = Math.max(this.roundedLayout.getCornerRadius(), searchBounds.getExpandedCornerRadius());

        // RectEvaluator writes each value into currentBounds and returns it, so the listener
        // always receives that same Rect, which begins as a copy of toBounds; the value runs from
        // toBounds to fromBounds.
        ValueAnimator boundsAnimator = ValueAnimator.ofObject(new RectEvaluator(currentBounds), toBounds, fromBounds);
        boundsAnimator.addUpdateListener(new BoundsUpdateListener(this, startCornerRadius, endCornerRadius, currentBounds));
        boundsAnimator.setDuration(show ? (long) 300 : (long) 250);
        boundsAnimator.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));

        ValueAnimator headerYAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        headerYAnimator.setDuration(show ? (long) 50 : (long) 42);
        headerYAnimator.setStartDelay(show ? (long) 250 : (long) 0);
        headerYAnimator.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearInterpolator));
        headerYAnimator.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(3), new View[]{this.backButton}));

        AnimatorSet contentViewScaleAnimator = new AnimatorSet();

        ValueAnimator searchBarEditTextAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        searchBarEditTextAnimator.setDuration(show ? (long) 150 : (long) 83);
        searchBarEditTextAnimator.setStartDelay(show ? (long) 75 : (long) 0);
        searchBarEditTextAnimator.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearInterpolator));
        searchBarEditTextAnimator.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(3), new View[]{this.trailingIcon, this.touchObserverLayout}));

        // Starts at 5% of the touch layout's height, halved, and is applied to the trailing icon:
        // a 1000 px height gives about 25, falling to 0.
        ValueAnimator roundedLayoutYOffsetAnimator = ValueAnimator.ofFloat(this.touchObserverLayout.getHeight() * 0.050000012f / 2.0f, 0.0f);
        roundedLayoutYOffsetAnimator.setDuration(show ? 300 : 250);
        roundedLayoutYOffsetAnimator.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));
        roundedLayoutYOffsetAnimator.addUpdateListener(ViewAlphaListener.createTranslationListener(this.trailingIcon));
        // Runs from 0.95 to 1 for the touch layout, with the same timing as the offset animator
        // above.
        ValueAnimator roundedLayoutScaleAnimator = ValueAnimator.ofFloat(0.95f, 1.0f);
        roundedLayoutScaleAnimator.setDuration(show ? (long) 300 : (long) 250);
        roundedLayoutScaleAnimator.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));
        roundedLayoutScaleAnimator.addUpdateListener(new ViewAlphaListener(new ViewAlphaMode(2), new View[]{this.touchObserverLayout}));

        contentViewScaleAnimator.playTogether(searchBarEditTextAnimator, roundedLayoutYOffsetAnimator, roundedLayoutScaleAnimator);
        // The leading container and search toolbar start from the end-side offset; the edit text
        // and hint below start from the start-side offset.
        AnimatorSet leadingContainerSlideAnimator = createSlideAnimator(show, false, this.leadingContainer);
        AnimatorSet materialToolbarSlideAnimator = createSlideAnimator(show, false, this.searchToolbar);

        ValueAnimator menuTransitionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        menuTransitionAnimator.setDuration(show ? 300 : 250);
        menuTransitionAnimator.setInterpolator(AnimationUtils.getInterpolator(show, InterpolatorUtils.linearOutSlowInInterpolator));
        SearchView sv = this.searchView;

        // Without animated menu items this animator still runs, but it has no listener.
        if (sv.isMenuItemsAnimated()) {
            menuTransitionAnimator.addUpdateListener(new MenuTransitionListener(ToolbarUtils.getActionMenuView(this.searchToolbar), ToolbarUtils.getActionMenuView(this.materialToolbar)));
        }

        animatorSet.playTogether(children, boundsAnimator, headerYAnimator, contentViewScaleAnimator, leadingContainerSlideAnimator, materialToolbarSlideAnimator, menuTransitionAnimator, createSlideAnimator(show, true, this.editText), createSlideAnimator(show, true, this.hintText));
        animatorSet.addListener(new q2_2(this, show));
        return animatorSet;
    }

    /**
     * Returns the running set so callers can add listeners or cancel it; the two paths pass
     * different integer arguments to their TransitionEndListener.
     */
    public final AnimatorSet startHideAnimation() {
        if (this.searchBar != null) {

            AnimatorSet showAnimation2 = createShowAnimator(false);
            showAnimation2.addListener(new TransitionEndListener(this, 1));
            showAnimation2.start();

            return showAnimation2;
        }


        AnimatorSet heightAnimation2 = createHeightAnimator(false);
        heightAnimation2.addListener(new TransitionEndListener(this, 3));
        heightAnimation2.start();

        return heightAnimation2;
    }
}
