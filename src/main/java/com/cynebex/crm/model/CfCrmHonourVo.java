/*
 * Holds one honour entry: id, name, approval status and a single picUrls string. All fields are
 * boxed or String and read null until set. Each setter returns this, so calls chain, as in new
 * CfCrmHonourVo().setId(5L).setName(name).
 */
package com.cynebex.crm.model;

public class CfCrmHonourVo {
    public Integer approveStatus;
    public Long id;
    public String name;
    public String picUrls;

    public Integer getApproveStatus() {
        return approveStatus;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrls() {
        return picUrls;
    }

    public CfCrmHonourVo setApproveStatus(Integer approveStatus) {
        this.approveStatus = approveStatus;
        return this;
    }

    public CfCrmHonourVo setId(Long id) {
        this.id = id;
        return this;
    }

    public CfCrmHonourVo setName(String name) {
        this.name = name;
        return this;
    }

    public CfCrmHonourVo setPicUrls(String picUrls) {
        this.picUrls = picUrls;
        return this;
    }
}
