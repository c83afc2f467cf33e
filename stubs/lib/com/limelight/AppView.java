/*
 * Stand-in for the streaming library's app list screen (com.limelight.AppView), which no registry
 * serves. Only SinglePcView's unused app-list step names it; this app starts Desktop directly.
 */
package com.limelight;

import android.app.Activity;

public class AppView extends Activity {
}
