package com.garsavex.demo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsavex.demo.utils.GeneralUtils
import com.garsavex.stubs.server.DemoBackend
import com.garsavex.stubs.server.StandInServer
import com.garsavex.stubs.server.VerificationBackend
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stand-in server, then opens the manifest's launcher activity
 * under Robolectric, prints the texts the screen shows and writes it to target/screenshots/start.png.
 */
object StartApp {
    const val SCREENSHOT = "garsavex.screenshot"

    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric's non-daemon main thread and the server's would keep the JVM alive: exit explicitly
        val ok = try {
            val server = StandInServer.start()
            DemoBackend.install(server, VerificationBackend(server))
            System.setProperty(GeneralUtils.BASE_URL_SETTING, server.baseUrl() + "/")
            println("Stand-in server: ${server.baseUrl()}")
            // the demo module's target folder (this class lies in its test-classes)
            val target = File(StartApp::class.java.protectionDomain.codeSource.location.toURI()).parentFile
            System.setProperty(SCREENSHOT, File(target, "screenshots/start.png").path)
            // Robolectric needs a JUnit runner to build its sandbox
            val result = JUnitCore.runClasses(LaunchInRobolectric::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            result.wasSuccessful()
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
        exitProcess(if (ok) 0 else 1)
    }
}

/** Not matched by Surefire's default includes, so `mvn test` does not run it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchInRobolectric {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in AndroidManifest.xml")
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(activityClass, intent).setup().use { controller ->
            val root = controller.get().window.decorView
            println("Started ${intent.component!!.className}")
            root.visibleTexts().forEach { println("  $it") }
            val png = File(System.getProperty(StartApp.SCREENSHOT, "target/screenshots/start.png"))
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.absoluteFile.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath} (${root.width}x${root.height})")
        }
    }

    private fun View.visibleTexts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }
}
