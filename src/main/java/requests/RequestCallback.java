package requests;

import java.lang.reflect.Type;

/**
 * One cloud API request: the callback that receives the outcome and the type its JSON reply is
 * parsed into.
 */
public class RequestCallback {
    public final Object callback;
    public final Type resultType;

    public RequestCallback(Object callback, Type resultType) {
        this.callback = callback;
        this.resultType = resultType;
    }
}
