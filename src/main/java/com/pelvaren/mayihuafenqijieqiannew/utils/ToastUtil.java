/*
 * Shows short toasts through one Toast held in a static field, so each message replaces the
 * previous text instead of queueing another. The context of the first call creates that Toast.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;

public class ToastUtil {

	private static Toast toast;

	public static void showToast(Context context, String res) {
		if (toast == null) {
			toast = Toast.makeText(context, res, Toast.LENGTH_SHORT);
		}else{
			toast.setText(res);
		}
		toast.show();
	}

	public static void showToast(Context context, int res) {
		showToast(context, (String) context.getResources().getText(res));
	}


	public static void showToast(Context context,Throwable throwable) {
		// Timeouts and malformed JSON get fixed messages; any other error shows its own message,
		// and every throwable is logged.
		if (throwable instanceof SocketTimeoutException){
			showToast(context, "连接超时!");
		}else if (throwable instanceof JsonSyntaxException){
			showToast(context, "json格式不对！");
		}else {
			showToast(context, throwable.getMessage());
		}
		Log.e("tag", "throwable = "+throwable.toString());
	}


}
