/*
 * Holds a user's role details (token, name, level, current organization, role code, contact data
 * and an organization list) and is filled through the nested Builder. A caller gets a Builder from
 * newRoleDetailInfo(), chains setters, then calls build(), which hands the builder to the private
 * constructor to copy every field. All fields stay public, so a built instance can still be
 * changed directly, and the getters only return the current values.
 */
package com.cynebex.crm.model.dsbridge;

import com.cynebex.crm.model.UserRoleInfo;

import java.util.List;

public class RoleDetailInfo {

    public String  sdToken;
    public String  volunteerName;
    public String  uniqueCode;
    public int     level;
    public int     currentOrgId;
    public String  currentOrgName;
    public int     roleCode;
    public String  phone;
    public String  qrCode;
    public String  hasAudioRecord;
    public String  mis;
    public int     partnerTag;

    /**
     * Organization entries typed by UserRoleInfo's nested bean; the constructor assigns the
     * builder's list reference, so the builder and every instance built from it share one list
     * object.
     */
    public List<UserRoleInfo.BdCrmOrganizationListBean> bdCrmOrganizationList;
    public int     accountUserId;

    /**
     * Outside this class, this is the only way to get a Builder, because the Builder constructor
     * is private.
     */
    public static Builder newRoleDetailInfo() {
        return new Builder();
    }

    public int getAccountUserId() {
        return accountUserId;
    }

    public List<UserRoleInfo.BdCrmOrganizationListBean> getBdCrmOrganizationList() {
        return bdCrmOrganizationList;
    }

    public int getCurrentOrgId() {
        return currentOrgId;
    }

    public String getCurrentOrgName() {
        return currentOrgName;
    }

    public String getHasAudioRecord() {
        return hasAudioRecord;
    }

    public int getLevel() {
        return level;
    }

    public String getMis() {
        return mis;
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

    public String getSdToken() {
        return sdToken;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getVolunteerName() {
        return volunteerName;
    }


    /**
     * Copies all 14 builder fields one to one; any value never set on the builder stays at its
     * Java default, null for strings and the list and 0 for ints.
     */
    private RoleDetailInfo(Builder builder) {
        sdToken = builder.sdToken;
        volunteerName = builder.volunteerName;
        uniqueCode = builder.uniqueCode;
        level = builder.level;
        currentOrgId = builder.currentOrgId;
        currentOrgName = builder.currentOrgName;
        roleCode = builder.roleCode;
        phone = builder.phone;
        qrCode = builder.qrCode;
        hasAudioRecord = builder.hasAudioRecord;
        bdCrmOrganizationList = builder.bdCrmOrganizationList;
        mis = builder.mis;
        partnerTag = builder.partnerTag;
        accountUserId = builder.accountUserId;
    }


    /**
     * Mirrors the outer fields as public fields; each setter stores its argument and returns this
     * so calls can be chained before build().
     */
    public static final class Builder {

        public String  sdToken;
        public String  volunteerName;
        public String  uniqueCode;
        public int     level;
        public int     currentOrgId;
        public String  currentOrgName;
        public int     roleCode;
        public String  phone;
        public String  qrCode;
        public String  hasAudioRecord;
        public List<UserRoleInfo.BdCrmOrganizationListBean> bdCrmOrganizationList;
        public String  mis;
        public int     partnerTag;
        public int     accountUserId;

        private Builder() {

        }

        public Builder bdCrmOrganizationList(List<UserRoleInfo.BdCrmOrganizationListBean> val) {
            bdCrmOrganizationList = val;
            return this;
        }

        /**
         * May be called more than once; each call makes a new instance from the builder's state at
         * that moment, and later setter calls don't change earlier instances except through the
         * shared organization list.
         */
        public RoleDetailInfo build() {
            return new RoleDetailInfo(this);
        }

        public Builder currentOrgId(int val) {
            currentOrgId = val;
            return this;
        }

        public Builder currentOrgName(String val) {
            currentOrgName = val;
            return this;
        }

        /**
         * Reads the builder's pending partnerTag; on a built instance the value is read from the
         * public partnerTag field.
         */
        public int getPartnerTag() {
            return partnerTag;
        }

        public Builder hasAudioRecord(String val) {
            hasAudioRecord = val;
            return this;
        }

        public Builder level(int val) {
            level = val;
            return this;
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder qrCode(String val) {
            qrCode = val;
            return this;
        }

        public Builder roleCode(int val) {
            roleCode = val;
            return this;
        }

        public Builder sdToken(String val) {
            sdToken = val;
            return this;
        }

        /**
         * Uses a set prefix, unlike most setters here, but still returns the builder for chaining,
         * as setMis and setPartnerTag do.
         */
        public Builder setAccountUserId(int val) {
            accountUserId = val;
            return this;
        }

        public Builder setMis(String val) {
            mis = val;
            return this;
        }

        public Builder setPartnerTag(int val) {
            partnerTag = val;
            return this;
        }

        public Builder uniqueCode(String val) {
            uniqueCode = val;
            return this;
        }

        public Builder volunteerName(String val) {
            volunteerName = val;
            return this;
        }
    }
}
