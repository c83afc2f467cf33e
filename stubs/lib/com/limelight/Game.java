/*
 * Stand-in for the streaming library's stream screen (com.limelight.Game), which no registry serves.
 * No video, audio or input decoding: it asks the host to launch the app (in runs the host-gateway
 * stand-in), shows a blank surface (activity_game), reports its exit reasons to LastStreamContext and
 * offers the stream menu (back key): hang up, disconnect. The game-controls issue adds its overlay,
 * applyGameScheme(long) and its menu entry here.
 */
package com.limelight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.bailong.HangupStartKt;
import com.dorvifen.bailong.R;
import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvHTTP;
import com.limelight.utils.StreamExitReason;

import java.io.IOException;

public class Game extends Activity {
    public static final String EXTRA_HOST = "Host";
    public static final String EXTRA_PORT = "Port";
    public static final String EXTRA_UNIQUEID = "UniqueId";
    public static final String EXTRA_APP_ID = "AppId";
    public static final String EXTRA_APP_NAME = "AppName";
    public static final String EXTRA_PC_NAME = "PcName";
    public static final String EXTRA_PC_UUID = "PcUUID";

    private TextView notificationOverlay;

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
    }

    /** The stream menu: hang up (keeps the cloud PC running), disconnect. */
    public void openStreamMenu() {
        new AlertDialog.Builder(this)
                .setTitle("串流菜单")
                .setItems(new CharSequence[]{"挂机", "断开连接"}, (d, which) -> {
                    if (which == 0) {
                        HangupStartKt.showHangupStartDialog(this, this::finish);
                    } else {
                        finish();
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
}
