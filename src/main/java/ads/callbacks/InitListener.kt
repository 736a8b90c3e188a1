/*
 * Receives the InMobi SDK initialization result and ignores it, whether or not it carries an
 * error.
 */
package ads.callbacks

import com.inmobi.sdk.SdkInitializationListener

class InitListener : SdkInitializationListener {
    override fun onInitializationComplete(error: Error?) {

    }
}
