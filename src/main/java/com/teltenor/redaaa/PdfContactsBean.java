/*
 * A plain holder with no logic; each field stays null until its setter runs, and PDF1Activity
 * reads getPdfContent1 to fill its scrolling text.
 */
package com.teltenor.redaaa;

/**
 * Holds one pdfContants row: the texts of the two info pages and of the two PDF screens.
 */
public class PdfContactsBean {

	private String btn1Text;
	private String btn2Text;
	private String pdfContent1;
	private String pdfContent2;

	public void setBtn1Text(String btn1Text) {
		this.btn1Text=btn1Text;
	}

	public String getBtn1Text() {
		return btn1Text;
	}

	public void setBtn2Text(String btn2Text) {
		this.btn2Text=btn2Text;
	}

	public String getBtn2Text() {
		return btn2Text;
	}

	public void setPdfContent1(String pdfContent1) {
		this.pdfContent1=pdfContent1;
	}

	public String getPdfContent1() {
		return pdfContent1;
	}

	public void setPdfContent2(String pdfContent2) {
		this.pdfContent2=pdfContent2;
	}

	public String getPdfContent2() {
		return pdfContent2;
	}
}
