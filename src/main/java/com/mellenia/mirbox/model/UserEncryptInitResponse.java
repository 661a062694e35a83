/*
 * Holds license, operation mode, passport ID auth, key and app id values. toString prints every
 * one of these fields. operationModel is the only int field; all the others are strings.
 */
package com.mellenia.mirbox.model;

//防沉迷返回信息
public class UserEncryptInitResponse {
	public String license;
	public int operationModel;
	public String passportIdAuth;
	public String key;
	public String westoneAppId;
	@Override
	public String toString() {
		return "UserEncryptInitResponse{" +
				"license='" + license + '\'' +
				", operationModel=" + operationModel +
				", passportIdAuth='" + passportIdAuth + '\'' +
				", key='" + key + '\'' +
				", westoneAppId='" + westoneAppId + '\'' +
				'}';
	}
}
