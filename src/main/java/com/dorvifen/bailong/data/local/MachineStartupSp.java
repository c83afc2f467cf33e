/*
 * Keeps one StreamActionInfo as a JSON string under a single key in app-private SharedPreferences,
 * reached through one lazily created shared instance. Callers get the instance, then save replaces
 * the stored value, get parses it back, and clear removes it. All three use the same preferences
 * file and Gson object, and writes go through apply, so the caller does not wait for the disk
 * write.
 */
package com.dorvifen.bailong.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvifen.bailong.data.model.StreamActionInfo;
import com.google.gson.Gson;

/**
 * 机器启动成功响应的本地存储
 * 存储对象：StreamActionInfo
 * KEY：machine_startup_response
 */
public class MachineStartupSp {
    
    private static final String SP_NAME = "machine_startup_sp";
    private static final String KEY_DATA = "machine_startup_response";
    
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MachineStartupSp instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();
    
    private MachineStartupSp(@NonNull Context context) {
        // The application context is kept so the singleton never holds an Activity. Contexts
        // passed by later callers are ignored.
        Context appContext = context.getApplicationContext();
        this.sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
    
    public static MachineStartupSp getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (MachineStartupSp.class) {
                // The second check stops two threads that both saw null from each building an
                // instance.
                if (instance == null) {
                    instance = new MachineStartupSp(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 保存机器启动响应数据
     */
    public void save(StreamActionInfo response) {
        // A null argument leaves any stored value untouched. Only clear removes it.
        if (response == null) {
            return;
        }
        String json = gson.toJson(response);
        sp.edit().putString(KEY_DATA, json).apply();
    }
    
    /**
     * 获取机器启动响应数据
     * @return StreamActionInfo 对象，如果未存储则返回 null
     */
    @Nullable
    public StreamActionInfo get() {
        String json = sp.getString(KEY_DATA, null);
        // A missing key and an empty string both count as nothing stored.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, StreamActionInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 清除存储的机器启动响应数据
     */
    public void clear() {
        sp.edit().remove(KEY_DATA).apply();
    }
}
