package com.brarenor

import android.os.Looper
import com.brarenor.model.BaseResponse
import com.brarenor.model.request.Signup
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.webservices.ApiService
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava2.Result
import java.net.InetSocketAddress

/** The service built from Prefs.devUrl reaches a local server; bodies and error bodies parse. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ApiServiceTest {
    private lateinit var server: HttpServer
    private val bodies = mutableListOf<String>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/users/login_v33") { ex ->
            val got = ex.requestBody.readBytes().toString(Charsets.UTF_8).also { bodies += it }
            val ok = got.contains("\"password\":\"secret\"")
            val reply = if (ok) """{"access_token":"tok-1"}""" else """{"code":403,"error_code":403,"message":"Please verify your email"}"""
            val bytes = reply.toByteArray()
            ex.sendResponseHeaders(if (ok) 200 else 401, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // as LoginActivity's environment dialog does
        Prefs.devUrl = "http://127.0.0.1:${server.address.port}/"
        MyApplication.apiService = ApiService.create()
    }

    @After
    fun stop() = server.stop(0)

    private fun login(password: String): Result<BaseResponse> {
        var result: Result<BaseResponse>? = null
        val req = Signup().apply { email = "ann@example.com"; this.password = password }
        MyApplication.apiService!!.usersLogin(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    @Test
    fun loginParsesTokenAndErrorBody() {
        assertEquals("tok-1", login("secret").response()!!.body()!!.access_token)
        assertTrue(bodies[0], bodies[0].contains("\"email\":\"ann@example.com\""))

        val failed = login("wrong").response()!!
        assertFalse(failed.isSuccessful)
        val error = Gson().fromJson(failed.errorBody()!!.charStream(), BaseResponse::class.java)
        assertEquals(403, error.error_code)
        assertEquals("Please verify your email", error.message)
    }
}
