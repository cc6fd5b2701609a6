package viewtype;

/**
 * A component view (clock, weather or greetings) that reports its view type.
 */
public interface ClockItemView {
    int getViewType();
}
