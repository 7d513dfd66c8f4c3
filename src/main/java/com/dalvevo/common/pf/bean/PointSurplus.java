/*
 * Carries point figures for one uid together with a code and message, all as strings, and nothing
 * here ties sumPoint to point or freePoint.
 */
package com.dalvevo.common.pf.bean;

public class PointSurplus {

    private String code;
    private String message;
    private String uid;
    /**
     * Numeric-looking values stay text, so a caller adding them must parse first, or "5" + "3"
     * concatenates to "53".
     */
    private String point;
    private String freePoint;
    private String sumPoint;


    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getPoint() {
        return point;
    }

    public String getFreePoint() {
        return freePoint;
    }

    public String getSumPoint() {
        return sumPoint;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setFreePoint(String freePoint) {
        this.freePoint = freePoint;
    }

    public void setSumPoint(String sumPoint) {
        this.sumPoint = sumPoint;
    }
}
