package com.telmeno.core.adcore

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * An app file served on this machine's loopback for the downloads of a test, with the downloader's service bound as
 * the system would bind it (Robolectric runs no service on its own).
 */
class LocalApkServer(app: Application) {

    val apk = ByteArray(300_000) { (it % 251).toByte() }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        val service = FileDownloadService.SeparateProcessService::class.java
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service),
            Robolectric.setupService(service).onBind(Intent()))
    }

    fun url(name: String) = "http://localhost:${server.address.port}/$name"

    fun stop() = server.stop(0)

}
