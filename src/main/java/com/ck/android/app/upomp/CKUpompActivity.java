/*
 * Reads XML bytes and an action command from the launching intent, passes them to the UnionPay
 * plugin with test mode off, and waits for the plugin's reply on unionHandler. The reply XML is
 * parsed for a response code and description, mapped to 90000, 90001 or 90002, and sent to the
 * static result handler before the activity finishes.
 */
package com.ck.android.app.upomp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ck.android.app.PayHelper;
import com.ck.android.app.tools.PullParseService;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class CKUpompActivity extends Activity {
	
	static final String TAG = "CKUpompActivity";
	/**
	 * Replaced on every onCreate, so it must be set before unionHandler receives a reply.
	 */
	private static Handler mPayHandler;
	JSONObject mCallBackJson;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mPayHandler = new PayHelper.UpompResultHandler();
		
		Bundle mbundle = new Bundle();
		
		mbundle.putByteArray("xml",  getXml());

		//后台设定
		mbundle.putString("action_cmd", getAction());
		//如果是测试环境,则必须设置为'test'
		mbundle.putBoolean("test", false);
		
		// The plugin returns its reply XML as a byte array in message.obj of unionHandler.
		PluginHelper.LaunchPlugin(this, unionHandler, mbundle);
	}
	
	private String getAction() {
		return getIntent().getStringExtra("action_cmd");
	}
	
	private byte[] getXml() {
		return getIntent().getByteArrayExtra("xml");
	}
		
	// 90000: 支付成功, 90001: 支付失败, 90002: 系统错误
	Handler unionHandler = new Handler(){
		public void handleMessage(Message message) {
			Message mMessage = new Message();
			// Defaults to failure, so null data reports 90001.
			mMessage.what = 90001;
			byte[] data = (byte[]) message.obj;
			
			if (data != null) {
				try {
					String Sxml = new String(data, "utf-8");					
					// A "0000" code gives 90000. An empty code gives 90001 only for one specific
					// description and 90002 otherwise. Any other code gives 90001.
					if("0000".equals(getPayResult(Sxml))){
						mMessage.what = 90000;
					}else if("".equals(getPayResult(Sxml))){
						if("\u65e0\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc".equals(getPayResultStr(Sxml))){
							mMessage.what = 90001;
						} else {
							mMessage.what = 90002;
						}												
					}else{
						mMessage.what = 90001;
					}
					mPayHandler.sendMessage(mMessage);					
				} catch (Exception e) {
					Log.d(Upomp_Pay_Info.tag, "Exception is " + e);
					mMessage.what = 90001;
					mPayHandler.sendMessage(mMessage);		
				}
				CKUpompActivity.this.finish();
			} else {
				mPayHandler.sendMessage(mMessage);
				CKUpompActivity.this.finish();
				Log.d(Upomp_Pay_Info.tag, "data is null");
			}
		}
	};
	
	/**
	 * Re-encodes with the platform default charset and parses the whole XML again on each call.
	 */
	private String getPayResult(String _xml) throws Exception {
		InputStream input =new ByteArrayInputStream( _xml.getBytes());
		PayResult pay = PullParseService.getPayResults(input);
		return pay.getRespCode();
	}
	private String getPayResultStr(String _xml) throws Exception {
		InputStream input =new ByteArrayInputStream( _xml.getBytes());
		PayResult pay = PullParseService.getPayResults(input);
		return pay.getRespDesc();
	}
}
