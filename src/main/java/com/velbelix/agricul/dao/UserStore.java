package com.velbelix.agricul.dao;

import android.content.Context;

import com.velbelix.agricul.bean.dbbean.UserDBBean;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Keeps the logged-in user (one UserDBBean row) in the app's xUtils database.
 */
public class UserStore {

    private static UserStore instance;

    private DbManager db;

    private UserStore() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("shopwaiter_db")
                .setDbVersion(1);
        try {
            db = x.getDb(daoConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized UserStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserStore();
        }
        return instance;
    }

    /**
     * The stored user, or null when none is stored.
     */
    public UserDBBean loadUser() {
        try {
            return db.findFirst(UserDBBean.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the user in place of the one stored before.
     */
    public void saveUser(UserDBBean user) {
        try {
            db.delete(UserDBBean.class);
            user.setId(0);
            db.save(user);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void clearUser() {
        try {
            db.delete(UserDBBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
