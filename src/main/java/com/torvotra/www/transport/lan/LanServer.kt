/*
 * Runs an embedded Ktor CIO HTTP server with LanRoutes and advertises it over NSD. start launches
 * the server without blocking, chooses a service name and then registers; stop unregisters before
 * stopping the server and clears both fields. The companion keeps one instance in running, created
 * by startOnce and cleared by stopRunning.
 */
package com.torvotra.www.transport.lan

import android.content.Context
import android.content.SharedPreferences
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.text.TextUtils
import app.lan.LanRoutes
import app.lan.NsdRegistrationListener
import app.media.MultiViewHost
import app.util.AppExecutors
import app.util.AppUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing

class LanServer(@JvmField val context: Context) {
    @JvmField
    var httpServer: EmbeddedServer<*, *>? = null


    // Gson that also writes null fields
    @JvmField
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    /**
     * The same listener object goes to registerService and unregisterService, which identifies the
     * registration by it.
     */
    private val nsdListener = NsdRegistrationListener()
    private var nsdManager: NsdManager? = null

    /**
     * Serves LanRoutes on all addresses at the port of the system property lan.port (8989 when
     * unset), and registers the service with NSD under the device name.
     */
    fun start() {
        val port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)
        httpServer = embeddedServer(CIO, port) {
            routing { LanRoutes(AppExecutors.getScreenSaverDir(), this@LanServer, null).invoke(this) }
        }.start(false)
        // An empty cached name is filled from nsd_name in the shared host's preferences; if still
        // empty, Build.MODEL is used.
        if (TextUtils.isEmpty(AppUtils.deviceName)) {
            AppUtils.deviceName = (MultiViewHost.getInstance().preferences as SharedPreferences).getString("nsd_name", "")
        }
        val info = NsdServiceInfo()
        info.serviceName = if (TextUtils.isEmpty(AppUtils.deviceName)) Build.MODEL else AppUtils.deviceName
        info.serviceType = SERVICE_TYPE
        info.port = port
        nsdManager = context.getSystemService(NsdManager::class.java)
        nsdManager?.registerService(info, NsdManager.PROTOCOL_DNS_SD, nsdListener)
    }

    fun stop() {
        // Both fields are nulled, so a second call does nothing.
        nsdManager?.unregisterService(nsdListener)
        nsdManager = null
        httpServer?.stop()
        httpServer = null
    }

    companion object {
        const val PORT_PROPERTY = "lan.port"
        const val DEFAULT_PORT = 8989
        const val SERVICE_TYPE = "_http._tcp."

        /**
         * The app's server: started once consent is given, stopped with the app.
         */
        @JvmField
        var running: LanServer? = null

        @JvmStatic
        fun startOnce(context: Context) {
            // The application context keeps no Activity alive; later calls do nothing until
            // stopRunning clears running.
            if (running == null) {
                running = LanServer(context.applicationContext).also { it.start() }
            }
        }

        @JvmStatic
        fun stopRunning() {
            running?.stop()
            running = null
        }
    }
}
