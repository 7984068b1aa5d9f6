package com.teltenor.redaaa;

/**
 * Interface fields are implicitly public, static and final.
 */
public interface ApplicationConstants
	{
	// GCM server using java

	static final String APP_SERVER_URL = "http://app-server.example/BACH/gcm.php?shareRegId=true";

	// Google project id
	static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";

	static final String MSG_KEY = "m";
	}
