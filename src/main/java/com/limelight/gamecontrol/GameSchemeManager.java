/*
 * Stands between callers and GameSchemeDatabase and adds rules the table itself lacks: unique
 * names, JSON checks, and renaming on import. Reads and writes go straight to the shared database
 * singleton. Create, clone and import each build a GameScheme with isDefault false and hand it to
 * the database's createScheme. Export turns one scheme into text via GameScheme.toJson and writes
 * it as UTF-8, either to a given path or under the app's files directory, and import reads the
 * name, description and configJson keys back. Full backup and restore wrap the same per-scheme
 * JSON in a schemes array, and restore sends each element through importSchemeFromJson.
 */
package com.limelight.gamecontrol;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏方案管理器
 * 提供方案的创建、删除、复制、导入导出等功能
 */
public class GameSchemeManager {

    /**
     * The one shared manager. It is created on the first getInstance call with the application
     * context, and that call also creates or reuses the database singleton.
     */
    private static GameSchemeManager instance;
    private final GameSchemeDatabase database;
    private final Context context;

    public static synchronized GameSchemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new GameSchemeManager(context.getApplicationContext());
        }
        return instance;
    }

    private GameSchemeManager(Context context) {
        this.context = context;
        this.database = GameSchemeDatabase.getInstance(context);
    }

    /**
     * 创建新方案
     */
    public long createScheme(String name, String description) {
        // -1 here means the name is taken, which is the same value the database's createScheme
        // returns when the insert fails.
        if (database.isNameExists(name, null)) {
            return -1; // 名称已存在
        }

        // 创建空配置JSON
        String configJson = createEmptyConfig();

        GameScheme scheme = new GameScheme(name, configJson);
        scheme.description = description;
        scheme.isDefault = false;

        return database.createScheme(scheme);
    }

    /**
     * 从现有方案复制并创建新方案
     */
    public long cloneScheme(long sourceId, String newName) {
        // The name is checked before the source is loaded, and a missing source also gives -1.
        // Only configJson and description come from the source: the source's use count is not
        // copied, and the copy is never the default.
        if (database.isNameExists(newName, null)) {
            return -1; // 名称已存在
        }

        GameScheme source = database.getScheme(sourceId);
        if (source == null) {
            return -1;
        }

        GameScheme cloned = new GameScheme(newName, source.configJson);
        cloned.description = source.description + " (副本)";
        cloned.isDefault = false;

        return database.createScheme(cloned);
    }

    /**
     * 删除方案
     */
    public boolean deleteScheme(long schemeId) {
        // Returns false when only one scheme remains or when no row has this id.
        return database.deleteScheme(schemeId);
    }

    /**
     * 重命名方案
     */
    public boolean updateSchemeName(long schemeId, String newName) {
        // Excluding schemeId lets a scheme keep its current name. The full row is reloaded and
        // written back, so nothing changes except the name and whatever touch sets.
        if (database.isNameExists(newName, schemeId)) {
            return false; // 名称已存在
        }

        GameScheme scheme = database.getScheme(schemeId);
        if (scheme == null) {
            return false;
        }

        scheme.name = newName;
        scheme.touch();
        return database.updateScheme(scheme) > 0;
    }

    /**
     * 更新方案描述
     */
    public boolean updateSchemeDescription(long schemeId, String description) {
        GameScheme scheme = database.getScheme(schemeId);
        if (scheme == null) {
            return false;
        }

        scheme.description = description;
        scheme.touch();
        return database.updateScheme(scheme) > 0;
    }

    /**
     * 设置默认方案
     */
    public boolean setDefaultScheme(long schemeId) {
        return database.setDefaultScheme(schemeId);
    }

    /**
     * 增加方案使用计数
     */
    public void incrementUseCount(long schemeId) {
        database.incrementUseCount(schemeId);
    }

    /**
     * 获取所有方案
     */
    public List<GameScheme> getAllSchemes() {
        return database.getAllSchemes();
    }

    /**
     * 搜索方案
     */
    public List<GameScheme> searchSchemes(String keyword) {
        // TextUtils.isEmpty is true for both null and "", so either one returns the full list in
        // the same order as a search.
        if (TextUtils.isEmpty(keyword)) {
            return getAllSchemes();
        }
        return database.searchSchemes(keyword);
    }

    /**
     * 获取单个方案
     */
    public GameScheme getScheme(long schemeId) {
        return database.getScheme(schemeId);
    }

    /**
     * 获取默认方案
     */
    public GameScheme getDefaultScheme() {
        return database.getDefaultScheme();
    }

    /**
     * 保存方案配置
     */
    public boolean saveSchemeConfig(long schemeId, String configJson) {
        // Only checks that the text parses as a JSON object and does not run validateConfigJson,
        // so an object without gameControls is accepted. Returns false when no row has this id.
        if (TextUtils.isEmpty(configJson)) {
            return false;
        }

        // 验证JSON格式
        try {
            new JSONObject(configJson);
        } catch (JSONException e) {
            return false;
        }

        return database.updateSchemeConfig(schemeId, configJson) > 0;
    }

    /**
     * 加载方案配置
     */
    public String loadSchemeConfig(long schemeId) {
        GameScheme scheme = database.getScheme(schemeId);
        if (scheme == null) {
            return null;
        }
        return scheme.configJson;
    }

    /**
     * 创建空配置JSON
     */
    private String createEmptyConfig() {
        JSONObject config = new JSONObject();
        try {
            // put throws only for a null key or a non-finite number, neither of which can happen
            // here, but JSONException is a checked exception. The result is {"gameControls":[]}.
            config.put("gameControls", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }

    /**
     * 导出方案为JSON字符串
     */
    public String exportSchemeToJson(long schemeId) {
        GameScheme scheme = database.getScheme(schemeId);
        if (scheme == null) {
            return null;
        }
        return scheme.toJson();
    }

    /**
     * 导出方案到文件
     */
    public boolean exportSchemeToFile(long schemeId, String filePath) {
        String json = exportSchemeToJson(schemeId);
        if (json == null) {
            return false;
        }

        try {
            File file = new File(filePath);
            // FileOutputStream replaces any existing file at this path. Any IOException, including
            // one caused by a missing parent directory, makes the method return false.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Written as UTF-8, matching readUtf8, which importSchemeFromFile and
                // restoreFromBackup read with.
                fos.write(json.getBytes("UTF-8"));
            } finally {
                fos.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 导出方案到默认备份目录
     */
    public String exportSchemeToBackupDir(long schemeId) {
        GameScheme scheme = database.getScheme(schemeId);
        if (scheme == null) {
            return null;
        }

        // 创建备份目录
        File backupDir = new File(context.getFilesDir(), "game_control_backups");
        // The result of mkdirs is ignored. If the directory cannot be made, the later write fails
        // and the method returns null.
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }

        // 生成文件名: 方案名称_时间戳.json
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = sdf.format(new Date());
        // Slashes in the name become underscores so that the name cannot reach into another
        // directory; for example "A/B" gives "A_B_" followed by the yyyyMMdd_HHmmss stamp and
        // ".json". Because the stamp has one-second resolution, two exports of the same scheme
        // within one second share a file name and the later one overwrites. exportSchemeToFile
        // loads the scheme again by id.
        String baseName = scheme.name.replace('/', '_').replace('\\', '_');
        String fileName = baseName + "_" + timestamp + ".json";

        File backupFile = new File(backupDir, fileName);
        if (exportSchemeToFile(schemeId, backupFile.getAbsolutePath())) {
            return backupFile.getAbsolutePath();
        }

        return null;
    }

    /**
     * 从JSON字符串导入方案
     */
    public long importSchemeFromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // Missing keys fall back to defaults. A missing configJson becomes "{}", which has no
            // gameControls array, and it is stored without validation.
            String name = obj.optString("name", "导入方案");
            String description = obj.optString("description", "");
            String configJson = obj.optString("configJson", "{}");

            // 检查名称是否已存在，如果存在则添加后缀
            String originalName = name;
            // Suffixes are added to the original name, not stacked: if "Race" and "Race(1)" both
            // exist, the import is named "Race(2)". Each turn of the loop runs one database query.
            int suffix = 1;
            while (database.isNameExists(name, null)) {
                name = originalName + "(" + suffix + ")";
                suffix++;
            }

            GameScheme scheme = new GameScheme(name, configJson);
            scheme.description = description;
            scheme.isDefault = false;

            return database.createScheme(scheme);

        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The whole file, decoded as UTF-8 to match what the export methods write.
     */
    private static String readUtf8(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            // The whole file is read into one buffer whose size comes from file.length().
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            return new String(buffer, "UTF-8");
        } finally {
            fis.close();
        }
    }

    /**
     * 从文件导入方案
     */
    public long importSchemeFromFile(String filePath) {
        try {
            File file = new File(filePath);
            // Returns -1 for a missing file or a read error, and otherwise the result of
            // importSchemeFromJson, which renames the scheme when its name clashes.
            if (!file.exists()) {
                return -1;
            }

            return importSchemeFromJson(readUtf8(file));

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 备份所有方案
     */
    public String backupAllSchemes() {
        try {
            // The array follows the getAllSchemes order (default first, then newest update), and
            // restore imports in that same order.
            List<GameScheme> schemes = getAllSchemes();
            JSONObject backup = new JSONObject();
            backup.put("version", "1.0");
            backup.put("backupTime", System.currentTimeMillis());

            JSONArray schemesArray = new JSONArray();
            for (GameScheme scheme : schemes) {
                // Each toJson string is parsed back into a JSONObject so it nests in the array as
                // an object, not as a quoted string. The catch of Exception covers both JSON and
                // file errors and returns null.
                JSONObject schemeObj = new JSONObject(scheme.toJson());
                schemesArray.put(schemeObj);
            }
            backup.put("schemes", schemesArray);

            // 保存到文件
            File backupDir = new File(context.getFilesDir(), "game_control_backups");
            if (!backupDir.exists()) {
                backupDir.mkdirs();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String timestamp = sdf.format(new Date());
            // Backups use the same one-second stamp, so a second full backup within the same
            // second overwrites the first.
            File backupFile = new File(backupDir, "full_backup_" + timestamp + ".json");

            FileOutputStream fos = new FileOutputStream(backupFile);
            try {
                fos.write(backup.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }

            return backupFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从备份文件还原所有方案
     */
    public int restoreFromBackup(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return -1;
            }

            // 读取文件
            String json = readUtf8(file);
            JSONObject backup = new JSONObject(json);
            // optJSONArray gives null when "schemes" is absent or is not an array, so such a file
            // returns -1 rather than 0. The version and backupTime fields are not read.
            JSONArray schemesArray = backup.optJSONArray("schemes");

            if (schemesArray == null) {
                return -1;
            }

            int count = 0;
            for (int i = 0; i < schemesArray.length(); i++) {
                // Restoring adds schemes beside the existing ones and deletes nothing, and a name
                // clash gets a numbered suffix. An element that is not an object is logged and
                // skipped, so the count covers only imported schemes, for example 3 when one of 4
                // fails.
                try {
                    JSONObject schemeObj = schemesArray.getJSONObject(i);
                    String schemeJson = schemeObj.toString();
                    long id = importSchemeFromJson(schemeJson);
                    if (id != -1) {
                        count++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return count;

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 获取方案总数
     */
    public int getSchemesCount() {
        return database.getSchemesCount();
    }

    /**
     * 验证方案配置的有效性
     */
    public boolean validateConfigJson(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return false;
        }

        try {
            JSONObject root = new JSONObject(configJson);
            // A missing or non-array gameControls fails the check, but an empty array passes, so
            // the config from createEmptyConfig is valid.
            JSONArray gameControls = root.optJSONArray("gameControls");

            if (gameControls == null) {
                return false;
            }

            // 检查每个控件是否有必要的字段
            for (int i = 0; i < gameControls.length(); i++) {
                // getJSONObject throws for an element that is not an object, which lands in the
                // catch and returns false. The first bad control ends the check: type must be
                // exactly joystick, button or mouse (case sensitive), and id must not be empty.
                JSONObject control = gameControls.getJSONObject(i);
                String type = control.optString("type");

                if (!"joystick".equals(type) && !"button".equals(type) && !"mouse".equals(type)) {
                    return false; // 未知的控件类型
                }

                if (TextUtils.isEmpty(control.optString("id"))) {
                    return false; // 缺少ID
                }
            }

            return true;

        } catch (JSONException e) {
            return false;
        }
    }
}
