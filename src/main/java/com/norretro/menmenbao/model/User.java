/*
 * Logged-in member as parsed by UserInfo with fastjson; its property names membersPkno and
 * loginName must match the keys of the saved user JSON.
 */
package com.norretro.menmenbao.model;

/**
 * 登录用户
 */
public class User {
    private String membersPkno;
    private String loginName;

    public String getMembersPkno() {
        return membersPkno;
    }

    public void setMembersPkno(String membersPkno) {
        this.membersPkno = membersPkno;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
