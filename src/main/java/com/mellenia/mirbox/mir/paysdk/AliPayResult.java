/*
 * Copies the resultStatus, result and memo entries out of the raw map returned by an Alipay
 * payment; other keys are ignored, and a null map leaves all three fields null.
 */
package com.mellenia.mirbox.mir.paysdk;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
	public String resultStatus;
	public String result;
	public String memo;

	public AliPayResult(Map<String, String> rawResult) {
		// Returning early on null keeps every field null instead of throwing.
		if (rawResult == null) {
			return;
		}

		for (String key : rawResult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = rawResult.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				memo = rawResult.get(key);
			}
		}
	}

	/**
	 * 获取支付结果
	 */
	public String getResult() {
		return result;
	}

	/**
	 * 获取支付结果解析码
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
