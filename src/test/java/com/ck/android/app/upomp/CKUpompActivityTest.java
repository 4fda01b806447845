/*
 * Launches CKUpompActivity under Robolectric with a pay command and records each code relayed
 * through PayHelper in codes. The stub plugin answers unpaid at once, so launch alone reports
 * 90001 and finishes; answers fed straight to unionHandler show the mapping, with a truncated
 * answer also giving 90001.
 */
package com.ck.android.app.upomp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ck.android.app.PayHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CKUpompActivityTest {
	
	private final List<Integer> codes = new ArrayList<>();
	
	private CKUpompActivity pay() {
		PayHelper.setCallBack(new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message message) {
				codes.add(message.what);
			}
		});
		Intent intent = new Intent().putExtra("xml", "<upomp/>".getBytes()).putExtra("action_cmd", "pay");
		CKUpompActivity activity = Robolectric.buildActivity(CKUpompActivity.class, intent).setup().get();
		// Relayed codes are queued on the main looper, so it must be drained before codes is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
	
	@Test
	public void unpaidAnswerReportsFailureAndCloses() {
		assertTrue(pay().isFinishing());
		assertEquals(List.of(90001), codes);
	}
	
	@Test
	public void answersMapToResultCodes() {
		CKUpompActivity activity = pay();
		// Drops the code reported by the launch itself.
		codes.clear();
		for (String answer : new String[] {"<r><respCode>0000</respCode></r>", "<r><respCode>9</respCode></r>",
				"<r><respCode/><respDesc>\u65e0\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc</respDesc></r>",
				"<r><respCode/><respDesc>busy</respDesc></r>", "<r><respCode>0000"}) {
			Message message = new Message();
			message.obj = answer.getBytes();
			// Calls handleMessage directly rather than through the queue, so the answers are fed
			// in order.
			activity.unionHandler.handleMessage(message);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(90000, 90001, 90001, 90002, 90001), codes);
	}
}
