// Compile stand-in for a library internal; no job runs it.
package holders;

import java.util.List;

import callbacks.ArrayCreator;

import input.CharSequenceInput;

public abstract class ActivityHolder {
    public static List findAll(Object matcher, CharSequenceInput input, int start, int end, ArrayCreator creator, int flags) {
        throw new UnsupportedOperationException();
    }
}
