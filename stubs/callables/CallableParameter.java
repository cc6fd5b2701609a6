// Compile stand-in for a library internal; no job runs it.
package callables;

import parameters.Parameter;

import reflect.ParameterKind;

public final class CallableParameter {
    public CallableParameter(CallableDescriptor callable, Parameter parameter, int index, ParameterKind kind, CallableAnnotations annotations) {
    }
}
