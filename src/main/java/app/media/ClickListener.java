package app.media;

/**
 * The confirm key (D-pad centre or Enter) was pressed on the view.
 */
public interface ClickListener {
    void onAction();
}
