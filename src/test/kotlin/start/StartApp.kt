/*
 * Follows the app's launch chain one activity at a time. start() builds the launcher activity and
 * lets its looper run until it starts another activity. It then builds that activity from the
 * started intent and repeats, stopping after ten screens. show() prints each screen's visible
 * texts and latest toast, then draws its window into a PNG file. texts() gathers the strings from
 * the view tree, going depth-first. State passes between rounds only through the intent that each
 * screen started.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.io.File
import java.time.Duration

/**
 * The app's start command (README): with the stand-in server running, launches the manifest's
 * launcher activity in Robolectric, lets its timers run, follows each activity it starts, and prints
 * every screen reached with its visible texts, saving a picture of each under target/screens/.
 * Left out of the test suite; run it with `mvn -B -q test -Pstart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Reading server starts it and points the app's base URL at it before the launcher
        // activity exists.
        println("Stand-in server: " + TestBackend.server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var intent: Intent? = launcher
        var screens = 0
        // The ten-screen cap ends the run even if two activities keep starting each other.
        while (intent != null && screens < 10) {
            // Only intents that name a class can be followed, because the class is loaded from the
            // component.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            screens++
            var next: Intent? = null
            // Up to 50 rounds of 100 ms looper time, about 5 s in all, plus 20 ms of real time
            // each for network threads. Polling stops once a started intent has been seen.
            repeat(50) {
                if (next == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(20)
                    next = shadowOf(activity).nextStartedActivity
                }
            }
            // The screen is shown after the wait, so texts set by server callbacks are already in
            // place.
            show(screens, activity)
            intent = next
        }
    }

    private fun show(number: Int, activity: Activity) {
        val root = activity.window.decorView
        println("Screen $number: ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finishing)" else "")
        texts(root).forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        // Clearing the toasts keeps this screen's toast from being printed again under the next
        // screen.
        ShadowToast.reset()
        // A window that was never laid out has zero size, and no picture is made for it.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$number-${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  picture: ${file.path}")
        }
    }

    /**
     * Hidden subtrees are skipped as a whole. A TextView, buttons included, gives its trimmed text
     * when that text is not blank. Groups are walked in child order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
