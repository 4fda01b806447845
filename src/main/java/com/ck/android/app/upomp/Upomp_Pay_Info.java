/*
 * Declares only a public static string, tag, holding the class name.
 */
package com.ck.android.app.upomp;

public class Upomp_Pay_Info {
	public static String tag = "Upomp_Pay_Info";
}
