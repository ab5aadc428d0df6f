/*
 * Holds a user's role profile: identity fields, the current organization, a role code, a partner
 * tag, a list of organizations and a nested schema bean. Int constants list the known role codes
 * in numeric groups: 1 to 10, 102 and 103, 201 to 208, and 301 to 303. The class implements
 * Serializable, and both nested classes are static. Getters and setters only copy values and
 * references, and toString joins most fields into one line.
 */
package com.cynebex.crm.model;

import java.io.Serializable;
import java.util.List;

public class UserRoleInfo implements Serializable {
    /**
     * volunteerName : 义工姓名
     * uniqueCode : 义工标识码
     * level : 义工级别
     * currentOrgId : 当前组织ID
     * currentOrgName : 当前组织名
     * mis : 义工mis
     * roleCode : 当前角色
     */
    /**
     * 普惠：一级客户经理:201
     */
    public static final int ROLE_CHANNEL_REGIONAL = 201;
    /**
     * 普惠：客户经理:202
     */
    public static final int ROLE_CHANNEL = 202;
    /**
     * ROLE_PART_TIME, ROLE_ASSISTANT and ROLE_ADVANCED_CHANNEL sit in the same 2xx range as the
     * two channel roles above.
     */
    public static final int ROLE_PART_TIME = 203;
    public static final int ROLE_ASSISTANT = 204;//助理
    public static final int ROLE_ADVANCED_CHANNEL = 208;
    /**
     * 铁军：bd:3
     */
    public static final int ROLE_BD = 3;
    /**
     * 铁军 大区:1
     */
    public static final int ROLE_REGIONAL = 1;
    /**
     * 铁军 省级:2
     */
    public static final int ROLE_PROVINCIAL = 2; //省级
    /**
     * 铁军 运营:4
     */
    public static final int ROLE_OPERATION = 4;
    /**
     * 铁军 市场总监:5
     */
    public static final int ROLE_SUPER = 5;
    /**
     * 铁军 销售总监:6
     */
    public static final int ROLE_ZONE_MANAGER = 6;
    /**
     * 药企 铁军 大区经理:7
     */
    public static final int ROLE_BIG_REGION = 7;
    /**
     * 药企 省级:8
     */
    public static final int ROLE_PROVINCE_REGION = 8;
    /**
     * 药企法务专员:9
     */
    public static final int ROLE_LEGAL_ADVISER = 9;
    /**
     * 药企实习BD:10
     */
    public static final int ROLE_INTERNSHIP_BD = 10;
    /**
     * 102 and 103 form a group separate from the 1 to 10 codes and the 2xx codes.
     */
    public static final int ROLE_PROVINCIAL_GR = 102;//普惠 省份
    public static final int ROLE_NORMAL_GR = 103;//普惠 抢菜员

    /**
     * All three agent roles share the 30x range, 301 to 303.
     */
    public static final int ROLE_AGENT_BOOS = 301;//代理商
    public static final int ROLE_AGENT_LEADER = 302;//代理商
    public static final int ROLE_AGENT_MEMBER = 303;//代理商

    public String mis;
    /**
     * Nothing here checks that roleCode is one of the ROLE_ constants, and as a primitive it reads
     * 0 when unset, a value that no constant uses.
     */
    public int roleCode;
    public int currentOrgId;
    public int accountUserId;
    public String volunteerName;
    public String uniqueCode;
    public int level;
    public String currentOrgName;
    public String qrCode;
    public String wxToken;
    public String phone;
    //1:抢菜员 2:vip客户经理
    // 3:强大营养专员 4:VIP营养专员
    public int partnerTag;

    /**
     * This is read through its getter and filled by direct assignment, and toString does not
     * include it.
     */
    public BdQyWechatSchemaBean bdQyWechatSchema;

    public int getAccountUserId() {
        return accountUserId;
    }

    /**
     * This is an ordinary field even though it is declared after a getter, and it may be null.
     * toString prints it through List.toString, which shows each bean with Object's default text
     * because the bean does not override toString.
     */
    public List<BdCrmOrganizationListBean> bdCrmOrganizationList;

    public List<BdCrmOrganizationListBean> getBdCrmOrganizationList() {
        return bdCrmOrganizationList;
    }

    public BdQyWechatSchemaBean getBdQyWechatSchema() {
        return bdQyWechatSchema;
    }

    public int getCurrentOrgId() {
        return currentOrgId;
    }

    public String getCurrentOrgName() {
        return currentOrgName;
    }

    public int getLevel() {
        return level;
    }

    public String getMis() {
        return mis;
    }

    public int getPartnerTag() {
        return partnerTag;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getRoleCode() {
        return roleCode;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getVolunteerName() {
        return volunteerName;
    }

    public String getWxToken() {
        return wxToken;
    }

    public void setBdCrmOrganizationList(List<BdCrmOrganizationListBean> bdCrmOrganizationList) {
        this.bdCrmOrganizationList = bdCrmOrganizationList;
    }

    public void setCurrentOrgId(int currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setCurrentOrgName(String currentOrgName) {
        this.currentOrgName = currentOrgName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMis(String mis) {
        this.mis = mis;
    }

    public void setPartnerTag(int partnerTag) {
        this.partnerTag = partnerTag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRoleCode(int roleCode) {
        this.roleCode = roleCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setVolunteerName(String volunteerName) {
        this.volunteerName = volunteerName;
    }

    public void setWxToken(String wxToken) {
        this.wxToken = wxToken;
    }

    @Override
    public String toString() {
        // Concatenates the fields in a fixed order, so null Strings print as 'null' inside their
        // quotes, and the organization list prints as null or as its elements.
        return "UserRoleInfo{" +
                "volunteerName='" + volunteerName + '\'' +
                ", uniqueCode='" + uniqueCode + '\'' +
                ", level=" + level +
                ", currentOrgId=" + currentOrgId +
                ", currentOrgName='" + currentOrgName + '\'' +
                ", mis='" + mis + '\'' +
                ", roleCode=" + roleCode +
                ", qrCode='" + qrCode + '\'' +
                ", wxToken='" + wxToken + '\'' +
                ", phone='" + phone + '\'' +
                ", accountUserId=" + accountUserId +
                ", partnerTag=" + partnerTag +
                ", bdCrmOrganizationList=" + bdCrmOrganizationList +
                '}';
    }

    /**
     * This is a static nested class, so new UserRoleInfo.BdCrmOrganizationListBean() works without
     * an outer instance.
     */
    public static class BdCrmOrganizationListBean {
        /**
         * parentId : 0
         * id : 0
         * orgName : XX大区
         * orgAttribute: 0,//0：大区，1：省级
         */

        public long id;
        public String orgName;
        public long parentId;
        /**
         * All four numbers are longs that default to 0, so a bean with parentId 0 cannot be told
         * apart from one whose parent was never set.
         */
        public long orgAttribute;

        public long getId() {
            return id;
        }

        public long getOrgAttribute() {
            return orgAttribute;
        }

        public String getOrgName() {
            return orgName;
        }

        public long getParentId() {
            return parentId;
        }

        /**
         * Takes an int and widens it into the long field, so setId(7) stores 7L, and ids above the
         * int range can only be set through the public field.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * Widens the int argument into the long field the same way setId does.
         */
        public void setOrgAttribute(int orgAttribute) {
            this.orgAttribute = orgAttribute;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }

    /**
     * This is another static nested class holding three strings, schema, corpId and agentId, which
     * arrive by assignment to the public fields and are read through getters.
     */
    public static class BdQyWechatSchemaBean {

        public String schema;
        public String corpId;
        public String agentId;

        public String getAgentId() {
            return agentId;
        }

        public String getCorpId() {
            return corpId;
        }

        public String getSchema() {
            return schema;
        }
    }
}
