/*
 * Wraps a context so that resource lookups return the application context's resources.
 */
package dev.b3nedikt.viewpump.internal

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

internal class WebViewContextWrapper(baseContext: Context) : ContextWrapper(baseContext) {

    override fun getResources(): Resources = applicationContext.resources
}
