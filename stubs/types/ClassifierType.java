// Compile stand-in for a library internal; no job runs it.
package types;

import java.util.List;

import reflect.Classifier;
import reflect.ClassifierRef;

public final class ClassifierType extends BaseType {
    public ClassifierType(Classifier classifier, List arguments, boolean nullable, List annotations, Object upperBound, boolean a, boolean b, boolean c, ClassifierRef owner, Object extra) {
    }
}
