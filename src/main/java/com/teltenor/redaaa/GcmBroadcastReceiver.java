/*
 * Receives broadcasts and ignores them, since onReceive has an empty body and starts no work.
 */
package com.teltenor.redaaa;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

// Your BroadcastReceiver must extend the WakefulBroadcastReceiver.
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
