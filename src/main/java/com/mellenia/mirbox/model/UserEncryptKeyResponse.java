/*
 * Holds an operation mode, a passport ID auth string and a key. toString prints all three, with
 * key placed before passportIdAuth.
 */
package com.mellenia.mirbox.model;

//防沉迷返回信息
public class UserEncryptKeyResponse {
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
