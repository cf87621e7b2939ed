// Part of the stand-in backend (see StubServer): sign up, log in, session, OTP, passwords, profile.
package com.brarenor.stubserver

import com.google.gson.JsonObject

fun StubServer.accountRoutes() {
    fun session(user: JsonObject, message: String = "Success") = ok(JsonObject().apply {
        addProperty("access_token", store.issueToken(user))
        addProperty("user_id", user["id"].asInt)
    }, message)

    route("POST", "users/signup", auth = false) {
        val email = str("email")
        if (email.isNullOrBlank() || str("first_name").isNullOrBlank()) return@route error(422, "Please fill all the required fields.")
        if (store.userByEmail(email) != null) return@route error(409, "The email has already been taken.", 409)
        val user = JsonObject().apply {
            addProperty("id", store.newId())
            for (f in listOf("first_name", "last_name", "email", "mobile", "mobile_country_code", "dob", "address",
                "registered_by", "social_id", "postal_code")) addProperty(f, this@route.str(f) ?: "")
            addProperty("is_email_verified", if (this@route.str("registered_by").let { it.isNullOrEmpty() || it == "EMAIL" }) "N" else "Y")
            addProperty("is_mobile_verified", "N")
            addProperty("referral_code", "BR" + (1000 + get("id").asInt))
            addProperty("user_type", "CUSTOMER")
            addProperty("wallet", 0.0)
            addProperty("loyalty_points", 0.0)
            addProperty("image", "")
            add("app_settings", store.obj("app_settings").deepCopy())
        }
        store.users.add(user)
        store.passwords[user["id"].asInt] = str("password") ?: ""
        session(user, "Registered successfully.")
    }

    route("POST", "users/login_v33", auth = false) {
        val user = store.userByEmail(str("email"))
        if (user == null || store.passwords[user["id"].asInt] != str("password"))
            return@route error(422, "These credentials do not match our records.")
        if (user.str("is_email_verified") != "Y")
            return@route Reply(403, error(403, "Please verify your email address first.").body.asJsonObject.apply { addProperty("error_code", 403) })
        session(user)
    }

    route("POST", "users/social_login", auth = false) {
        val user = store.users.firstOrNull { it.str("social_id") == str("social_id") && !str("social_id").isNullOrEmpty() }
            ?: return@route Reply(404, error(404, "User does not exist.").body.asJsonObject.apply { addProperty("error_code", "user_not_exist") })
        session(user)
    }

    route("POST", "users/access_token_from_user_id", auth = false) {
        val user = int("user_id")?.let { store.user(it) } ?: return@route error(401, "Unknown user.")
        session(user)
    }

    route("GET", "users/me") { okResult(me) }

    // the landing page's banners (LoginBannerResponse reads them from `list`)
    route("GET", "core/app_homepage_sliders", auth = false) { ok(JsonObject().apply { add("list", store.list("sliders")) }) }

    route("POST", "users/change_number") {
        me.addProperty("mobile", str("mobile") ?: str("phone") ?: "")
        me.addProperty("mobile_country_code", str("mobile_country_code") ?: "")
        me.addProperty("is_mobile_verified", "N")
        store.issueOtp(me)
        ok(JsonObject().apply { addProperty("timer_counter_in_min", 1) }, "A verification code was sent to your number.")
    }

    route("POST", "users/resend_otp") {
        store.issueOtp(me)
        ok(JsonObject().apply { addProperty("timer_counter_in_min", 1) }, "A new code was sent.")
    }

    route("POST", "users/validate_otp") {
        if (store.otps[me["id"].asInt] != str("otp")) return@route error(422, "The code is not valid.")
        store.otps.remove(me["id"].asInt)
        me.addProperty("is_mobile_verified", "Y")
        ok(JsonObject().apply { add("result", me) }, "Your number is verified.")
    }

    route("POST", "users/forgot_password", auth = false) {
        if (store.userByEmail(str("email")) == null) return@route error(422, "We can't find a user with that email address.")
        ok(message = "We have emailed your password reset link.")
    }

    route("POST", "user/resend_verification_link", auth = false) {
        if (store.userByEmail(str("email")) == null) return@route error(422, "We can't find a user with that email address.")
        ok(message = "A verification link was sent to your email.")
    }

    route("POST", "users/change_password") {
        if (store.passwords[me["id"].asInt] != str("old_password")) return@route error(422, "The old password is not correct.")
        store.passwords[me["id"].asInt] = str("new_password") ?: ""
        ok(message = "Password changed successfully.")
    }

    route("POST", "users/update") {
        if (store.userByEmail(str("email")).let { it != null && it !== me }) return@route error(409, "The email has already been taken.", 409)
        for (f in listOf("first_name", "last_name", "email", "dob", "address", "postal_code")) str(f)?.let { me.addProperty(f, it) }
        okResult(me, "Profile updated.")
    }

    route("POST", "users/upload_user_image") {
        val (name, bytes) = parts.entries.firstOrNull { it.value.size >= 200 || it.key.contains("image") }?.toPair()
            ?: return@route error(422, "No image.")
        val file = "u${me["id"].asInt}-${store.files.size}-$name.jpg"
        store.files[file] = bytes
        me.addProperty("image", url + "files/" + file)
        okResult(me, "Image uploaded.")
    }
}
