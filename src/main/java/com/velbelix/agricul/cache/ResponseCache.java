/*
 * Stores server responses in a local SQLite database through xUtils and looks them up by request
 * URL. A lazily created singleton opens the database once. saveResponse inserts a row stamped with
 * the current time, updateResponse rewrites the rows for a URL, findResponseByUrl reads one row
 * back, and deleteAllResponses empties the table. DbException is printed and turned into a false
 * or null result rather than thrown.
 */
package com.velbelix.agricul.cache;

import android.content.Context;

import com.velbelix.agricul.bean.dbbean.ResponBean;

import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 响应数据缓存类
 */
public class ResponseCache implements DbManager.DbUpgradeListener {
    private static final String DB_NAME = "shopwaiter_db";
    /**
     * Raising this value triggers onUpgrade below, whose body is empty.
     */
    private static final int DB_VERSION = 1;

    private DbManager.DaoConfig daoConfig;
    private DbManager db;

    private static ResponseCache instance;

    private ResponseCache(Context context) {
        daoConfig = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setDbUpgradeListener(this);
        try {
            db = x.getDb(daoConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ResponseCache getInstance(Context context) {
        // Not synchronized, and the context matters only on the first call that creates the
        // instance.
        if (instance == null) {
            instance = new ResponseCache(context);
        }
        return instance;
    }

    public DbManager getDbManager() {
        return this.db;
    }

    /**
     * 数据库版本升级回调
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

    }

    /**
     * 保存响应数据
     *
     * @param response
     */
    public boolean saveResponse(ResponBean response) {
        try {
            // Both the time and date fields are overwritten from the clock, replacing whatever the
            // caller set.
            response.setTime(new Date());
            response.setDate(new java.sql.Date(new Date().getTime()));
            // Inserts a new row; use updateResponse for a URL already stored, since lookup reads
            // only one row.
            db.save(response);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateResponse(ResponBean response) {
        try {
            // Changes every row whose url matches, setting the response text, time and date
            // exactly as held in the bean, without new timestamps. Matching no row still returns
            // true.
            db.update(ResponBean.class, WhereBuilder.b("url", "=", response.getUrl()),
                    new KeyValue("responstr", response.getResponstr()),
                    new KeyValue("time", response.getTime()),
                    new KeyValue("date", response.getDate()));
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public ResponBean findResponseByUrl(String url) {
        try {
            // limit(1) without ordering means that with duplicate URLs any one of the rows may
            // come back.
            List<ResponBean> list = db.selector(ResponBean.class)
                    .where("url", "=", url)
                    .limit(1)
                    .findAll();
            if (list == null || list.size() == 0) {
                return null;
            }

            return list.get(0);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 删除接口的所有数据
     */
    public void deleteAllResponses() {
        try {
            // Loads every row, then deletes that list.
            List<ResponBean> responBeans = db.selector(ResponBean.class)
                    .findAll();
            db.delete(responBeans);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
