/*
 * Reports the build flavor as the fixed string main.
 */
package com.mirodex.dr.sjhfznb.utils

object APKVersionCodeUtils {
    fun getFlavor() = "main"
}
