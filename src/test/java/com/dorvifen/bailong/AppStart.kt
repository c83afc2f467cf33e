/*
 * Boots the app and dumps what the home screen shows. A local host gateway from HostGatewayStandIn
 * is started, and its address and ports are published as system properties before launchMain from
 * AppTest opens the activity. The Compose rule then waits for a known home-page text, and the
 * screen is captured and its texts are printed.
 */
package com.dorvifen.bailong

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.HostGatewayStandIn

/**
 * The app's start (README): the backend and cloud-PC host stand-ins on loopback, then MyApp -> MainActivity under
 * Robolectric;
 * waits for the home page, writes target/screenshots/start.png and prints the texts on screen.
 * Not part of the test run: `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    /**
     * An empty rule is used because launchMain, not the rule, starts the activity; the rule only
     * queries and waits on the Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        println("backend stand-in: ${server.baseUrl()}")
        // the cloud PC's host, so that a stream can be started from here too
        val host = HostGatewayStandIn().start(0, 0)
        // Set before launchMain, so the values are already in place when the activity starts.
        System.setProperty("stream.host", "127.0.0.1")
        System.setProperty("stream.http.port", host.httpPort().toString())
        System.setProperty("stream.pin.port", host.pinPort().toString())
        println("cloud-PC host stand-in: 127.0.0.1:${host.httpPort()} (PIN service :${host.pinPort()})")
        val activity = launchMain().activity()
        val hasText = SemanticsMatcher("has text") { it.config.getOrNull(SemanticsProperties.Text) != null }
        // Polls for up to 15 seconds until some node's text equals 新游上线, and throws if it never
        // appears.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText).fetchSemanticsNodes().any { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "新游上线" }
            }
        }
        compose.waitForIdle()

        val root = activity.window.decorView
        // The bitmap matches the decor view's laid-out size. The NATIVE graphics mode is what lets
        // draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        // Quality 100 has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")

        val texts = compose.onAllNodes(hasText).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
            viewTexts(root)
        println("texts on screen:")
        texts.filter { it.isNotBlank() }.distinct().forEach { println("  $it") }
    }

    private fun viewTexts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree, so the recursion stops there.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
