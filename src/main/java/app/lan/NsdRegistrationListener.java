/*
 * Reacts to network service discovery registration by recording the name the system actually
 * assigned. Failures and unregistration are ignored. On success the name is cached in
 * AppUtils.deviceName, saved under the nsd_name preference when it changed, and announced through
 * a DeviceNameEvent.
 */
package app.lan;

import android.content.SharedPreferences;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import app.media.MultiViewHost;

import app.bus.EventBus;

import app.events.DeviceNameEvent;
import app.util.AppUtils;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    @Override
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        // The registered name can differ from the requested one, so this value is the one kept.
        String serviceName = nsdServiceInfo.getServiceName();
        // The cached service name is loaded from preferences on first use
        if (TextUtils.isEmpty(AppUtils.deviceName)) {
            AppUtils.deviceName = ((SharedPreferences) MultiViewHost.getInstance().delegate).getString("nsd_name", "");
        }
        // For example, a cached "TV" and a registered "TV (2)" cause a write, while matching names
        // skip saving.
        if ((TextUtils.isEmpty(AppUtils.deviceName) || !AppUtils.deviceName.equals(serviceName))) {
            MultiViewHost.getInstance().saveString("nsd_name", serviceName);
            AppUtils.deviceName = serviceName;
        }
        // Posted on every successful registration, even when nothing was saved.
        EventBus.getDefault().post(new DeviceNameEvent(serviceName));
    }
}
