/*
 * Stand-in for the streaming library's dialog helper (com.limelight.utils.Dialog), which no registry
 * serves. This app opens none of its dialogs, so closeDialogs() has nothing to close.
 */
package com.limelight.utils;

public class Dialog {
    public static void closeDialogs() {
    }
}
