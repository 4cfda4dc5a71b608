/*
 * Keeps the signed-in user's id, phone, name and token, a first-launch marker and per-user
 * check-in flags in one SharedPreferences file named "user". The file is opened once and then
 * reused from a static field. Login state comes from the stored token: saveUserInfo writes it, and
 * getId and isLogin read it back. clear wipes the whole file, so it also resets the first-launch
 * marker and every check-in flag.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;

public class SpHelper {

    private static String token;

    private static SharedPreferences userPreferences;
    private final static String userKey = "user";

    /**
     * Synchronized so that only one thread assigns the cached instance; the context of the first
     * caller is the one used to open the file.
     */
    private static synchronized SharedPreferences getUserSp(Context context) {
        if (userPreferences == null) {
            userPreferences = context.getSharedPreferences(userKey, Context.MODE_MULTI_PROCESS);
        }
        return userPreferences;
    }

    //登录
    public static boolean isLogin(Context context) {
        // A missing token reads back as "", so the user counts as logged in only once a non-empty
        // token is stored.
        return !getId(context).isEmpty();
    }

    //获取id
    public static String getId(Context context) {
        synchronized (SpHelper.class) {
            // Rereads the token from the preferences on every call instead of trusting the static
            // copy, then refreshes that copy.
            token = SpHelper.getAccountFromFile(context);
            return token;
        }
    }

    //保存登录信息
    public static void saveUserInfo(Context context, UserInfoEntity user, String phone) {
        SharedPreferences.Editor sp = getUserSp(context).edit();
        token = user.token;
        sp.putInt(           "userId"     , user.userId);
        sp.putString(        "phone"      , user.phone);
        sp.putString(        "name"       , user.name);
        sp.putString(        "token"      , user.token);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getId already sees the new token.
        sp.apply();
    }

    //获取用户信息
    public static UserInfoEntity getUserInfoFromFile(Context context) {
        UserInfoEntity user = new UserInfoEntity();
        user.userId = getUserSp(context).getInt("userId", 0);
        user.name = getUserSp(context).getString("name", "");
        user.phone = getUserSp(context).getString("phone", "");
        user.token = getUserSp(context).getString("token", "");
        return user;
    }

    //获取用户账号
    public static String getAccountFromFile(Context context) {
        return getUserSp(context).getString("token", "");
    }

    public static String getPhone(Context context){
        return getUserSp(context).getString("phone", "");
    }

    public static String getName(Context context){
        return getUserSp(context).getString("name", "");
    }


    //记录已首次进入
    public static void isFirstIn(Context context) {
        SharedPreferences.Editor sp = getUserSp(context).edit();
        sp.putString("isFirstIn", "isFirstIn");
        sp.apply();
    }

    public static String getisFirstIn(Context context) {
        return getUserSp(context).getString("isFirstIn", "");
    }


    //清除登录信息
    public static void clear(Context context){
        getUserSp(context).edit().clear().apply();
    }

    //保存是否签到
    public static void saveQiandao(Context context,String userid) {
        SharedPreferences.Editor sp = getUserSp(context).edit();
        // The user id itself is the key, so each user gets one flag in the shared file, stored as
        // "1" and read back as "0" when absent.
        sp.putString(userid, "1");
        sp.apply();
    }

    public static String getQiandao(Context context,String userid) {
        return getUserSp(context).getString(userid, "0");
    }

}
