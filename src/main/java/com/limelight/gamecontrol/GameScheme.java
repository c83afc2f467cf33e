/*
 * Holds one saved control scheme as public mutable fields, plus a JSON export. The two-argument
 * constructor stamps createdAt and updatedAt with the same current time, while the no-argument one
 * leaves every field at its default for the caller to fill.
 */
package com.limelight.gamecontrol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏控制方案：game_schemes 表的一行
 */
public class GameScheme {
    public long id;
    public String name;
    public String description;
    public boolean isDefault;
    public int useCount;
    public long createdAt;
    public long updatedAt;
    public String configJson;

    public GameScheme() {
    }

    public GameScheme(String name, String configJson) {
        this.name = name;
        this.configJson = configJson;
        this.createdAt = System.currentTimeMillis();
        this.updatedAt = this.createdAt;
    }

    /**
     * 更新修改时间
     */
    public void touch() {
        updatedAt = System.currentTimeMillis();
    }

    /**
     * 导出为JSON（导入读取 name、description、configJson）
     */
    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            // org.json drops a key whose value is null, so an unset name, description or
            // configJson is absent from the output.
            obj.put("name", name);
            obj.put("description", description);
            obj.put("isDefault", isDefault);
            obj.put("useCount", useCount);
            obj.put("createdAt", createdAt);
            obj.put("updatedAt", updatedAt);
            obj.put("configJson", configJson);
        } catch (JSONException e) {
            // If a put fails, the fields added so far are still returned.
            e.printStackTrace();
        }
        return obj.toString();
    }
}
