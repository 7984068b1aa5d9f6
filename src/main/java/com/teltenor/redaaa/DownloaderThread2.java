/*
 * Runs the whole download off the UI thread and reports each stage to activityHandler as a
 * Message. The stages are, in order: connecting with the URL, then start with the content length
 * and file name, then one cumulative progress count per chunk read, then completion or an error
 * string. The receiving activity turns these into its progress dialog and toasts, and its cancel
 * path interrupts this thread, which the read loop polls.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one URL into external storage under the URL's file name and reports each step to the
 * starting activity's activityHandler with the codes PDF2Activity defines. Interrupting the thread
 * (the progress dialog's cancel) stops the download and removes the partial file.
 */
public class DownloaderThread2 extends Thread {

	/**
	 * Sizes both the output buffer and the read chunk, so each progress message covers at most
	 * 4096 more bytes.
	 */
	private static final int DOWNLOAD_BUFFER_SIZE = 4096;

	private Activity parentActivity;
	private Handler activityHandler;
	private String downloadUrl;

	/**
	 * Both public constructors take the handler from the activity's public field, so the PDF1 and
	 * PDF2 screens share this class and the PDF2Activity message codes.
	 */
	public DownloaderThread2(PDF2Activity inParentActivity, String inUrl) {
		this(inParentActivity, inParentActivity.activityHandler, inUrl);
	}

	public DownloaderThread2(PDF1Activity inParentActivity, String inUrl) {
		this(inParentActivity, inParentActivity.activityHandler, inUrl);
	}

	private DownloaderThread2(Activity inParentActivity, Handler inHandler, String inUrl) {
		parentActivity = inParentActivity;
		activityHandler = inHandler;
		downloadUrl = inUrl;
	}

	@Override
	public void run() {
		File outFile = null;
		try {
			send(PDF2Activity.MESSAGE_CONNECTING_STARTED, 0, downloadUrl);
			URL url = new URL(downloadUrl);
			URLConnection conn = url.openConnection();
			conn.setUseCaches(false);
			// getContentLength gives -1 when the server sends no length, and that value becomes
			// the progress bar maximum.
			int fileSize = conn.getContentLength();
			BufferedInputStream inStream = new BufferedInputStream(conn.getInputStream());

			String fileName = url.getFile();
			// Keeps only the text after the last slash of the URL's file part; for example
			// "/files/guide.pdf" becomes "guide.pdf".
			fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
			send(PDF2Activity.MESSAGE_DOWNLOAD_STARTED, fileSize, fileName);

			// FileOutputStream overwrites any existing file with the same name.
			outFile = new File(Environment.getExternalStorageDirectory(), fileName);
			BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(outFile),
					DOWNLOAD_BUFFER_SIZE);
			byte[] data = new byte[DOWNLOAD_BUFFER_SIZE];
			int bytesRead;
			int totalRead = 0;
			// The interrupt flag is checked only between reads, so a cancel takes effect after the
			// current read returns.
			while (!isInterrupted() && (bytesRead = inStream.read(data, 0, data.length)) >= 0) {
				outStream.write(data, 0, bytesRead);
				totalRead += bytesRead;
				// totalRead is the running total, because setProgress on the receiving dialog
				// takes an absolute value.
				send(PDF2Activity.MESSAGE_UPDATE_PROGRESS_BAR, totalRead, null);
			}
			outStream.close();
			inStream.close();

			// The loop ends either at end of stream or on interrupt, so the flag is checked again
			// to tell the two apart.
			if (isInterrupted()) {
				// the user canceled: the activity has already said so
				outFile.delete();
			} else {
				send(PDF2Activity.MESSAGE_DOWNLOAD_COMPLETE, 0, null);
			}
		} catch (MalformedURLException e) {
			sendError(R.string.error_message_bad_url);
		} catch (FileNotFoundException e) {
			// This catch has to come before the IOException catch, because FileNotFoundException
			// is a subclass of IOException. An HTTP 404 from getInputStream and an output file
			// that can't be created both end here.
			sendError(R.string.error_message_file_not_found);
		} catch (IOException e) {
			sendError(R.string.error_message_general);
		}
	}

	private void send(int what, int arg1, Object obj) {
		// The message targets activityHandler directly, and arg2 is always 0.
		Message.obtain(activityHandler, what, arg1, 0, obj).sendToTarget();
	}

	private void sendError(int messageId) {
		// The text is resolved here through the activity, so the handler gets a String, which is
		// what its error case requires.
		send(PDF2Activity.MESSAGE_ENCOUNTERED_ERROR, 0, parentActivity.getString(messageId));
	}
}
