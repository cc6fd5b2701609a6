// Compile stand-in for a library internal; no job runs it.
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import base.LazyValue;

public final class ProxyHandler implements InvocationHandler {
    public ProxyHandler(Class type, Map values, LazyValue hashCode, LazyValue toString, List methods) {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        throw new UnsupportedOperationException();
    }
}
