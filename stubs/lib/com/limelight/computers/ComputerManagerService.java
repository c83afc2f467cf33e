/*
 * Stand-in for the streaming library's host manager service
 * (com.limelight.computers.ComputerManagerService), which no registry serves. The app's own
 * SingleComputerManagerService is its body, so the binder the callers cast to
 * (ComputerManagerService.ComputerManagerBinder) is the one that service returns.
 */
package com.limelight.computers;

public class ComputerManagerService extends com.limelight.SingleComputerManagerService {
}
