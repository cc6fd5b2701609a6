// Compile stand-in for a library internal; no job runs it.
package app.producer;

import app.collecting.CheckedCollector;

public interface CollectingSource {
    Object collectInto(CheckedCollector collector);
}
