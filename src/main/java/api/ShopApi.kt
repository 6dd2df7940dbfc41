package api

import appconfig.AppConfig
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** The shop API: JSON posted to AppConfig.apiBaseUrl. Call it off the main thread. */
object ShopApi {
    /** The answer's JSON; an answer other than 2xx throws IOException with the server's message. */
    fun post(path: String, body: JSONObject): JSONObject {
        val connection = URL(AppConfig.apiBaseUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val ok = connection.responseCode in 200..299
            val stream = if (ok) connection.inputStream else connection.errorStream
            val json = JSONObject(stream.bufferedReader().use { it.readText() })
            if (!ok) throw IOException(json.optString("message", "HTTP ${connection.responseCode}"))
            return json
        } finally {
            connection.disconnect()
        }
    }
}
