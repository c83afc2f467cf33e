/*
 * Stand-in for the streaming library's settings screen (com.limelight.preferences.StreamSettings),
 * which no registry serves: the two stream settings this app reads (list_resolution as "WxH" and
 * list_fps as a number) in the default SharedPreferences, through a framework preference screen.
 */
package com.limelight.preferences;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.dorvifen.bailong.R;

public class StreamSettings extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_settings);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.stream_settings, new SettingsFragment())
                    .commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
