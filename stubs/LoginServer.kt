// Stand-in for the app's login server, on loopback: a posted deviceId gets status 1 and that
// device's token; no deviceId gets code 500.
package com.mirodex.dr.sjhfznb.server

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

object LoginServer {
    val tokens = mutableMapOf<String, String>()

    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") {
            val id = JsonParser.parseString(it.requestBody.reader().readText()).asJsonObject["deviceId"]?.asString
            val answer = if (id == null) """{"code":500,"msg":"no deviceId"}"""
            else """{"code":200,"data":{"status":1,"accessToken":"${tokens.getOrPut(id) { UUID.randomUUID().toString() }}"}}"""
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { out -> out.write(answer.toByteArray()) }
        }
        start()
    }
}
