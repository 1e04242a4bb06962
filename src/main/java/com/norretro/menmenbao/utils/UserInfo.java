/*
 * Process-wide holder of the logged-in User, created lazily behind a synchronized getInstance and
 * refilled from the saved user_info preference when empty.
 */
package com.norretro.menmenbao.utils;

import com.alibaba.fastjson.JSON;
import com.norretro.menmenbao.model.User;

/**
 * 当前登录的用户
 */
public class UserInfo {
    private static UserInfo sInstance;
    private User mUser;

    public static synchronized UserInfo getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfo();
        }
        return sInstance;
    }

    /**
     * @param userInfo 登录返回的 userinfo
     */
    public void setUser(String userInfo) {
        mUser = JSON.parseObject(userInfo, User.class);
    }

    /**
     * 重启后从保存的 user_info 读回,没有登录过时为 null
     */
    public User getUser() {
        // While no user can be parsed, mUser stays null and every call reads and parses the
        // preference again.
        if (mUser == null) {
            setUser((String) SharePreferenceUtil.get("user_info", ""));
        }
        return mUser;
    }
}
