/*
 * Wraps a result set: a total count and a list of CfCrmLocationConfitionVo rows, each giving a
 * person's name, role, scene type, type, remark and update time. total is stored on its own and is
 * not computed from modelList, so it can differ from the list size, for example a total of 40 with
 * 10 rows. Fields are declared after the methods that use them, which Java allows.
 */
package com.cynebex.crm.model;

import java.util.List;

public class CommonResultModel {
    public long total;

    public List<CfCrmLocationConfitionVo> getModelList() {
        return modelList;
    }

    public long getTotal() {
        return total;
    }

    public CommonResultModel setModelList(List<CfCrmLocationConfitionVo> modelList) {
        this.modelList = modelList;
        return this;
    }

    public CommonResultModel setTotal(long total) {
        this.total = total;
        return this;
    }

    /**
     * Null until setModelList is called; the setter keeps the caller's list reference.
     */
    public List<CfCrmLocationConfitionVo> modelList;

    public static class CfCrmLocationConfitionVo {
        public String mis;

        public String getMis() {
            return mis;
        }

        public String getRemark() {
            return remark;
        }

        public int getRole() {
            return role;
        }

        public String getRoleDesc() {
            return roleDesc;
        }

        public int getSceneType() {
            return sceneType;
        }

        public String getSceneTypeDesc() {
            return sceneTypeDesc;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getVolunteerName() {
            return volunteerName;
        }

        public CfCrmLocationConfitionVo setMis(String mis) {
            this.mis = mis;
            return this;
        }

        public CfCrmLocationConfitionVo setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        /**
         * setRole and setRoleDesc return void while the other setters return this, so in a chain
         * they must come last or be called separately.
         */
        public void setRole(int role) {
            this.role = role;
        }

        public void setRoleDesc(String roleDesc) {
            this.roleDesc = roleDesc;
        }

        public CfCrmLocationConfitionVo setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public CfCrmLocationConfitionVo setSceneTypeDesc(String sceneTypeDesc) {
            this.sceneTypeDesc = sceneTypeDesc;
            return this;
        }

        public CfCrmLocationConfitionVo setType(int type) {
            this.type = type;
            return this;
        }

        public CfCrmLocationConfitionVo setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public CfCrmLocationConfitionVo setVolunteerName(String volunteerName) {
            this.volunteerName = volunteerName;
            return this;
        }

        /**
         * The int and long fields default to 0 when unset, and the String fields default to null.
         */
        public int role;
        public String roleDesc;

        public int sceneType;
        public String sceneTypeDesc;
        public int type;
        public String remark;
        public long updateTime;
        public String volunteerName;


    }
}
