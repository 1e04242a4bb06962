/*
 * Pairs one LockAndKeyBase with one LockKey; both are set independently and nothing ties the key's
 * keyPkno to the lock's lockPkno.
 */
package com.norretro.menmenbao.model;

/**
 * 锁和它的钥匙,没有钥匙时 lockKey 为 null
 */
public class LockAndKeyInfo {
    private LockAndKeyBase lockAndKeyBase;
    private LockKey lockKey;

    public LockAndKeyBase getLockAndKeyBase() {
        return lockAndKeyBase;
    }

    public void setLockAndKeyBase(LockAndKeyBase lockAndKeyBase) {
        this.lockAndKeyBase = lockAndKeyBase;
    }

    public LockKey getLockKey() {
        return lockKey;
    }

    public void setLockKey(LockKey lockKey) {
        this.lockKey = lockKey;
    }
}
