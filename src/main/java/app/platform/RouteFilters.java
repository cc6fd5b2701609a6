/*
 * Reflection helpers for choosing which functions become route endpoints. isExposable filters a
 * function by its modifiers, receiver type and backing Java method, using hasRawTypeAssignableTo
 * to test the receiver against RequestContext or RequestScope. selectFunction picks one function
 * from the candidates by sorting on three keys.
 */
package app.platform;

import callables.DateFormatter;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import endpoint.RequestContext;
import endpoint.RequestScope;

import kotlin.jvm.functions.Function1;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;

import jvmreflect.JvmMapping;

import lambdas.IndexedLambda;

import reflection.ReflectedFunction;
import reflection.ReflectedParameter;

public abstract class RouteFilters {
    public static final ThreadLocal localCache = new ThreadLocal();
    public static final Class scopeType = RequestScope.class;
    public static final Class contextType = RequestContext.class;

    public static final ReflectedFunction selectFunction(ArrayList arrayList) {
        // Sorts by the three IndexedLambda keys in order, later keys breaking ties, and takes the
        // first; an empty list makes first throw.
        return (ReflectedFunction) CollectionsKt.first(CollectionsKt.sortedWith(arrayList, ComparisonsKt.compareBy(new Function1[]{new IndexedLambda(12), new IndexedLambda(13), new IndexedLambda(14)})));
    }

    // A function qualifies when it has no receiver or a request receiver and maps to
    // no method, or to a non-synthetic one that is an instance method or takes parameters.
    public static final boolean isExposable(ReflectedFunction function) {
        // Abstract, external, inline and operator functions are rejected outright.
        if (!function.isAbstract() && !function.isExternal() && !function.isInline() && !function.isOperator()) {
            ReflectedParameter receiver = DateFormatter.getReceiverParameter(function);
            if (receiver == null || hasRawTypeAssignableTo(receiver, contextType) || hasRawTypeAssignableTo(receiver, scopeType)) {
                Method method = JvmMapping.getJavaMethod(function);
                if (method == null
                        || !method.isSynthetic() && (!Modifier.isStatic(method.getModifiers()) || !function.getParameters().isEmpty())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasRawTypeAssignableTo(ReflectedParameter parameter, Class cls) {
        // The getClass calls act as null checks on both arguments.
        parameter.getClass();
        cls.getClass();
        Type javaType = JvmMapping.getJavaType(parameter.getType());
        // Only plain Class types count, so a parameterized type such as List<String> fails even
        // when its raw class would match.
        return javaType instanceof Class && cls.isAssignableFrom((Class) javaType);
    }
}
