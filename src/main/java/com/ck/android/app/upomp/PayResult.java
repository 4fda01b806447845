/*
 * Holds the code and description parsed from a payment answer; a field whose tag was absent stays
 * null.
 */
package com.ck.android.app.upomp;

public class PayResult {
	
	private String respCode;
	private String respDesc;
	
	public String getRespCode() {
		return respCode;
	}
	
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	
	public String getRespDesc() {
		return respDesc;
	}
	
	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}
}
