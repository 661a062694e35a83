/*
 * Has the same three fields as UserEncryptKeyResponse: operation mode, passport ID auth and key.
 * toString prints all three fields.
 */
package com.mellenia.mirbox.model;

//防沉迷返回信息
public class UserEncryptReportResponse {
	public int operationModel;
	public String passportIdAuth;
	public String key;
	@Override
	public String toString() {
		return "UserEncryptKeyResponse{" +
				"operationModel=" + operationModel +
				", key='" + key + '\'' +
				", passportIdAuth='" + passportIdAuth + '\'' +
				'}';
	}
}
