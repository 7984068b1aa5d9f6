/*
 * Holds one document's display name and link as plain mutable fields, null until set.
 */
package com.teltenor.redaaa;

public class Pdf1Bean {

	private String pdfLink;
	private String pdfName;

	public void setpdfLink(String pdfLink) {
		this.pdfLink=pdfLink;
	}

	public String getpdfLink() {
		return pdfLink;
	}
	
	public void setpdfName(String pdfName) {
		this.pdfName=pdfName;
	}

	public String getpdfName() {
		return pdfName;
	}
}
