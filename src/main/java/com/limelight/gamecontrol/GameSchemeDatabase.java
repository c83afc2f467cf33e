/*
 * Stores game control schemes in one SQLite table and maps each row to a GameScheme object. A
 * single helper is shared through getInstance and built on the application context. onCreate
 * builds the table and two indexes, then seeds one row marked default with an empty gameControls
 * list. Each data method opens the database, runs one query or write, closes the database and
 * returns a plain result: a GameScheme, a list, a row count, an id or a flag. All reads go through
 * cursorToScheme, which needs every column, so each query that feeds it selects all columns.
 */
package com.limelight.gamecontrol;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏控制方案数据库管理类
 */
public class GameSchemeDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "game_control.db";
    /**
     * Only version 1 exists. Raising this number makes SQLiteOpenHelper call onUpgrade on existing
     * installs, and onUpgrade currently changes nothing, so any schema change needs code there.
     */
    private static final int DATABASE_VERSION = 1;

    // 表名
    private static final String TABLE_SCHEMES = "game_schemes";

    // 通用列名
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_IS_DEFAULT = "is_default";
    private static final String KEY_USE_COUNT = "use_count";
    private static final String KEY_CREATED_AT = "created_at";
    private static final String KEY_UPDATED_AT = "updated_at";
    private static final String KEY_CONFIG_JSON = "config_json";

    /**
     * The shared helper. getInstance creates it once, under the class lock, with the application
     * context so that no Activity context is kept.
     */
    private static GameSchemeDatabase instance;

    public static synchronized GameSchemeDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new GameSchemeDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private GameSchemeDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建方案表
        String CREATE_TABLE_SCHEMES = "CREATE TABLE " + TABLE_SCHEMES + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_NAME + " TEXT NOT NULL,"
                + KEY_DESCRIPTION + " TEXT,"
                + KEY_IS_DEFAULT + " INTEGER DEFAULT 0,"
                + KEY_USE_COUNT + " INTEGER DEFAULT 0,"
                + KEY_CREATED_AT + " INTEGER,"
                + KEY_UPDATED_AT + " INTEGER,"
                + KEY_CONFIG_JSON + " TEXT NOT NULL"
                + ")";

        // onCreate runs only when the database file does not exist yet, so the default row is
        // seeded once per fresh install. The two indexes serve the exact-name checks and the
        // is_default filter.
        db.execSQL(CREATE_TABLE_SCHEMES);

        // 创建索引
        String CREATE_INDEX_NAME = "CREATE INDEX idx_name ON " + TABLE_SCHEMES + "(" + KEY_NAME + ")";
        String CREATE_INDEX_DEFAULT = "CREATE INDEX idx_default ON " + TABLE_SCHEMES + "(" + KEY_IS_DEFAULT + ")";

        db.execSQL(CREATE_INDEX_NAME);
        db.execSQL(CREATE_INDEX_DEFAULT);

        // 创建默认方案
        createDefaultScheme(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 目前是第一版，暂时不需要升级逻辑
    }

    /**
     * 创建默认方案
     */
    private void createDefaultScheme(SQLiteDatabase db) {
        // 创建默认配置 JSON
        String defaultConfigJson = getDefaultConfigJson();

        // The seed row gets is_default 1 so that getDefaultScheme finds it with its first query,
        // and both timestamps take the current time.
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, "默认方案");
        values.put(KEY_DESCRIPTION, "系统默认游戏控制方案");
        values.put(KEY_IS_DEFAULT, 1);
        values.put(KEY_USE_COUNT, 0);
        values.put(KEY_CREATED_AT, System.currentTimeMillis());
        values.put(KEY_UPDATED_AT, System.currentTimeMillis());
        values.put(KEY_CONFIG_JSON, defaultConfigJson);

        db.insert(TABLE_SCHEMES, null, values);
    }

    /**
     * 获取默认配置JSON（空的控件列表）
     */
    private String getDefaultConfigJson() {
        // Gives the same content as the fallback in createScheme and as
        // GameSchemeManager.createEmptyConfig: a root object holding an empty gameControls array.
        return "{\"gameControls\":[]}";
    }

    /**
     * 创建新方案
     */
    public long createScheme(GameScheme scheme) {
        // A null configJson is replaced by the empty gameControls object because the column is NOT
        // NULL. createdAt and updatedAt are stored exactly as the caller set them.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_NAME, scheme.name);
        values.put(KEY_DESCRIPTION, scheme.description);
        values.put(KEY_IS_DEFAULT, scheme.isDefault ? 1 : 0);
        values.put(KEY_USE_COUNT, scheme.useCount);
        values.put(KEY_CREATED_AT, scheme.createdAt);
        values.put(KEY_UPDATED_AT, scheme.updatedAt);
        values.put(KEY_CONFIG_JSON, scheme.configJson != null ? scheme.configJson : "{\"gameControls\":[]}");

        // insert returns the new row id, or -1 on failure. The id is written back into scheme only
        // on success, so a failed call leaves scheme.id as it was.
        long id = db.insert(TABLE_SCHEMES, null, values);
        db.close();
        if (id != -1) {
            scheme.id = id;
        }
        return id;
    }

    /**
     * 根据ID获取方案
     */
    public GameScheme getScheme(long id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns null when no row has this id.
        Cursor cursor = db.query(TABLE_SCHEMES, null, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null);

        GameScheme scheme = null;
        if (cursor != null && cursor.moveToFirst()) {
            scheme = cursorToScheme(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return scheme;
    }

    /**
     * 获取所有方案
     */
    public List<GameScheme> getAllSchemes() {
        List<GameScheme> schemes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // 默认方案优先，然后按最后修改时间降序
        String orderBy = KEY_IS_DEFAULT + " DESC, " + KEY_UPDATED_AT + " DESC";
        // For example, rows (default, updated 5), (not default, updated 9) and (not default,
        // updated 7) come back in that order.
        Cursor cursor = db.query(TABLE_SCHEMES, null, null, null, null, null, orderBy);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                schemes.add(cursorToScheme(cursor));
            } while (cursor.moveToNext());
            cursor.close();
        }
        db.close();
        return schemes;
    }

    /**
     * 根据名称搜索方案
     */
    public List<GameScheme> searchSchemes(String keyword) {
        List<GameScheme> schemes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = KEY_NAME + " LIKE ?";
        // The keyword is wrapped in % on both sides, so it matches anywhere in the name, and any %
        // or _ inside it also acts as a LIKE wildcard. SQLite's LIKE ignores case only for ASCII
        // letters, so "车" matches "赛车方案".
        String[] selectionArgs = new String[]{"%" + keyword + "%"};
        String orderBy = KEY_IS_DEFAULT + " DESC, " + KEY_UPDATED_AT + " DESC";

        Cursor cursor = db.query(TABLE_SCHEMES, null, selection, selectionArgs, null, null, orderBy);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                schemes.add(cursorToScheme(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return schemes;
    }

    /**
     * 获取默认方案
     */
    public GameScheme getDefaultScheme() {
        SQLiteDatabase db = this.getReadableDatabase();
        // With no order given, if several rows carry is_default 1, the first row the cursor
        // returns is used.
        Cursor cursor = db.query(TABLE_SCHEMES, null, KEY_IS_DEFAULT + "=?",
                new String[]{"1"}, null, null, null);

        GameScheme scheme = null;
        if (cursor != null && cursor.moveToFirst()) {
            scheme = cursorToScheme(cursor);
            cursor.close();
        } else {
            // 如果没有默认方案，返回第一个方案
            cursor.close();
            // The fallback is the row with the smallest id, because "ASC LIMIT 1" is appended to
            // the order clause. It returns null when the table is empty.
            cursor = db.query(TABLE_SCHEMES, null, null, null, null, null, KEY_ID + " ASC LIMIT 1");
            if (cursor != null && cursor.moveToFirst()) {
                scheme = cursorToScheme(cursor);
                cursor.close();
            }
        }
        db.close();
        return scheme;
    }

    /**
     * 更新方案
     */
    public int updateScheme(GameScheme scheme) {
        // created_at is left out of the values, so an update keeps the stored creation time, while
        // every other column is overwritten from scheme. It returns the number of rows changed,
        // which is 0 when scheme.id matches no row.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_NAME, scheme.name);
        values.put(KEY_DESCRIPTION, scheme.description);
        values.put(KEY_IS_DEFAULT, scheme.isDefault ? 1 : 0);
        values.put(KEY_USE_COUNT, scheme.useCount);
        values.put(KEY_UPDATED_AT, scheme.updatedAt);
        values.put(KEY_CONFIG_JSON, scheme.configJson);

        int rows = db.update(TABLE_SCHEMES, values, KEY_ID + "=?",
                new String[]{String.valueOf(scheme.id)});
        db.close();
        return rows;
    }

    /**
     * 更新方案配置JSON
     */
    public int updateSchemeConfig(long schemeId, String configJson) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_CONFIG_JSON, configJson);
        // Stamping updated_at here moves the scheme up among the non-default rows in getAllSchemes
        // and searchSchemes.
        values.put(KEY_UPDATED_AT, System.currentTimeMillis());

        int rows = db.update(TABLE_SCHEMES, values, KEY_ID + "=?",
                new String[]{String.valueOf(schemeId)});
        db.close();
        return rows;
    }

    /**
     * 设置默认方案
     * 注意：此方法会将所有方案的is_default设为0，然后设置指定方案为默认
     */
    public boolean setDefaultScheme(long schemeId) {
        SQLiteDatabase db = this.getWritableDatabase();

        // 先将所有方案的is_default设为0
        db.execSQL("UPDATE " + TABLE_SCHEMES + " SET " + KEY_IS_DEFAULT + "=0");

        // 然后将指定方案设为1
        ContentValues values = new ContentValues();
        values.put(KEY_IS_DEFAULT, 1);
        values.put(KEY_UPDATED_AT, System.currentTimeMillis());

        int rows = db.update(TABLE_SCHEMES, values, KEY_ID + "=?",
                new String[]{String.valueOf(schemeId)});
        db.close();
        return rows > 0;
    }

    /**
     * 增加方案使用计数
     */
    public boolean incrementUseCount(long schemeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The increment is done inside SQLite with schemeId bound as a parameter, so no
        // read-modify-write is needed. execSQL reports no row count, so the method returns true
        // even when no row has this id.
        db.execSQL("UPDATE " + TABLE_SCHEMES + " SET " + KEY_USE_COUNT + "=" + KEY_USE_COUNT + "+1 WHERE "
                + KEY_ID + "=?", new Object[]{schemeId});
        db.close();
        return true;
    }

    /**
     * 删除方案
     */
    public boolean deleteScheme(long schemeId) {
        // 检查是否是最后一个方案（getSchemesCount 会关闭数据库，须在打开写库之前调用）
        long count = getSchemesCount();
        // With one scheme or none left, the delete is refused, so this method never removes the
        // last row.
        if (count <= 1) {
            return false; // 不允许删除最后一个方案
        }

        SQLiteDatabase db = this.getWritableDatabase();
        int rows = db.delete(TABLE_SCHEMES, KEY_ID + "=?", new String[]{String.valueOf(schemeId)});
        db.close();

        return rows > 0;
    }

    /**
     * 获取方案总数
     */
    public int getSchemesCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(*) always yields exactly one row, so count stays 0 only if the cursor cannot move
        // to that row.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_SCHEMES, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
            cursor.close();
        }
        db.close();
        return count;
    }

    /**
     * 检查名称是否已存在
     */
    public boolean isNameExists(String name, Long excludeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;

        // Passing a scheme's own id as excludeId keeps a rename from clashing with that scheme's
        // current name, while null checks every row. The comparison is exact and case sensitive,
        // so "Race" and "race" are different names.
        if (excludeId != null) {
            cursor = db.query(TABLE_SCHEMES, new String[]{KEY_ID},
                    KEY_NAME + "=? AND " + KEY_ID + "!=?",
                    new String[]{name, String.valueOf(excludeId)}, null, null, null);
        } else {
            cursor = db.query(TABLE_SCHEMES, new String[]{KEY_ID},
                    KEY_NAME + "=?",
                    new String[]{name}, null, null, null);
        }

        // Only whether any row exists matters, which is why the query fetches just the id column.
        boolean exists = (cursor != null && cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return exists;
    }

    /**
     * 从Cursor转换为GameScheme对象
     */
    private GameScheme cursorToScheme(Cursor cursor) {
        GameScheme scheme = new GameScheme();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
        // cursor. is_default maps to true only for the value 1.
        scheme.id = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_ID));
        scheme.name = cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME));
        scheme.description = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION));
        scheme.isDefault = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IS_DEFAULT)) == 1;
        scheme.useCount = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_USE_COUNT));
        scheme.createdAt = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_CREATED_AT));
        scheme.updatedAt = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_UPDATED_AT));
        scheme.configJson = cursor.getString(cursor.getColumnIndexOrThrow(KEY_CONFIG_JSON));
        return scheme;
    }
}
