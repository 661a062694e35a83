/*
 * Wraps one set of face verification start parameters: user id, nonce, signature, app id, order
 * number, API version, license and face id, all as strings.
 */
package com.mellenia.mirbox.model;

public class FaceVerifyInitResponse {
    public FaceVerifyInit faceParams;

    @Override
    public String toString() {
        return "FaceVerifyInitResponse{" +
                "faceParams=" + faceParams +
                '}';
    }

    /**
     * Inner (non-static) class, so building one directly needs an enclosing
     * FaceVerifyInitResponse.
     */
    public class FaceVerifyInit {
        public String userId;
        public String nonce;
        public String sign;
        public String wbAppId;
        public String orderNo;
        public String apiVersion;
        public String license;
        public String faceId;

        /**
         * Prints all eight fields, including sign and license, quoted.
         */
        @Override
        public String toString() {
            return "FaceVerifyInit{" +
                    "userId='" + userId + '\'' +
                    ", nonce='" + nonce + '\'' +
                    ", sign='" + sign + '\'' +
                    ", wbAppId='" + wbAppId + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", apiVersion='" + apiVersion + '\'' +
                    ", license='" + license + '\'' +
                    ", faceId='" + faceId + '\'' +
                    '}';
        }
    }
}
