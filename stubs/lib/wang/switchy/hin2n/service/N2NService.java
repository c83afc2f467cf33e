/*
 * Stand-in for the n2n VPN library (wang.switchy.hin2n), which no registry serves: a plain
 * replacement with the members this app calls. No tunnel and no native code.
 */
package wang.switchy.hin2n.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import wang.switchy.hin2n.event.ErrorEvent;
import wang.switchy.hin2n.event.LogChangeEvent;
import wang.switchy.hin2n.event.StartEvent;
import wang.switchy.hin2n.event.StopEvent;
import wang.switchy.hin2n.model.N2NSettingInfo;

/**
 * The edge service: started with the settings in the Bundle extra "Setting" ("n2nSettingInfo"). This
 * stand-in opens no tunnel; it writes the edge's log and signals its state through EventBus.
 */
public class N2NService extends Service {
    public static N2NService INSTANCE;

    private N2NSettingInfo settingInfo;

    /** Stops the running edge, if any. */
    public static void stop(Object reason) {
        if (INSTANCE != null) {
            INSTANCE.stop((Runnable) null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        INSTANCE = this;
        Bundle setting = intent == null ? null : intent.getBundleExtra("Setting");
        settingInfo = setting == null ? null : setting.getParcelable("n2nSettingInfo");
        if (settingInfo == null) {
            EventBus.getDefault().post(new ErrorEvent());
            stopSelf();
            return START_NOT_STICKY;
        }
        File dir = getExternalFilesDir("log");
        File log = new File(dir != null ? dir : getFilesDir(), "n2n_v" + settingInfo.getVersion() + ".log");
        log.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(log, false)) {
            writer.write("edge started: supernode " + settingInfo.getSuperNode() + ", community " + settingInfo.getCommunity() + "\n");
            writer.write("virtual ip " + settingInfo.getIp() + "/" + settingInfo.getNetmask() + ", mtu " + settingInfo.getMtu() + "\n");
        } catch (IOException e) {
            EventBus.getDefault().post(new ErrorEvent());
            stopSelf();
            return START_NOT_STICKY;
        }
        EventBus.getDefault().post(new LogChangeEvent(log.getAbsolutePath()));
        EventBus.getDefault().post(new StartEvent());
        return START_NOT_STICKY;
    }

    /** Stops the edge, then runs the callback. */
    public boolean stop(Runnable callback) {
        settingInfo = null;
        EventBus.getDefault().post(new StopEvent());
        stopSelf();
        if (callback != null) {
            callback.run();
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
