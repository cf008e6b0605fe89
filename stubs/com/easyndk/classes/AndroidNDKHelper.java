/* Stand-in for the native bridge: a native message runs the receiver's public method of that
   name on the main thread; a reply to the native side is logged under the tag "AndroidNDKHelper". */
package com.easyndk.classes;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {
	private static final String TAG = "AndroidNDKHelper";
	private static Object receiver;

	public static void SetNDKReciever(Object ndkReceiver) {
		receiver = ndkReceiver;
	}

	/** The entry that the native side calls. */
	public static void DeliverNativeMessage(final String methodName, final JSONObject params) {
		// DeliverNativeMessage never runs the call itself: it always posts it to the main looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, params);
				} catch (ReflectiveOperationException e) {
					Log.e(TAG, "message " + methodName + " failed", e);
				}
			}
		});
	}

	public static void SendMessageWithParameters(String callbackName, JSONObject params) {
		// Only logs the reply, where the real bridge passes it on to native code.
		Log.i(TAG, callbackName + " " + params);
	}
}
