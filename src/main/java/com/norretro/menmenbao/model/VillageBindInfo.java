/*
 * Describes one community the member is bound to, built by HttpRequestHome from the bindingList
 * reply: BaseInfo carries the default flag, SysCommunity the community's name, city and number,
 * and SysHouseOwner the house number. The outer class and every nested class are Serializable,
 * which lets a list of them travel in an Intent extra such as the one BindAreaListInfoActivity
 * reads; a nested type that was not Serializable would make that fail.
 */
package com.norretro.menmenbao.model;

import java.io.Serializable;

/**
 * 绑定的小区:isdefaultFlag 为 Y 的是默认小区
 */
public class VillageBindInfo implements Serializable {
    private BaseInfo baseInfo;
    private SysCommunity sysCommunity;
    private SysHouseOwner sysHouseOwner;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public SysCommunity getSysCommunity() {
        return sysCommunity;
    }

    public void setSysCommunity(SysCommunity sysCommunity) {
        this.sysCommunity = sysCommunity;
    }

    public SysHouseOwner getSysHouseOwner() {
        return sysHouseOwner;
    }

    public void setSysHouseOwner(SysHouseOwner sysHouseOwner) {
        this.sysHouseOwner = sysHouseOwner;
    }

    /**
     * Static, so instances exist without an outer VillageBindInfo.
     */
    public static class BaseInfo implements Serializable {
        /**
         * Kept as a string, so a default check must compare text rather than a boolean.
         */
        private String isdefaultFlag;

        public String getIsdefaultFlag() {
            return isdefaultFlag;
        }

        public void setIsdefaultFlag(String isdefaultFlag) {
            this.isdefaultFlag = isdefaultFlag;
        }
    }

    public static class SysCommunity implements Serializable {
        private String communityName;
        private String cityName;
        private String communityPkno;

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCommunityPkno() {
            return communityPkno;
        }

        public void setCommunityPkno(String communityPkno) {
            this.communityPkno = communityPkno;
        }
    }

    public static class SysHouseOwner implements Serializable {
        private String houseNo;

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }
    }
}
