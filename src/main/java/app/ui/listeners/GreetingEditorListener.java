package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Size;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.config.ComponentConfigStore;
import app.config.GreetingsConfigStore;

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
            String text = activity.editText.getText().toString();
            // An empty field calls delete() and reports RESULT_OK without touching the entity.
            if (TextUtils.isEmpty(text)) {
                GreetingsConfigStore.store.delete();
                activity.setResult(Activity.RESULT_OK, new Intent());
            } else {
                ComponentConfigStore store = GreetingsConfigStore.store;
                GreetingsConfigEntity entity = (GreetingsConfigEntity) store.load();
                // Unchanged text skips saving and leaves the result unset.
                if (text == null || !text.equals(entity.getText())) {
                    entity.setText(text);
                    Size size = ScreenSizes.findSize(101);
                    // The entity is saved with save() and RESULT_OK is reported only when
                    // noRoomFor() returns false for the size looked up for 101.
                    if (!store.noRoomFor(activity, entity, size.getWidth(), size.getHeight())) {
                        store.save(entity);
                        activity.setResult(Activity.RESULT_OK, new Intent());
                    }
                }
            }
            // Done always closes the activity, whichever branch ran.
            activity.finish();
            return true;
        }
        return false;
    }
}
