package app.api

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network. The screens ask under three names.
 */
object NetworkUtils {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isOnline(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isOnline(context)
}
