/*
 * Bean holding one account string and nothing else.
 */
package com.norretro.menmenbao.model;

/**
 * 免费观影账号
 */
public class PlayAccount {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
