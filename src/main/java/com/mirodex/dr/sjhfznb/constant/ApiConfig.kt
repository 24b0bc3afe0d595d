/*
 * Builds the login URL from the api.base system property, reread on every access.
 */
package com.mirodex.dr.sjhfznb.constant

object ApiConfig {
    val requestLoginValidation get() = System.getProperty("api.base", "http://127.0.0.1:8080/") + "login"
}
