package app.event;

/**
 * An album was created, changed or removed. An event for a named album marks it updated; a
 * rename carries newName instead.
 */
public class AlbumEvent {
    public String album;
    public boolean updated;
    public String newName;
    public boolean delete;

    public AlbumEvent() {
    }

    public AlbumEvent(String album) {
        this.album = album;
        this.updated = true;
    }
}
