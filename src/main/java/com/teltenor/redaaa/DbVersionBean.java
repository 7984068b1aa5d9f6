/*
 * Holds one versionNo string for the dbVersion table rows.
 */
package com.teltenor.redaaa;

public class DbVersionBean {
	
	private String dbVersion;
	
	
	public void setdbVersion(String version) {
		dbVersion = version;
	}
	
	public String getdbVersion() {
		return dbVersion;
	}
}
