/*
 * This is a plain class, not a Java enum: int constants 0 to 5 name the report states, and each
 * instance carries one status code with its description text.
 */
package com.cynebex.crm.model;

public class ReportStatusEnum {
    /**
     * 未上报
     */
    public static final int NO_COMMIT = 0;
    /**
     * 提交,等待上级确认
     */
    public static final int COMMIT_WAIT_CONFIRM = 1;
    /**
     * 上级开始审批
     */
    public static final int APPROVE_ING = 2;
    /**
     * 被上级驳回
     */
    public static final int REJECT = 3;
    /**
     * 最后一级审批通过
     */
    public static final int PASS = 4;

    /**
     * 上报流程结束
     */
    public static final int END = 5;


    /**
     * status is a primitive int, so an unset status reads as 0, the same value as NO_COMMIT.
     */
    public String desc;
    /**
     * {@link com.cynebex.crm.model.ReportStatusEnum#NO_COMMIT}
     */
    public int status;

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

}
