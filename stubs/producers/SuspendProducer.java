// Compile stand-in for a library internal; no job runs it.
package producers;

public interface SuspendProducer {
    Object invoke(Object receiver, Object continuation);
}
