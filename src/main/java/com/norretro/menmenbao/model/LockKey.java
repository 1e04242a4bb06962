/*
 * Bean holding one key's keyPkno and nothing else.
 */
package com.norretro.menmenbao.model;

/**
 * 钥匙
 */
public class LockKey {
    private String keyPkno;

    public String getKeyPkno() {
        return keyPkno;
    }

    public void setKeyPkno(String keyPkno) {
        this.keyPkno = keyPkno;
    }
}
