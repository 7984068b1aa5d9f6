/*
 * Plain holder for one advice row: its week number and advice text, each with a getter and a
 * setter.
 */
package com.teltenor.redaaa;

public class adviceBean {

    public Integer getWeekNo() {
        return weekNo;
    }

    public void setWeekNo(Integer weekNo) {
        this.weekNo = weekNo;
    }

    public String getAdviceDesc() {
        return adviceDesc;
    }

    public void setAdviceDesc(String adviceDesc) {
        this.adviceDesc = adviceDesc;
    }

    private Integer weekNo;
    private String adviceDesc;

}
