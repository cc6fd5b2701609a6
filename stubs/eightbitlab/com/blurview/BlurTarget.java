/*
 * Stand-in for eightbitlab.com.blurview.BlurTarget of the BlurView 3.x library (com.github.Dimezis:
 * BlurView), which no registry here serves. In the library it is the FrameLayout whose content a
 * BlurView blurs; here it is a plain FrameLayout.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context) {
        super(context);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
