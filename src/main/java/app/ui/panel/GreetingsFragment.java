/*
 * Builds the greetings panel: two blur backgrounds, edit/style/move/delete tabs, an alignment list
 * and a preview view inside contentContainer. Clicks and list picks go to GreetingsActionListener
 * instances, which change GreetingsConfigStore.store and then call refreshHeader or
 * updateGreetingsText to redraw. The panel also follows config changes made elsewhere through a
 * ConfigChangedEvent subscription held from initViews until onDestroyView.
 */
package app.ui.panel;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.ui.base.BaseActivity;
import com.torvotra.www.ui.view.comps.GreetingsView;

import eightbitlab.com.blurview.BlurView;

import java.util.Arrays;

import app.config.GreetingsConfigStore;
import app.ui.base.BaseFragment;
import app.bus.EventBus;
import app.bus.ResultListener;
import event.ConfigChangedEvent;
import helper.AppHelper;
import app.ui.list.SelectableAdapter;
import app.util.AppUtils;

public class GreetingsFragment extends BaseFragment {
    /**
     * Set in initViews; edit clicks are ignored while it is null.
     */
    public ActivityResultLauncher activityResultLauncher;
    public SelectableAdapter alignmentAdapter;
    public BlurView blurViewStyle;
    /**
     * The preview now in contentContainer, or null when none is shown; code that replaces it
     * removes the old view first.
     */
    public View greetingsView;
    public FrameLayout contentContainer;
    /**
     * Kept in a field so that register and unregister receive the same object.
     */
    public final ResultListener listener = this::onConfigChanged;

    @Override
    public final int getLayoutId() {
        return R.layout.frag_greetings;
    }

    @Override
    public final void initViews(View view) {
        // Result registration for the edit screen
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        // Code 4 is registered only as the edit screen's result callback, never as a click
        // listener.
        GreetingsActionListener resultCallback = new GreetingsActionListener(this, 4);
        this.activityResultLauncher = registerForActivityResult(resultContract, resultCallback);

        BlurView[] blurViews = {
                view.findViewById(R.id.blurView_greetings_tabs),
                blurViewStyle = view.findViewById(R.id.blurView_greetings_style)
        };
        ((BaseActivity) requireActivity()).setupBlurViews(blurViews);

        TextView tabEdit = view.findViewById(R.id.tv_tab_greetings_edit);
        TextView tabStyle = view.findViewById(R.id.tv_tab_greetings_style);
        TextView tabMove = view.findViewById(R.id.tv_tab_greetings_move);
        TextView tabDelete = view.findViewById(R.id.tv_tab_greetings_delete);

        // The style tab gets no click listener; its content is the alignment list that
        // onTabSelected reveals.
        AppUtils.setDpadClickListener(tabEdit, new GreetingsActionListener(this, 1));
        AppUtils.setDpadClickListener(tabMove, new GreetingsActionListener(this, 2));
        AppUtils.setDpadClickListener(tabDelete, new GreetingsActionListener(this, 3));

        tabStyle.setOnFocusChangeListener(this);
        tabEdit.setOnFocusChangeListener(this);
        tabMove.setOnFocusChangeListener(this);
        tabDelete.setOnFocusChangeListener(this);

        RecyclerView stylesRecycler = view.findViewById(R.id.rv_greetings_style);
        String[] entries = getResources().getStringArray(R.array.array_alignment);
        alignmentAdapter = new SelectableAdapter(R.id.tv_tab_greetings_style, Arrays.asList(entries));
        // The list opens on the stored alignment, and the code-0 listener then saves each new
        // pick.
        alignmentAdapter.select(((GreetingsConfigEntity) GreetingsConfigStore.store.load()).getAlignment());
        alignmentAdapter.listener = new GreetingsActionListener(this, 0);
        stylesRecycler.setAdapter(alignmentAdapter);

        // Must be set before the bus listener is registered; refreshHeader and the result
        // callback use this container.
        contentContainer = view.findViewById(R.id.fl_content);
        EventBus.getInstance().register(ConfigChangedEvent.class, listener);
    }

    @Override
    public final void onTabSelected(int tab) {
        // tab is a tab view id; the alignment blur panel is visible only while the style tab is
        // selected.
        blurViewStyle.setVisibility(tab == R.id.tv_tab_greetings_style ? View.VISIBLE : View.GONE);
        if (tab == R.id.tv_tab_greetings_edit || tab == R.id.tv_tab_greetings_move
                || tab == R.id.tv_tab_greetings_delete) {
            AppHelper.getInstance().showToast(getActivity(), R.string.ok_tip);
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregisters before the views go away, so bus events stop reaching the removed container.
        EventBus.getInstance().unregister(ConfigChangedEvent.class, listener);
        super.onDestroyView();
    }

    /**
     * The stored greetings config changed elsewhere: the preview and the alignment list follow it.
     */
    public final void onConfigChanged(Object event) {
        // The preview is rebuilt first, then the list is reselected; each step reads the store
        // separately.
        refreshHeader();
        alignmentAdapter.select(((GreetingsConfigEntity) GreetingsConfigStore.store.load()).getAlignment());
    }

    @Override
    public final void refreshHeader() {
        if (greetingsView != null) {
            contentContainer.removeView(greetingsView);
            greetingsView = null;
        }
        // The stored preview replaces the old one, which was removed above so the container never
        // holds two.
        greetingsView = GreetingsConfigStore.store.showStored(contentContainer);
    }

    public final void updateGreetingsText() {
        // Only a GreetingsView preview is updated; with none shown, this does nothing.
        if (!(greetingsView instanceof GreetingsView)) return;

        GreetingsView gv = (GreetingsView) greetingsView;
        GreetingsConfigEntity config = (GreetingsConfigEntity) GreetingsConfigStore.store.load();
        gv.setText(config.getText());

        int gravity;
        // Alignment 1 end-aligns, 2 centres horizontally, and 0 or any other value start-aligns,
        // always vertically centred; e.g. 2 gives CENTER_VERTICAL | CENTER_HORIZONTAL, equal to
        // Gravity.CENTER.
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
