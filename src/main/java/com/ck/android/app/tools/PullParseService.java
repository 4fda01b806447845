/*
 * Copies the text of respCode and respDesc elements, at any depth, from a UTF-8 XML answer into a
 * new PayResult; malformed input throws.
 */
package com.ck.android.app.tools;

import android.util.Xml;

import com.ck.android.app.upomp.PayResult;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class PullParseService {
	
	public static PayResult getPayResults(InputStream input) throws Exception {
		PayResult result = new PayResult();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(input, "utf-8");
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			String name = event == XmlPullParser.START_TAG ? parser.getName() : null;
			if ("respCode".equals(name)) {
				// A later duplicate tag overwrites the earlier value, and an empty element such as
				// <respCode/> yields an empty string.
				result.setRespCode(parser.nextText());
			} else if ("respDesc".equals(name)) {
				result.setRespDesc(parser.nextText());
			}
		}
		return result;
	}
}
