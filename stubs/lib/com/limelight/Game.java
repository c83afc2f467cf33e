/*
 * Stand-in for the streaming library's stream screen (com.limelight.Game), which no registry serves.
 * No video, audio or input decoding: it asks the host to launch the app (in runs the host-gateway
 * stand-in), shows a blank surface (activity_game), reports its exit reasons to LastStreamContext and
 * offers the stream menu (back key): hang up, disconnect, game keys. Game controls: the applied key
 * scheme's overlay (GameOverlayView, the default scheme at start, applyGameScheme(long)), a touchpad
 * panel and a scroll panel, and a floating ball whose tap opens the game menu (key-scheme list and
 * editor). Their input goes to an input sink that records it (getInputLog()); nothing is decoded.
 */
package com.limelight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.bailong.HangupStartKt;
import com.dorvifen.bailong.R;
import com.dorvifen.bailong.databinding.GameFloatingJoystickBinding;
import com.dorvifen.bailong.databinding.GameFloatingScrollBinding;
import com.limelight.gamecontrol.GameScheme;
import com.limelight.gamecontrol.GameSchemeManager;
import com.limelight.joystick.ScrollController;
import com.limelight.joystick.TouchpadController;
import com.limelight.joystick.TouchpadView;
import com.limelight.joystick.VerticalScrollbar;
import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvHTTP;
import com.limelight.ui.floatingview.AXFloatingView;
import com.limelight.ui.gamemenu.GameKeyLayoutEditorDialog;
import com.limelight.ui.widget.GameOverlayView;
import com.limelight.utils.StreamExitReason;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Game extends Activity {
    public static final String EXTRA_HOST = "Host";
    public static final String EXTRA_PORT = "Port";
    public static final String EXTRA_UNIQUEID = "UniqueId";
    public static final String EXTRA_APP_ID = "AppId";
    public static final String EXTRA_APP_NAME = "AppName";
    public static final String EXTRA_PC_NAME = "PcName";
    public static final String EXTRA_PC_UUID = "PcUUID";

    private TextView notificationOverlay;
    private GameOverlayView overlay;
    private final InputSink inputSink = new InputSink();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        notificationOverlay = findViewById(R.id.notificationOverlay);

        Intent intent = getIntent();
        String host = intent.getStringExtra(EXTRA_HOST);
        int port = intent.getIntExtra(EXTRA_PORT, 0);
        String uniqueId = intent.getStringExtra(EXTRA_UNIQUEID);
        int appId = intent.getIntExtra(EXTRA_APP_ID, 0);
        String appName = intent.getStringExtra(EXTRA_APP_NAME);
        notificationOverlay.setText("正在启动 " + appName + "…");

        new Thread(() -> {
            try {
                ComputerDetails.AddressTuple address = host == null ? null : new ComputerDetails.AddressTuple(host, port);
                new NvHTTP(address, 0, uniqueId, null, null).launchApp(appId);
                LimeLog.info("Stream of " + appName + " started on " + address);
                runOnUiThread(() -> {
                    notificationOverlay.setText("已连接");
                    LastStreamContext.onRestoreSuccess();
                });
            } catch (IOException e) {
                LimeLog.severe("Launch failed: " + e.getMessage());
                runOnUiThread(() -> {
                    Toast.makeText(this, "串流启动失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                });
            }
        }, "Game launch").start();

        addGameControls();
    }

    /** Overlay with the default scheme, touchpad and scroll panels, floating ball. */
    private void addGameControls() {
        FrameLayout content = findViewById(android.R.id.content);
        overlay = new GameOverlayView(this);
        overlay.setOnGameControlListener(inputSink);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GameScheme scheme = GameSchemeManager.getInstance(this).getDefaultScheme();
        if (scheme != null) {
            applyGameScheme(scheme.id);
        }

        // touchpad moves (totals since the press) and taps become mouse input
        GameFloatingJoystickBinding touchpadPanel = GameFloatingJoystickBinding.inflate(getLayoutInflater(), content, false);
        TouchpadController touchpad = new TouchpadController();
        touchpad.setMouseMoveListener(inputSink);
        touchpadPanel.touchpadView.setOnTouchpadMoveListener(new TouchpadView.OnTouchpadMoveListener() {
            private boolean moved;

            @Override
            public void onTouchpadDown() {
                moved = false;
                touchpad.onTouchDown();
            }

            @Override
            public void onTouchpadMove(float deltaX, float deltaY) {
                moved |= Math.abs(deltaX) > 0.5f || Math.abs(deltaY) > 0.5f;
                touchpad.handleMove(deltaX, deltaY);
            }

            @Override
            public void onTouchpadUp() {
                touchpad.onTouchUp();
                if (!moved) {
                    touchpad.mouseClick(TouchpadController.MouseButton.LEFT);
                }
            }
        });
        content.addView(touchpadPanel.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        // the scrollbar reports steps, the controller wants running totals
        GameFloatingScrollBinding scrollPanel = GameFloatingScrollBinding.inflate(getLayoutInflater(), content, false);
        ScrollController scroll = new ScrollController();
        scroll.setScrollListener(inputSink);
        scrollPanel.verticalScrollbar.setOnScrollListener(new VerticalScrollbar.OnScrollListener() {
            private float total;

            @Override
            public void onScrollStart() {
                total = 0;
                scroll.onScrollStart();
            }

            @Override
            public void onScroll(float deltaY) {
                total += deltaY;
                scroll.handleScroll(total);
            }

            @Override
            public void onScrollEnd() {
                scroll.onScrollEnd();
            }
        });
        content.addView(scrollPanel.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // the floating ball opens the game menu
        AXFloatingView ball = new AXFloatingView(this);
        ball.setIconImage(R.drawable.ic_axi_menu);
        ball.setText("菜单");
        ball.setOnClickListener(v -> openGameMenu());
        content.addView(ball, AXFloatingView.getLayParams());
    }

    /** The game menu: key schemes (list, apply, edit, new). */
    public void openGameMenu() {
        new GameKeyLayoutEditorDialog().show(getFragmentManager(), "game_key_editor");
    }

    /** Shows the scheme's controls on the overlay (the key-scheme list calls this when a scheme is applied). */
    public void applyGameScheme(long schemeId) {
        String config = GameSchemeManager.getInstance(this).loadSchemeConfig(schemeId);
        if (config != null) {
            overlay.loadFromJson(config);
        }
    }

    /** What the controls have sent, one line per event (e.g. "key down 29", "mouse move 3 -2", "wheel 2"). */
    public List<String> getInputLog() {
        return inputSink.lines();
    }

    /** The stream menu: hang up (keeps the cloud PC running), disconnect. */
    public void openStreamMenu() {
        new AlertDialog.Builder(this)
                .setTitle("串流菜单")
                .setItems(new CharSequence[]{"挂机", "断开连接", "游戏按键"}, (d, which) -> {
                    if (which == 0) {
                        HangupStartKt.showHangupStartDialog(this, this::finish);
                    } else if (which == 1) {
                        finish();
                    } else {
                        openGameMenu();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        openStreamMenu();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        LastStreamContext.setExitReason(StreamExitReason.APP_BACKGROUND);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isChangingConfigurations()) {
            LastStreamContext.setExitReason(StreamExitReason.ACTIVITY_RECREATE);
        }
        LastStreamContext.onGameActivityStop();
        // The stream ends with the screen; LastStreamContext brings it back when the app returns.
        if (!isChangingConfigurations()) {
            finish();
        }
    }

    /**
     * The host's input sink: keys and mouse buttons of the overlay (negative codes in combo keys are
     * mouse buttons), joysticks, touchpad moves and clicks, wheel steps. Recorded, not sent.
     */
    private static class InputSink implements GameOverlayView.OnGameControlListener,
            TouchpadController.MouseMoveListener, ScrollController.ScrollListener {
        private final List<String> lines = new ArrayList<>();

        private synchronized void record(String line) {
            lines.add(line);
            LimeLog.info("input: " + line);
        }

        synchronized List<String> lines() {
            return new ArrayList<>(lines);
        }

        private void keys(String action, int[] keys) {
            for (int key : keys) {
                record(key < 0 ? "mouse " + action + " " + -key : "key " + action + " " + key);
            }
        }

        @Override
        public void onJoystickMove(String controlId, float x, float y) {
            record(String.format(Locale.US, "joystick %s %.2f %.2f", controlId, x, y));
        }

        @Override
        public void onJoystickRelease(String controlId) {
            record("joystick " + controlId + " release");
        }

        @Override
        public void onButtonPressed(String controlId, String name, int[] keys) {
            keys("down", keys);
        }

        @Override
        public void onButtonReleased(String controlId, String name, int[] keys) {
            keys("up", keys);
        }

        @Override
        public void onMousePressed(String controlId, int mouseButton) {
            record("mouse down " + mouseButton);
        }

        @Override
        public void onMouseReleased(String controlId, int mouseButton) {
            record("mouse up " + mouseButton);
        }

        @Override
        public void onMouseMove(short deltaX, short deltaY) {
            record("mouse move " + deltaX + " " + deltaY);
        }

        @Override
        public void onMouseDown(byte button) {
            record("mouse down " + button);
        }

        @Override
        public void onMouseUp(byte button) {
            record("mouse up " + button);
        }

        @Override
        public void onScroll(byte wheelDelta) {
            record("wheel " + wheelDelta);
        }
    }
}
