/*
 * Holds one step of an approval life cycle as public fields: a name, two status strings, a list of
 * rejection messages and a time, with setters that chain.
 */
package com.cynebex.crm.model;

import java.util.List;

public class ApproveLifeCircleVO {

    public String name;

    public String nodeStatus;

    /**
     * These constants are plain Strings, so compare a status with equals, not ==. Nothing here
     * forces nodeStatus or status to hold one of them.
     */
    public static final String STATUS_TODO = "TODO";
    public static final String STATUS_PASSED = "PASSED";
    public static final String STATUS_PROCESSING = "PROCESSING";
    public static final String STATUS_REJECT = "REJECT";



    /**
     * Keeps the exact list reference passed to setRejectMsgs, so later edits to that list show
     * through getRejectMsgs. It is null until set.
     */
    public List<String> rejectMsgs;

    public String status;

    public String time;


    public String getName() {
        return name;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public List<String> getRejectMsgs() {
        return rejectMsgs;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new
     * ApproveLifeCircleVO().setName(n).setStatus(STATUS_TODO).
     */
    public ApproveLifeCircleVO setName(String name) {
        this.name = name;
        return this;
    }

    public ApproveLifeCircleVO setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
        return this;
    }

    public ApproveLifeCircleVO setRejectMsgs(List<String> rejectMsgs) {
        this.rejectMsgs = rejectMsgs;
        return this;
    }

    public ApproveLifeCircleVO setStatus(String status) {
        this.status = status;
        return this;
    }

    public ApproveLifeCircleVO setTime(String time) {
        this.time = time;
        return this;
    }
}
