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
    @JvmStatic
    fun main(args: Array<String>) {
        val server = StandInServer.start()
        DemoBackend.install(server)
        System.setProperty(GeneralUtils.BASE_URL_SETTING, server.baseUrl() + "/")
        println("Stand-in server: ${server.baseUrl()}")
        // Robolectric needs a JUnit runner to build its sandbox
        val result = JUnitCore.runClasses(LaunchInRobolectric::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric's non-daemon main thread would keep the JVM alive
        exitProcess(if (result.wasSuccessful()) 0 else 1)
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
            val png = File("target/screenshots/start.png")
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
