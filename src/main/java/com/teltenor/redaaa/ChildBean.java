/*
 * Holds one child's name, gender and birth date, both as separate day, month and year strings and
 * as one combined BD string; nothing keeps BD in step with the parts.
 */
package com.teltenor.redaaa;

public class ChildBean {

	private String name;
	private String BDday;
	private String BDmonth;
	private String BDyear;
	private String BD;
	private String gender;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBDday() {
		return BDday;
	}
	public void setBDday(String bDday) {
		BDday = bDday;
	}
	public String getBDmonth() {
		return BDmonth;
	}
	public void setBDmonth(String bDmonth) {
		BDmonth = bDmonth;
	}
	public String getBDyear() {
		return BDyear;
	}
	public void setBDyear(String bDyear) {
		BDyear = bDyear;
	}
	/**
	 * Calls toString on BD, so it throws NullPointerException until setBD gets a non-null value,
	 * while the other getters just return null.
	 */
	public String getBD() {
		return BD.toString();
	}
	public void setBD(String bD) {
		BD = bD;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}

}
