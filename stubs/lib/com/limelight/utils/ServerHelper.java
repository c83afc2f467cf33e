/*
 * Stand-in for the streaming library's server helper (com.limelight.utils.ServerHelper), which no
 * registry serves: the members the app calls. The start intent opens the Game stand-in.
 */
package com.limelight.utils;

import android.app.Activity;
import android.content.Intent;

import com.limelight.Game;
import com.limelight.computers.ComputerManagerService;
import com.limelight.nvstream.http.ComputerDetails;
import com.limelight.nvstream.http.NvApp;

import java.io.IOException;

public class ServerHelper {
    public static ComputerDetails.AddressTuple getCurrentAddressFromComputer(ComputerDetails computer) throws IOException {
        if (computer.activeAddress == null) {
            throw new IOException("No active address for " + computer.name);
        }
        return computer.activeAddress;
    }

    public static Intent createStartIntent(Activity parent, NvApp app, ComputerDetails computer,
                                           ComputerManagerService.ComputerManagerBinder managerBinder) {
        Intent intent = new Intent(parent, Game.class);
        ComputerDetails.AddressTuple address = computer.activeAddress != null ? computer.activeAddress : computer.manualAddress;
        if (address != null) {
            intent.putExtra(Game.EXTRA_HOST, address.address);
            intent.putExtra(Game.EXTRA_PORT, address.port);
        }
        if (managerBinder != null) {
            intent.putExtra(Game.EXTRA_UNIQUEID, managerBinder.getUniqueId());
        }
        intent.putExtra(Game.EXTRA_APP_ID, app.getAppId());
        intent.putExtra(Game.EXTRA_APP_NAME, app.getAppName());
        intent.putExtra(Game.EXTRA_PC_NAME, computer.name);
        intent.putExtra(Game.EXTRA_PC_UUID, computer.uuid);
        return intent;
    }

    /** Opens the stream screen; callable from any thread. */
    public static void doStart(Activity parent, NvApp app, ComputerDetails computer,
                               ComputerManagerService.ComputerManagerBinder managerBinder) {
        // This stub checks nothing before starting, while the library's doStart shows a message
        // and returns when the computer is offline or has no active address.
        Intent intent = createStartIntent(parent, app, computer, managerBinder);
        parent.runOnUiThread(() -> parent.startActivity(intent));
    }
}
