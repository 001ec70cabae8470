package com.bytedance.pangrowthsdk.luckycat.repackage

import com.bytedance.applog.AppLog
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DidInterceptorTest {

    @Test
    fun requestsCarryTheDeviceIdUnlessTheyHaveOne() {
        val queries = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                queries.put(exchange.requestURI.rawQuery)
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            }
            start()
        }
        try {
            val client = OkHttpClient.Builder().addInterceptor(DidInterceptor()).build()
            val base = "http://localhost:${server.address.port}/feed"
            client.newCall(Request.Builder().url("$base?page=2").build()).execute().close()
            assertEquals("bd_did=${AppLog.getDid()}&page=2", queries.poll(5, TimeUnit.SECONDS))
            client.newCall(Request.Builder().url("$base?bd_did=d1&page=2").build()).execute().close()
            assertEquals("bd_did=d1&page=2", queries.poll(5, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
        }
    }
}
