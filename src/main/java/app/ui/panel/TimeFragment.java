/*
 * Builds the clock settings page: four blurred panels, a row of tab labels, and three selectable
 * lists for clock style, font colour and date display. The style previews are drawn with the
 * config loaded from TimeConfigStore, and the font and date lists start on the stored indexes. The
 * tabs report focus changes to this fragment, and onTabSelected shows the panel whose tab id
 * matches. Clicks from tabs and lists go to TimeActionListener instances told apart by an integer
 * kind. The fragment registers for TimeConfigEvent when its views are built and unregisters in
 * onDestroyView; refreshClocks re-applies the stored config to every style preview.
 */
package app.ui.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.ui.base.BaseActivity;
import com.torvotra.www.ui.view.comps.clock.ClockBaseView;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.bus.EventBus;
import helper.AppHelper;
import app.config.TimeConfigStore;
import app.config.TimeStyleList;
import app.events.TimeConfigEvent;
import app.ui.base.BaseFragment;
import callback.ActivityHolder;
import app.ui.list.SelectableAdapter;
import app.util.AppUtils;

public class TimeFragment extends BaseFragment {

    // 1. 视图映射
    public View headerView;
    public FrameLayout contentFrame;
    /**
     * Kept as fields; initViews preselects them from the stored date and font-colour indexes.
     */
    public SelectableAdapter dateAdapter, fontAdapter;

    // 2. 集合定义 / Collection definitions
    public final ArrayList<View> clockViews = new ArrayList<>();

    // 3. 模糊视图区域（毛玻璃效果）
    public BlurView styleBlur;
    public BlurView fontBlur;
    public BlurView dateBlur;

    /**
     * The same instance is registered in initViews and removed in onDestroyView, so it must stay a
     * single final field for unregister to match.
     */
    public final ActivityHolder eventListener = new ActivityHolder(27, this);

    @Override
    public final int getLayoutId() {
        return R.layout.frag_time;
    }

    @Override
    public final void initViews(View view) {
        // 初始化模糊背景
        BlurView tabsBlur     = view.findViewById(R.id.blurView_time_tabs);     // 标签列表试图区
        // onTabSelected toggles these three panels. The tabs panel stays a local because nothing
        // changes its visibility later.
        styleBlur   = view.findViewById(R.id.blurView_time_styles);   // 样式区域
        fontBlur    = view.findViewById(R.id.blurView_time_font);    // 字体属性区域
        dateBlur    = view.findViewById(R.id.blurView_time_date);    // 日期配置区域

        // All four blur panels go to the host in one call. The activity must be a BaseActivity, or
        // the cast throws ClassCastException.
        BlurView[] blurViews = {tabsBlur, styleBlur, fontBlur, dateBlur};
        ((BaseActivity) requireActivity()).setupBlurViews(blurViews);


        // 配置 Tab 区域与菜单
        TextView tab_select = view.findViewById(R.id.tv_tab_time_select);
        TextView tab_font   = view.findViewById(R.id.tv_tab_time_font);
        TextView tab_date   = view.findViewById(R.id.tv_tab_time_date);
        TextView tab_move   = view.findViewById(R.id.tv_tab_time_move);
        TextView tab_delete = view.findViewById(R.id.tv_tab_time_delete);

        // 添加 Tab 监听事件
        AppUtils.setDpadClickListener(tab_move, new TimeActionListener(this, 2));
        AppUtils.setDpadClickListener(tab_delete, new TimeActionListener(this, 3));

        tab_select.setOnFocusChangeListener(this);
        tab_font  .setOnFocusChangeListener(this);
        tab_date  .setOnFocusChangeListener(this);
        tab_move  .setOnFocusChangeListener(this);
        tab_delete.setOnFocusChangeListener(this);

        // 样式栏设置
        RecyclerView rv_styles = view.findViewById(R.id.rv_time_styles);
        // Turning off clipping on the list's parent lets items draw past the list's bounds without
        // being cut off.
        ViewGroup vg_styles = (ViewGroup) rv_styles.getParent();
        vg_styles.setClipChildren (false);
        vg_styles.setClipToPadding(false);
        // Cleared first so that rebuilt views do not sit next to preview views left from an
        // earlier call.
        clockViews.clear();
        app.config.ComponentConfigStore store = TimeConfigStore.store;
        Context context = rv_styles.getContext();
        // 按类名创建时钟样式视图，时钟视图以预览模式显示当前配置
        LinkedList<View> styleViews = new LinkedList<>();
        // Each style class name is instantiated. A name for which createView returns null is
        // skipped, so the list can be shorter than TimeStyleList. Only ClockBaseView instances get
        // preview mode and the stored config; other views are added as they are.
        for (String className : (List<String>) TimeStyleList.styleNames) {
            View styleView = AppUtils.createView(context, className);
            if (styleView != null) {
                if (styleView instanceof ClockBaseView) {
                    ClockBaseView clock = (ClockBaseView) styleView;
                    clock.previewMode = true;
                    clock.applyConfig((TimeConfigEntity) store.load());
                }
                styleViews.add(styleView);
            }
        }
        clockViews.addAll(styleViews);
        SelectableAdapter styleAdapter = new SelectableAdapter(
                clockViews,
                R.id.tv_tab_time_select,
                R.layout.item_time_styles
        );
        styleAdapter.listener = new TimeActionListener(this, 1);

        rv_styles.addItemDecoration  (new SpacingItemDecoration(2));
        rv_styles.setAdapter(styleAdapter);

        // 字体设置
        RecyclerView rv_font = view.findViewById(R.id.rv_time_font);
        List<String> colors = Arrays.asList(getResources().getStringArray(R.array.array_font_color));
        // The colour names come from resources, and the stored font_color value is passed as the
        // list index to preselect.
        fontAdapter = new SelectableAdapter(R.id.tv_tab_time_font, colors);
        app.config.ComponentConfigStore configStore = TimeConfigStore.store;
        int index_color = ((TimeConfigEntity) configStore.load()).getFont_color();
        fontAdapter.select(index_color);
        fontAdapter.listener = new TimeActionListener(this, 4);
        rv_font.setAdapter(fontAdapter);

        // 日期设置
        RecyclerView rv_date = view.findViewById(R.id.rv_time_date);
        List<String> styles = Arrays.asList(getResources().getStringArray(R.array.array_time_date));
        dateAdapter = new SelectableAdapter(R.id.tv_tab_time_date, styles);
        int index_date = ((TimeConfigEntity) configStore.load()).getShow_date();
        dateAdapter.select(index_date);
        dateAdapter.listener = new TimeActionListener(this, 0);
        rv_date.setAdapter(dateAdapter);

        // 预览区域
        contentFrame = view.findViewById(R.id.fl_content);
        EventBus.getInstance().register(TimeConfigEvent.class, eventListener);
    }

    /** 添加参数内容视图 */
    @Override
    public final void refreshHeader() {
        // Removes the previous header before adding a new one, so contentFrame holds at most one
        // header from this method. contentFrame must already be set by initViews.
        if (headerView != null) {
            contentFrame.removeView(headerView);
            headerView = null;
        }
        // The returned view is kept so that the next call can remove it from contentFrame.
        headerView = TimeConfigStore.store.showStored(contentFrame);
    }

    @Override
    public final void onTabSelected(int id) {
        // Exactly one of the three panels is shown when id matches the select, font or date tab;
        // any other id hides all three. For example, the move tab hides every panel and also shows
        // the ok_tip toast.
        styleBlur.setVisibility(id == R.id.tv_tab_time_select ? View.VISIBLE : View.GONE);
        fontBlur .setVisibility(id == R.id.tv_tab_time_font   ? View.VISIBLE : View.GONE);
        dateBlur .setVisibility(id == R.id.tv_tab_time_date   ? View.VISIBLE : View.GONE);

        if (id == R.id.tv_tab_time_move || id == R.id.tv_tab_time_delete) {
            AppHelper.getInstance().showToast(getActivity(), R.string.ok_tip);
        }
    }

    public final void refreshClocks() {
        // The config is loaded once per clock view. Non-clock views in the list are left
        // untouched.
        for (View view : clockViews) {
            if (view instanceof ClockBaseView) {
                ClockBaseView clock = (ClockBaseView) view;
                clock.applyConfig(
                        (TimeConfigEntity) TimeConfigStore.store.load()
                );
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregisters before the view is torn down, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getInstance().unregister(TimeConfigEvent.class, eventListener);
        super.onDestroyView();
    }

}
