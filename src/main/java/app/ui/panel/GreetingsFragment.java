package app.ui.panel;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.fragment.app.i0;
import androidx.fragment.app.o_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.ui.base.BaseActivity;
import com.torvotra.www.ui.view.comps.GreetingsView;

import eightbitlab.com.blurview.BlurView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import base.BaseFragment;
import bus.EventBus;
import event.ConfigChangedEvent;
import helper.AppHelper;
import app.ui.list.SelectableAdapter;
import session.AppSessionHolder;

public class GreetingsFragment extends BaseFragment {
    public o_2 activityResultLauncher;
    public SelectableAdapter alignmentAdapter;
    public BlurView blurViewStyle;
    public View greetingsView;
    public FrameLayout contentContainer;
    public final r_2 listener = new r_2(this);

    @Override
    public final int getLayoutId() {
        return R.layout.frag_greetings;
    }

    @Override
    public final void onViewCreated(View view) {
        // Result registration for the edit screen
        i0 resultContract = new i0(2);
        // Action 4 makes the listener act only as the result callback.
        GreetingsActionListener resultCallback = new GreetingsActionListener(this, 4);
        r_2 onResult = new r_2(this);

        // When g_2 exceeds 1, registration is abandoned and activityResultLauncher stays null,
        // which disables the edit tab.
        if (g_2 > 1) {
            d_2.f(this, " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).", "Fragment ");
            return;
        }
        AtomicReference contractRef = new AtomicReference();
        s_2 registry = new s_2(this, onResult, contractRef, resultContract, resultCallback);
        // When g_2 is 0 or more, registration runs now; otherwise it is queued in X.
        if (g_2 >= 0) {
            registry.a();
        } else {
            X.add(registry);
        }
        // The launcher must wrap the same contractRef that was handed to s_2.
        this.activityResultLauncher = new o_2(contractRef);

        // blurViewStyle is assigned inside the initializer, and onTabSelected relies on it being
        // non-null.
        BlurView[] blurViews = {
                view.findViewById(R.id.blurView_greetings_tabs),
                blurViewStyle = view.findViewById(R.id.blurView_greetings_style)
        };
        ((BaseActivity) F()).setupBlurViews(blurViews);

        TextView tabEdit = view.findViewById(R.id.tv_tab_greetings_edit);
        TextView tabStyle = view.findViewById(R.id.tv_tab_greetings_style);
        TextView tabMove = view.findViewById(R.id.tv_tab_greetings_move);
        TextView tabDelete = view.findViewById(R.id.tv_tab_greetings_delete);

        // Style gets no click listener; it reacts only through focus and onTabSelected. Action 3
        // lands in the delete branch.
        com.bumptech.glide.c.a(tabEdit, new GreetingsActionListener(this, 1));
        com.bumptech.glide.c.a(tabMove, new GreetingsActionListener(this, 2));
        com.bumptech.glide.c.a(tabDelete, new GreetingsActionListener(this, 3));

        tabStyle.setOnFocusChangeListener(this);
        tabEdit.setOnFocusChangeListener(this);
        tabMove.setOnFocusChangeListener(this);
        tabDelete.setOnFocusChangeListener(this);

        RecyclerView stylesRecycler = view.findViewById(R.id.rv_greetings_style);
        String[] entries = l().getStringArray(R.array.array_alignment);
        alignmentAdapter = new SelectableAdapter(R.id.tv_tab_greetings_style, Arrays.asList(entries));
        // The selection mirrors the stored alignment and is set before the listener is attached.
        alignmentAdapter.select(((GreetingsConfigEntity) AppSessionHolder.store.m()).getAlignment());
        // Action 0 routes selections to onIndexSelected, which saves the alignment.
        alignmentAdapter.listener = new GreetingsActionListener(this, 0);
        stylesRecycler.setAdapter(alignmentAdapter);

        // Must be set before the bus listener is registered; refreshGreetingsView and the result
        // callback use this container.
        contentContainer = view.findViewById(R.id.fl_content);
        EventBus.getInstance().register(ConfigChangedEvent.class, listener);
    }

    @Override
    public final void onTabSelected(int tab) {
        // Only the style tab shows its blur panel; every other tab hides it.
        blurViewStyle.setVisibility(tab == R.id.tv_tab_greetings_style ? View.VISIBLE : View.GONE);
        if (tab == R.id.tv_tab_greetings_edit || tab == R.id.tv_tab_greetings_move
                || tab == R.id.tv_tab_greetings_delete) {
            // The style tab gets no tip.
            AppHelper.getInstance().showTip(g(), R.string.ok_tip);
        }
    }

    @Override
    public final void w() {
        // Undoes the registration made in onViewCreated, so config events stop reaching a detached
        // view.
        EventBus.getInstance().unregister(ConfigChangedEvent.class, listener);
        I = true;
    }

    @Override
    public final void refreshGreetingsView() {
        // The old view is removed first so the container never holds two.
        if (greetingsView != null) {
            contentContainer.removeView(greetingsView);
            greetingsView = null;
        }
        greetingsView = AppSessionHolder.store.d(contentContainer);
    }

    public final void updateGreetingsText() {
        // Null fails the instanceof check too, so there is no view to update.
        if (!(greetingsView instanceof GreetingsView)) return;

        GreetingsView gv = (GreetingsView) greetingsView;
        GreetingsConfigEntity config = (GreetingsConfigEntity) AppSessionHolder.store.m();
        gv.setText(config.getText());

        int gravity;
        // 1 is end, 2 is centered, and 0 or any unknown value falls back to start.
        switch (config.getAlignment()) {
            case 1: {
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            }
            case 2: {
                gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                break;
            }
            default: {
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            }
        }
        gv.setGravity(gravity);
    }
}
