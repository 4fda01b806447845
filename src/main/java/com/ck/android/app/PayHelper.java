/*
 * Relays only message.what from a payment result to the Handler given to setCallBack, which must
 * be set before any result arrives.
 */
package com.ck.android.app;

import android.os.Handler;
import android.os.Message;

public class PayHelper {
	
	private static Handler mCallBack;
	
	public static void setCallBack(Handler callBack) {
		mCallBack = callBack;
	}
	
	public static class UpompResultHandler extends Handler {
		public void handleMessage(Message message) {
			mCallBack.sendEmptyMessage(message.what);
		}
	}
}
