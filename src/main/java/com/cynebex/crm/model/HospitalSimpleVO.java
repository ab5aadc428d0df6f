/*
 * Carries basic hospital data: a name, the map service's poi id and city name, a verification
 * status and two codes, exposed as public fields with getters only.
 */
package com.cynebex.crm.model;

/**
 *  医院信息vo
 */
public class HospitalSimpleVO {

    /**
     * @Fields hospitalName : 医院名称
     * @Fields gdPoiId : 高德地图返回的poiId
     * @Fields gdCityname :  高德地图返回的城市名
     * @Fields checkStatus : 0未验证过，1验证通过，2验证失败
     */

    public String hospitalName;
    public String gdPoiId;
    public String gdCityname;
    /**
     * This is boxed, so an absent status reads as null rather than 0.
     */
    public Integer checkStatus;

    public String vhospitalCode;
    public String vvHospitalCode;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public String getGdCityname() {
        return gdCityname;
    }

    public String getGdPoiId() {
        return gdPoiId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getVhospitalCode() {
        return vhospitalCode;
    }

    public String getVvHospitalCode() {
        return vvHospitalCode;
    }
}
