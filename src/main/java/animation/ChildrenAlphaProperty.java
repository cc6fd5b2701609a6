/*
 * Float property that fades all children of a ViewGroup together and keeps the last value in a
 * view tag so that get can report it.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

import com.torvotra.www.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class clazz, String str) {
        super(clazz, str);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float f = (Float) obj2;
        float alpha = f;
        // Only children present now are changed; one added later keeps its own alpha until set
        // runs again.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    public final Object get(Object obj) {
        Float f = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A ViewGroup never given a value reports 1, fully opaque.
        return f != null ? f : Float.valueOf(1.0f);
    }
}
