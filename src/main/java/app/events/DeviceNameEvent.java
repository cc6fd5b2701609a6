package app.events;

/**
 * The device name under which the LAN service is registered.
 */
public class DeviceNameEvent {
    public String name;

    public DeviceNameEvent(String name) {
        this.name = name;
    }
}
