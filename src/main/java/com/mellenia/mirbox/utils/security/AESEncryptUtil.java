/*
 * Builds the JSON request bodies for an account name and a password. When keys are given, each
 * value is encrypted with its own AES key. Both bodies are passed to the callback synchronously.
 */
package com.mellenia.mirbox.utils.security;

import com.mellenia.mirbox.mir.mirnetwork.JsonUtils;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AESEncryptUtil {

    public static void encryptCredentials(String codename, String password,
        String keys, EncryptCallback encryptCallback) {
        String enCode = codename;
        String enPass = password;
        // keys holds "accountKey|passwordKey"; without keys the values are sent as is
        if (!StringUtil.isEmpty(keys)) {
            // keys must contain a '|' so that splits has two entries. For a value like k1|k2,
            // codename is encrypted with k1 and password with k2.
            String[] splits = keys.split("\\|");
            enCode = AESUtil.encrypt(codename,splits[0]);
            enPass = AESUtil.encrypt(password,splits[1]);
        }
        Map<String, Object> mapCodeBody = new HashMap<>();
        mapCodeBody.put("cipherUserInfo",enCode);
        mapCodeBody.put("cipherTextType",2);
        // The hash is always the MD5 of the plain value, whether or not encryption ran.
        mapCodeBody.put("hash",MD5Util.md5(codename));
        Map<String, Object> mapPassBody = new HashMap<>();
        mapPassBody.put("cipherUserInfo",enPass);
        mapPassBody.put("cipherTextType",2);
        mapPassBody.put("hash",MD5Util.md5(password));
        encryptCallback.onEncrypted(JsonUtils.toJsonString(mapCodeBody),JsonUtils.toJsonString(mapPassBody));
    }

    public interface EncryptCallback {
        void onEncrypted(String accountBody, String passwordBody);
    }
}
