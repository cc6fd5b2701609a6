package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Size;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.h_2;

import session.AppSessionHolder;

import app.util.ScreenSizes;

import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.ui.activity.EditActivity;

public final class GreetingEditorListener implements TextView.OnEditorActionListener {
    public final EditActivity activity;
    public GreetingEditorListener(EditActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onEditorAction(TextView view13, int integer, KeyEvent keyEvent) {
        // Any other action than Done returns false so the editor keeps its
        // default handling.
        if (integer == EditorInfo.IME_ACTION_DONE) {
            EditActivity __activity = activity;
            String __editableText = __activity.editText.getText().toString();
            // An empty field calls k() and reports RESULT_OK without touching the entity.
            if (TextUtils.isEmpty(__editableText)) {
                AppSessionHolder.manager.k();
                __activity.setResult(Activity.RESULT_OK, new Intent());
            } else {
                h_2 __chronometer = AppSessionHolder.manager;
                GreetingsConfigEntity __greetingsEntity = (GreetingsConfigEntity) __chronometer.m();
                // Unchanged text skips saving and leaves the result unset.
                if (__editableText == null || !__editableText.equals(__greetingsEntity.getText())) {
                    __greetingsEntity.setText(__editableText);
                    Size __size = ScreenSizes.findSize(101);
                    // The entity is saved with A() and RESULT_OK is reported only when u() returns
                    // false for the size looked up for 101.
                    if (!__chronometer.u(__activity, __greetingsEntity, __size.getWidth(), __size.getHeight())) {
                        __chronometer.A(__greetingsEntity);
                        __activity.setResult(Activity.RESULT_OK, new Intent());
                    }
                }
            }
            // Done always closes the activity, whichever branch ran.
            __activity.finish();
            return true;
        }
        return false;
    }
}
