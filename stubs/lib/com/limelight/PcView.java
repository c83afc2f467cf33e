/*
 * Stand-in for the streaming library's host list screen (com.limelight.PcView), which no registry
 * serves. This app has one host, so it is the app's own SinglePcView flow (pair, then start Desktop).
 */
package com.limelight;

public class PcView extends SinglePcView {
}
