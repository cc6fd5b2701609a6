/*
 * Builds the settings panel: two blur backgrounds and a language list whose first selection
 * follows the current locale.
 */
package app.ui.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.ui.base.BaseActivity;

import eightbitlab.com.blurview.BlurView;

import java.util.Arrays;

import app.ui.base.BaseFragment;
import app.io.ThrowHelpers;
import app.ui.list.SelectableAdapter;
import locale.LocaleUtils;

public class SettingsFragment extends BaseFragment {
    @Override
    public final int getLayoutId() {
        return R.layout.frag_settings;
    }

    @Override
    public final void initViews(View view) {
        BlurView[] blurViews = {
                view.findViewById(R.id.blurView_settings_tabs),
                view.findViewById(R.id.blurView_settings_language)
        };
        ((BaseActivity) requireActivity()).setupBlurViews(blurViews);

        RecyclerView languagesRecycler = view.findViewById(R.id.rv_language);
        String[] entries = getResources().getStringArray(R.array.array_language);
        SelectableAdapter adapter = new SelectableAdapter(R.id.tv_tab_settings_language, Arrays.asList(entries));
        // Selects index 1 for a Chinese locale and 0 for any other, so these indices must match
        // the order of array_language.
        adapter.select(LocaleUtils.isChineseLocale() ? 1 : 0);
        adapter.listener = new ThrowHelpers(4);
        languagesRecycler.setAdapter(adapter);
    }

    @Override
    public final void onTabSelected(int tab) {
    }
}
