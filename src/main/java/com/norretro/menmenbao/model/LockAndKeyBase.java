/*
 * Bean carrying only a lock's lockPkno; it has no behaviour of its own.
 */
package com.norretro.menmenbao.model;

/**
 * 锁
 */
public class LockAndKeyBase {
    private String lockPkno;

    public String getLockPkno() {
        return lockPkno;
    }

    public void setLockPkno(String lockPkno) {
        this.lockPkno = lockPkno;
    }
}
