/*
 * Stand-in for the streaming library's listener (com.limelight.computers.ComputerManagerListener),
 * which no registry serves: the member the app calls.
 */
package com.limelight.computers;

import com.limelight.nvstream.http.ComputerDetails;

public interface ComputerManagerListener {
    void notifyComputerUpdated(ComputerDetails details);
}
