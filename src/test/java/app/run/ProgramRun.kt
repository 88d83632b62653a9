package app.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * Starts the program as the phone would: Robolectric creates the manifest's Application, then this
 * starts the launcher (or -Dscreen=fully.qualified.Activity) and every activity each screen starts
 * in turn, up to -Dscreens=N (default 8). For each screen it prints the visible text and saves a
 * PNG under target/screens/. Not a test: README's run command starts it with -Dtest=ProgramRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramRun {

    @Test
    fun run() {
        ShadowLog.stream = System.out
        backend.standin.GpsBackend.startForApp() // the stand-in backend the API calls reach
        maps.standin.MapRenderer.install() // the map renderer that Play services provide on a phone
        val app = RuntimeEnvironment.getApplication()
        println("== Application: ${app.javaClass.name}")
        ShadowLog.getLogs().forEach { println("   log ${it.tag}: ${it.msg}") } // what its start did
        awaitAppStart() // its start fetches the remote config (ad platform and units) from the backend
        var intent: Intent? = System.getProperty("screen")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            println("== No launcher activity is declared yet")
            return
        }
        val out = File("target/screens").apply { mkdirs() }
        val max = (System.getProperty("screens") ?: "8").toInt()
        var n = 1
        while (intent != null && n <= max) {
            val name = intent.component?.className ?: break
            println("== Screen $n: $name")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            val controller = Robolectric.buildActivity(cls, intent).setup()
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
            val activity = controller.get()
            val root = activity.window.decorView
            printText(root, "   ")
            save(root, File(out, "%02d-%s.png".format(n, cls.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
            if (intent != null && intent.component == null) {
                println("   -> starts an outside activity: $intent")
                intent = null
            }
            n++
        }
    }

    private fun printText(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.javaClass.simpleName + ": " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i), indent)
    }

    private fun save(root: View, file: File) {
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
