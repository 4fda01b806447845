// Stand-in for UnionPay's payment plugin, which is not had here: it always answers unpaid, with no data.
package com.unionpay.upomp.lthj.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class PluginHelper {
	public static void LaunchPlugin(Activity activity, Handler handler, Bundle bundle) {
		handler.sendEmptyMessage(0);
	}
}
