package com.torvotra.www.transport.lan

import android.content.Context
import app.server.EmbeddedServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class LanServer(@JvmField val context: Context) {
    /**
     * Stays null until a server is assigned; JvmField exposes it to Java as a plain field.
     */
    @JvmField
    var session: EmbeddedServer? = null


    // Gson that also writes null fields
    @JvmField
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

}
