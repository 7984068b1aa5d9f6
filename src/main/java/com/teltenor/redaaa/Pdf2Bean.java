/*
 * Carries one name and link pair read from the database; PDF2Activity copies these into its
 * parallel arrays.
 */
package com.teltenor.redaaa;

public class Pdf2Bean {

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
