/*
 * Holds one on-screen control's settings, reads them from a JSON object and writes them back with
 * the same keys, and turns its position, size and radius strings into pixels. The JSON constructor
 * always reads the common fields and then only the fields for its type. The pixel getters share
 * parseDimension and dpToPx. A coordinate is either a percentage of a caller-supplied screen
 * dimension or a dp value scaled by the display density.
 */
package com.limelight.ui.widget;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制项数据模型类
 * 代表一个游戏控制元素（摇杆、按钮或鼠标按键）
 */
public class ControlItem {
    /**
     * These strings are compared against type; an item of any other type carries only the common
     * fields.
     */
    public static final String TYPE_JOYSTICK = "joystick";
    public static final String TYPE_BUTTON = "button";
    public static final String TYPE_MOUSE = "mouse";

    // 摇杆的特殊属性（dp）
    public String radius;

    public String id;
    public String type;
    public String x;       // 横坐标（%或dp）
    public String y;       // 纵坐标（%或dp）
    public String size;    // 控制项大小（dp）
    public String name;    // 按钮显示名称（如摇杆、A、空格）
    /**
     * Only filled for the button type; items of other types read from JSON leave it null.
     */
    public int[] keys;     // 按钮要模拟的按键码
    public int mouseButton; // 鼠标按钮对应的 Moonlight 鼠标按钮码

    /**
     * Zero means no icon is set, and toJson then omits the key.
     */
    public int iconRes;     // 可选：鼠标按钮的图标资源ID

    /**
     * 创建空的ControlItem，字段由调用方填充
     */
    public ControlItem() {}

    /**
     * 创建ControlItem
     * @param controlJson 包含控制项信息的JSON对象
     * @throws JSONException 如果JSON解析失败
     */
    public ControlItem(JSONObject controlJson) throws JSONException {
        // id and type are required: getString throws JSONException when either is missing, so the
        // whole item fails. x, y and size fall back to defaults.
        this.id = controlJson.getString("id");
        this.type = controlJson.getString("type");
        this.x = controlJson.optString("x", "0");
        this.y = controlJson.optString("y", "0");
        this.size = controlJson.optString("size", "80dp");

        if ("button".equals(this.type)) {
            this.name = controlJson.getString("name");
            // For buttons, keys is required, and each element must convert to an int or getInt
            // throws.
            JSONArray keysArray = controlJson.getJSONArray("keys");
            this.keys = new int[keysArray.length()];
            for (int i = 0; i < keysArray.length(); i++) {
                this.keys[i] = keysArray.getInt(i);
            }
        } else if ("mouse".equals(this.type)) {
            this.name = controlJson.optString("name", "鼠标");
            // Prefers "mouseButton", then falls back to "key", then to 0.
            this.mouseButton = controlJson.optInt("mouseButton", controlJson.optInt("key", 0));
            this.iconRes = controlJson.optInt("iconRes", 0);
        } else if ("joystick".equals(this.type)) {
            // 摇杆半径（如果未提供则使用默认72dp）
            this.radius = controlJson.optString("radius", "72dp");
        }
    }

    /**
     * 获取在屏幕中的X坐标（像素值）
     * @param context 上下文，用于转换dp
     * @param screenWidth 屏幕宽度（像素）
     * @return X坐标（像素）
     */
    public int getXPx(Context context, int screenWidth) {
        // Example: x "25%" with screenWidth 1920 gives 1920 * 0.25 = 480. "100dp" at density 2.0
        // gives 200. A malformed percent string throws NumberFormatException, while the dp path
        // returns 0 instead.
        if (x.endsWith("%")) {
            float percent = Float.parseFloat(x.replace("%", ""));
            return (int) (screenWidth * (percent / 100f));
        } else {
            return dpToPx(context, parseDimension(x));
        }
    }

    /**
     * 获取在屏幕中的Y坐标（像素值）
     * @param context 上下文，用于转换dp
     * @param screenHeight 屏幕高度（像素）
     * @return Y坐标（像素）
     */
    public int getYPx(Context context, int screenHeight) {
        // Same rule as getXPx, measured against the height.
        if (y.endsWith("%")) {
            float percent = Float.parseFloat(y.replace("%", ""));
            return (int) (screenHeight * (percent / 100f));
        } else {
            return dpToPx(context, parseDimension(y));
        }
    }

    /**
     * 获取控制项大小（转换为像素值）
     * @param context 上下文，用于转换dp
     * @return 大小（像素）
     */
    public int getSizePx(Context context) {
        return dpToPx(context, parseDimension(size));
    }

    /**
     * 获取摇杆半径（转换为像素值）
     */
    public int getRadiusPx(Context context) {
        // For joysticks read from JSON, radius is never null because the constructor defaults it.
        // Null arises from the empty constructor or other types.
        if (this.radius == null) {
            return dpToPx(context, 72f); // 默认72dp
        }
        return dpToPx(context, parseDimension(this.radius));
    }

    /**
     * 解析尺寸字符串（去掉dp后缀）
     */
    private float parseDimension(String dimension) {
        // Null or empty gives 0, and an unparseable number also gives 0 rather than throwing.
        if (dimension == null || dimension.isEmpty()) return 0;
        // 支持直接传dp值或纯数字（按dp处理）
        String value = dimension.endsWith("dp") ? dimension.replace("dp", "") : dimension;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * dp转px
     */
    private int dpToPx(Context context, float dp) {
        // The cast truncates: 72dp at density 2.75 is 198.0, giving 198, while 10.5 becomes 10.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 将ControlItem转换为JSON对象
     * @return 包含控制项信息的JSON对象
     * @throws JSONException 如果JSON创建失败
     */
    public JSONObject toJson() throws JSONException {
        // Writes the keys the JSON constructor reads. A mouse item is always written under
        // "mouseButton", never under "key".
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("type", type);
        json.put("x", x);
        json.put("y", y);
        json.put("size", size);
        if (TYPE_BUTTON.equals(type)) {
            json.put("name", name);
            JSONArray keysArray = new JSONArray();
            // Null keys are written as an empty array, so reading the output back does not fail at
            // getJSONArray.
            if (keys != null) {
                for (int key : keys) {
                    keysArray.put(key);
                }
            }
            json.put("keys", keysArray);
        } else if (TYPE_MOUSE.equals(type)) {
            json.put("name", name);
            json.put("mouseButton", mouseButton);
            if (iconRes != 0) {
                json.put("iconRes", iconRes);
            }
        } else if (TYPE_JOYSTICK.equals(type)) {
            // JSONObject.put with a null value stores no mapping, so a null radius is left out and
            // reads back as the 72dp default.
            json.put("radius", radius);
        }
        return json;
    }
}
