/*
 * Exercises the control layer that Game shows over a stream, against a local host that it pairs
 * with. openGame pairs through the host's PIN and pair endpoints, then builds the start intent the
 * way the PC view does and waits for the connected text. The other helpers drive the floating
 * ball, the scheme list in the key-editor fragment, the layout canvas and the save dialog by
 * touches and clicks. Schemes are read back through the GameSchemeManager singleton, which the
 * base class resets before each test. Input reaching the stream is checked through the game's
 * inputLog, in the order it was sent.
 */
package com.limelight

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvifen.bailong.R
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.limelight.computers.ComputerManagerService
import com.limelight.gamecontrol.GameScheme
import com.limelight.gamecontrol.GameSchemeManager
import com.limelight.joystick.TouchpadView
import com.limelight.joystick.VerticalScrollbar
import com.limelight.nvstream.http.ComputerDetails
import com.limelight.nvstream.http.NvApp
import com.limelight.ui.floatingview.AXFloatingView
import com.limelight.ui.gamemenu.DraggableVirtualButton
import com.limelight.ui.gamemenu.GameKeyLayoutEditorDialog
import com.limelight.ui.widget.GameOverlayView
import com.limelight.ui.widget.JoystickView
import com.limelight.utils.ServerHelper
import java.net.URL
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Game controls on the stream screen: floating ball, scheme list, key-layout editor, overlay, touchpad, scroll. */
@RunWith(AndroidJUnit4::class)
class GameControlsTest : StreamTest() {

    /**
     * A getter, so each use calls getInstance again instead of holding an instance made before the
     * base class reset the singleton.
     */
    private val schemes get() = GameSchemeManager.getInstance(app)

    /** The stream screen as SinglePcView opens it for a client the host has paired. */
    private fun openGame(): Game {
        // Binding the service directly yields the binder whose uniqueId the host is told to pair
        // with; the cast fails if onBind returns any other binder type.
        val binder = Robolectric.setupService(ComputerManagerService::class.java).onBind(null)
                as SingleComputerManagerService.ComputerManagerBinder
        // The PIN goes to the PIN port first, then the pair request goes to the HTTP port with the
        // same PIN and this client's unique id, so the game starts already paired; readText just
        // completes each request.
        URL("http://127.0.0.1:${host.pinPort()}/api/pin/4321").readText()
        URL("http://127.0.0.1:${host.httpPort()}/pair?uniqueid=${binder.uniqueId}&pin=4321").readText()
        val pc = ComputerDetails().apply {
            name = "CloudPC"
            activeAddress = ComputerDetails.AddressTuple("127.0.0.1", host.httpPort())
        }
        // A plain Activity serves as context for the intent builder. The intent names the Desktop
        // app and the host at its active address.
        val intent = ServerHelper.createStartIntent(Robolectric.buildActivity(Activity::class.java).get(),
            NvApp("Desktop", 881448767, true), pc, binder)
        val game = open(Game::class.java, intent)
        // Blocks until the overlay shows the connected text, so every test starts on a live
        // stream.
        pump { game.findViewById<TextView>(R.id.notificationOverlay).text == "已连接" }
        return game
    }

    /**
     * Direct children of the content frame. The ball and the overlay sit at this level, and
     * single() fails if either is missing or present twice.
     */
    private fun Game.layer(): Sequence<View> = findViewById<ViewGroup>(android.R.id.content).children
    private fun Game.ball() = layer().filterIsInstance<AXFloatingView>().single()
    private fun Game.overlay() = layer().filterIsInstance<GameOverlayView>().single()

    /** DOWN at the first point, MOVE through the others, UP at the last. */
    private fun View.touch(vararg points: Pair<Float, Float>) {
        // All events share one down time, and event i is stamped t + i so times rise; UP comes
        // last at the final point. For example, three points give DOWN at t, MOVE at t+1 and t+2,
        // and UP at t+3.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t + i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        val (x, y) = points.last()
        dispatchTouchEvent(MotionEvent.obtain(t, t + points.size, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * A one-point touch: DOWN and UP at the centre, in the view's own coordinates.
     */
    private fun View.tap() = touch(width / 2f to height / 2f)

    /**
     * Depth-first search for a TextView whose text equals the string exactly. The view is checked
     * before its children, and the result is null if none matches.
     */
    private fun View.find(text: String): View? = if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(text) }

    /** A tap on the floating ball: the game menu opens on the scheme list. */
    private fun Game.menu(): View {
        // The editor is a fragment found by tag. The loop waits until both its view and a
        // non-empty scheme list exist before returning the root.
        ball().tap()
        var root: View? = null
        pump {
            root = (fragmentManager.findFragmentByTag("game_key_editor") as? GameKeyLayoutEditorDialog)?.view
            (root?.findViewById<ListView>(R.id.lv_keyboard_configs)?.count ?: 0) > 0
        }
        return root!!
    }

    /**
     * Builds each row through the adapter instead of reading the ListView's children, so rows off
     * screen or not yet laid out are included; the returned views are not attached.
     */
    private fun View.rows(): List<View> = findViewById<ListView>(R.id.lv_keyboard_configs).let { list ->
        (0 until list.count).map { list.adapter.getView(it, null, list) }
    }

    /**
     * Fails when no row, or more than one row, carries that name.
     */
    private fun View.row(name: String) = rows().single { it.findViewById<TextView>(R.id.tv_scheme_name).text == name }

    private fun View.canvas() = findViewById<ViewGroup>(R.id.drag_container)

    /**
     * Waits until the drag canvas has a width, since the tests read positions and sizes relative
     * to it.
     */
    private fun View.newScheme(): View {
        findViewById<View>(R.id.btn_create_keyboard).performClick()
        pump { (findViewById<View>(R.id.drag_container)?.width ?: 0) > 0 }
        return this
    }

    /** "+", a tool, then a pick in its panel; waits until the new control is laid out. */
    private fun View.add(tool: Int, pick: View.() -> View) {
        val canvas = canvas()
        // The child count before adding. The new control is expected at index n, and the wait ends
        // only once it exists and has been laid out with a width.
        val n = canvas.childCount
        findViewById<View>(R.id.btn_add).performClick()
        findViewById<View>(tool).performClick()
        pick().performClick()
        pump { canvas.childCount == n + 1 && canvas.getChildAt(n).width > 0 }
    }

    /**
     * The key picker is searched by its label text; the !! fails the test if that label is not
     * offered.
     */
    private fun View.addKey(label: String) = add(R.id.btn_add_key) { findViewById<View>(R.id.ll_keyboard_selector).find(label)!! }
    private fun View.addJoystick() = add(R.id.btn_add_joystick) { findViewById(R.id.btn_select_add_joystick) }

    /** 保存 with [name] typed into the save dialog. */
    private fun View.save(name: String): Dialog {
        // idle lets the save dialog show, so getLatestDialog returns it rather than an earlier
        // dialog.
        findViewById<View>(R.id.btn_save).performClick()
        idle()
        // Returns the dialog so the validation test can retype names into the same dialog and read
        // its errors.
        return ShadowDialog.getLatestDialog().also { it.confirm(name) }
    }

    private fun Dialog.confirm(name: String) {
        findViewById<EditText>(R.id.et_scheme_name).setText(name)
        findViewById<View>(R.id.btn_confirm_save).performClick()
    }

    /**
     * Creates a scheme, writes its controls wrapped in a gameControls array, and returns the new
     * id.
     */
    private fun seed(name: String, controls: String): Long =
        schemes.createScheme(name, "").also { schemes.saveSchemeConfig(it, """{"gameControls":[$controls]}""") }

    /**
     * Four controls in the saved format, with positions in percent of the canvas and sizes in dp:
     * two buttons with key lists, one mouse control with mouseButton 1, and one joystick with a
     * radius. The second button's -1 entry shows up later in the input log as mouse button 1.
     */
    private val shooter = """{"id":"btn_0","type":"button","x":"10%","y":"20%","size":"60dp","name":"W","keys":[51]},
        {"id":"btn_1","type":"button","x":"30%","y":"20%","size":"60dp","name":"Ctrl+左键","keys":[113,-1]},
        {"id":"mouse_2","type":"mouse","x":"50%","y":"50%","size":"60dp","name":"左键","mouseButton":1},
        {"id":"joy_3","type":"joystick","x":"5%","y":"60%","size":"90dp","radius":"40dp"}"""

    @Test
    fun theFloatingBallSnapsToTheNearerEdgeAndATapOpensTheGameMenu() {
        val game = openGame()
        val ball = game.ball()
        // Dragged from (5,5) to (205,105), nearer the right edge, so after release the ball should
        // slide to x = parent width minus ball width; pump waits for that snap to finish.
        ball.touch(5f to 5f, 205f to 105f)
        pump { ball.x == ((ball.parent as View).width - ball.width).toFloat() }
        assertEquals(150f, ball.y)
        // The drag alone must not open the menu.
        assertNull(game.fragmentManager.findFragmentByTag("game_key_editor"))

        // the first run of the menu finds the default scheme in game_control.db
        val menu = game.menu()
        assertEquals(listOf("默认方案"), menu.rows().map { it.findViewById<TextView>(R.id.tv_scheme_name).text })
        assertTrue(schemes.defaultScheme.isDefault)
    }

    @Test
    fun aNewSchemeOfTwoKeysAndAJoystickIsSavedInPercentListedAndReopensAsSaved() {
        val editor = openGame().menu().newScheme()
        editor.addKey("W")
        val canvas = editor.canvas()
        val w = canvas.getChildAt(0)
        val (x0, y0) = w.x to w.y
        // The touch starts 5 px inside the key and ends at (x0 - 35, y0 - 55), so the key should
        // move by (-40, -60). x is checked at once, and y later through the saved percent.
        canvas.touch(x0 + 5 to y0 + 5, x0 - 35 to y0 - 55)
        assertEquals(x0 - 40, w.x)
        editor.addKey("A")
        editor.addJoystick()

        // Saving returns to the list, which then has two rows: the default scheme and this one.
        editor.save("我的方案")
        assertTrue(ShadowToast.showedToast("方案已保存"))
        pump { editor.findViewById<View>(R.id.lv_keyboard_configs) != null && editor.rows().size == 2 }
        val saved = schemes.allSchemes.single { it.name == "我的方案" }
        val controls = JSONObject(saved.configJson).getJSONArray("gameControls")
        val items = (0 until controls.length()).map { controls.getJSONObject(it) }
        assertEquals(listOf("button", "button", "joystick"), items.map { it.getString("type") })
        // Keys are saved as JSON arrays in the order they were added, W then A.
        assertEquals(listOf("[51]", "[29]"), items.take(2).map { it.getJSONArray("keys").toString() })
        // Positions are stored as percent of the canvas with two decimals in a US locale, so the
        // decimal mark is a point; for example, x = 300 on a 1000 px canvas is stored as "30.00%".
        assertEquals(String.format(Locale.US, "%.2f%%", (x0 - 40) * 100f / canvas.width), items[0].getString("x"))
        assertEquals(String.format(Locale.US, "%.2f%%", (y0 - 60) * 100f / canvas.height), items[0].getString("y"))

        editor.row("我的方案").findViewById<View>(R.id.btn_edit_scheme).performClick()
        // Reopening rebuilds the canvas from the saved JSON. Three children means both keys and
        // the joystick are back.
        pump { (editor.findViewById<ViewGroup>(R.id.drag_container)?.childCount ?: 0) == 3 }
        val reopened = editor.canvas()
        // Children get their positions after layout, so the wait ends on a non-zero x before
        // comparing.
        pump { reopened.getChildAt(0).x > 0 }
        // A 1 px tolerance covers the rounding to two percent decimals on the way out and back.
        assertEquals(x0 - 40, reopened.getChildAt(0).x, 1f)
        assertEquals(listOf("W", "A"), reopened.children.take(2).map { (it as TextView).text.toString() }.toList())
    }

    @Test
    fun schemeNamesMustHaveTwoToTenCharactersAndBeFree() {
        val editor = openGame().menu().newScheme()
        editor.addKey("W")
        // An empty name: the dialog stays open, and its error is read from the TextInputLayout.
        val dialog = editor.save("")
        val field = dialog.findViewById<TextInputLayout>(R.id.til_scheme_name)
        assertEquals("方案名称不能为空", field.error)
        // One and eleven characters fall on either side of the 2 to 10 range; both get the length
        // error.
        for (name in listOf("A", "一二三四五六七八九十壹")) {
            dialog.confirm(name)
            assertEquals("方案名称长度需为2-10个字符", field.error)
        }
        // A name already taken by the default scheme is refused too. After all four tries the
        // dialog is still showing and only the default scheme exists.
        dialog.confirm("默认方案")
        assertEquals("名称已存在，请更换", field.error)
        assertTrue(dialog.isShowing)
        assertEquals(1, schemes.schemesCount)
    }

    @Test
    fun comboKeysTakeAtMostThreeKeysAndMouseButtonsAsNegativeCodes() {
        val editor = openGame().menu().newScheme()
        // One combo: open add, pick the combo tool, then tap each pick by label, or by content
        // description for mouse picks, and confirm.
        fun combo(vararg picks: String) {
            editor.findViewById<View>(R.id.btn_add).performClick()
            editor.findViewById<View>(R.id.btn_add_compose_key).performClick()
            val picker = editor.findViewById<View>(R.id.ll_compose_key_selector)
            picks.forEach { pick -> (picker.find(pick) ?: picker.mousePick(pick)).performClick() }
            editor.findViewById<View>(R.id.btn_confirm_add).performClick()
        }
        // With four picks the fourth is refused with a toast, and the first three are kept.
        combo("W", "A", "S", "D")
        assertTrue(ShadowToast.showedToast("最多添加三个键"))
        // Mouse first: the order of picks is kept in both the label and the keys.
        combo("左键", "Ctrl")
        val canvas = editor.canvas()
        pump { canvas.childCount == 2 }
        val (first, second) = canvas.children.map { it as DraggableVirtualButton }.toList()
        assertEquals("W+A+S", first.text.toString())
        assertArrayEquals(intArrayOf(51, 29, 47), first.keys)
        assertEquals("左键+Ctrl", second.text.toString())
        // The left mouse pick is stored as -1, ahead of the Ctrl key code.
        assertArrayEquals(intArrayOf(-1, 113), second.keys)
    }

    /** The mouse pick of the combo picker, found by its content description. */
    private fun View.mousePick(description: String): View =
        listOf(R.id.btn_select_mouse_left, R.id.btn_select_mouse_right).map { findViewById<View>(it) }
            .single { it.contentDescription == description }

    /**
     * xxhdpi gives density 3, which the size checks below rely on: px divided by 3 gives dp.
     */
    @Config(qualifiers = "xxhdpi")
    @Test
    fun aTapOnAControlOpensItsEditorInDpAndADragDoesNot() {
        val game = openGame()
        val editor = game.menu().newScheme()
        editor.addKey("W")
        editor.addJoystick()
        val canvas = editor.canvas()
        val key = canvas.getChildAt(0) as DraggableVirtualButton
        val stick = canvas.getChildAt(1)
        val menuDialog = ShadowDialog.getLatestDialog()
        val x = stick.x
        // A 400 px drag to the right from the stick's centre leaves the stick clamped at the
        // canvas's right edge. No new dialog opens, because a drag is not a tap.
        stick.touch(stick.width / 2f to stick.height / 2f, stick.width / 2f + 400 to stick.height / 2f)
        assertEquals((canvas.width - stick.width).toFloat(), stick.x)
        assertTrue(stick.x > x)
        assertSame(menuDialog, ShadowDialog.getLatestDialog())

        // A one-point touch at the key's centre, sent to the canvas, counts as a tap and opens
        // that key's editor dialog.
        canvas.touch(key.x + key.width / 2f to key.y + key.height / 2f)
        val edit = ShadowDialog.getLatestDialog()
        val slider = edit.findViewById<Slider>(R.id.sliderSize)
        assertEquals(50f, slider.value) // 140 px at density 3 is 47 dp, clamped into 50..220 dp
        edit.findViewById<View>(R.id.ivPlus).performClick()
        // One press of plus takes the size from 50 dp to 60 dp, which is 180 px at density 3.
        assertEquals(180, key.size) // 60 dp
        // Deleting from the dialog removes only the key, leaving the stick as the sole child.
        edit.findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(listOf(stick), canvas.children.toList())
        // The editor's own delete button clears the whole canvas.
        editor.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(0, canvas.childCount)
    }

    @Test
    fun applyingASchemeFromTheListShowsItsControlsOnTheOverlay() {
        val game = openGame()
        val id = seed("射击方案", shooter)
        val menu = game.menu()
        // Using a scheme closes the editor, makes that scheme the default and counts one use.
        menu.row("射击方案").findViewById<View>(R.id.btn_use_scheme).performClick()
        assertTrue(ShadowToast.showedToast("已应用方案：射击方案"))
        pump { game.fragmentManager.findFragmentByTag("game_key_editor") == null }

        val scheme: GameScheme = schemes.getScheme(id)
        assertTrue(scheme.isDefault)
        assertEquals(1, scheme.useCount)
        val overlay = game.overlay()
        // One view per saved control: three text controls (two buttons and the mouse control) and
        // one joystick.
        assertEquals(3, overlay.children.count { it is TextView })
        assertEquals(1, overlay.children.count { it is JoystickView })
        val w = overlay.find("W")!!
        // The saved x of 10% becomes a left margin of 10% of the overlay's width, truncated to an
        // int.
        assertEquals((overlay.width * 0.10f).toInt(), (w.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
    }

    @Test
    fun pressesOnTheAppliedSchemesControlsReachTheInputSink() {
        // Set as default before the game opens, so the overlay starts with this scheme without
        // going through the menu.
        schemes.setDefaultScheme(seed("射击方案", shooter))
        val game = openGame()
        val overlay = game.overlay()
        overlay.find("W")!!.tap()
        overlay.find("Ctrl+左键")!!.tap()
        overlay.children.single { it.contentDescription == "左键" }.tap()
        val stick = overlay.children.single { it is JoystickView }
        stick.touch(stick.width / 2f to stick.height / 2f, stick.width.toFloat() to stick.height / 2f)
        // The expected order shows how each control sends. W gives a key down and up. The combo
        // presses the key and then the mouse button, and releases them in that same order. The
        // mouse control gives a press, and the joystick reports its centre as 0,0, the right edge
        // as 1,0, then a release.
        assertEquals(listOf("key down 51", "key up 51", "key down 113", "mouse down 1", "key up 113", "mouse up 1",
            "mouse down 1", "mouse up 1", "joystick joy_3 0.00 0.00", "joystick joy_3 1.00 0.00", "joystick joy_3 release"),
            game.inputLog)
    }

    @Test
    fun aTouchpadDragGivesMouseMovesAndATapAClick() {
        val game = openGame()
        val pad = game.findViewById<TouchpadView>(R.id.touchpadView)
        // The drag through (60,60), (70,65) and (85,65) gives relative moves of (10,5) and (15,0).
        // The second, motionless touch is a tap and gives a click.
        pad.touch(60f to 60f, 70f to 65f, 85f to 65f)
        pad.touch(60f to 60f)
        // The click reaches the log after the moves, so the wait is for all four entries.
        pump { game.inputLog.size == 4 }
        assertEquals(listOf("mouse move 10 5", "mouse move 15 0", "mouse down 1", "mouse up 1"), game.inputLog)
    }

    @Test
    fun theScrollPanelTurnsTheWheelByRunningTotals() {
        val game = openGame()
        // Moving from y 60 to 70 to 80 adds 10 at each MOVE, and two wheel events of 10 are
        // logged, one per MOVE.
        game.findViewById<VerticalScrollbar>(R.id.verticalScrollbar).touch(10f to 60f, 10f to 70f, 10f to 80f)
        assertEquals(listOf("wheel 10", "wheel 10"), game.inputLog)
    }
}
