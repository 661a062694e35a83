/*
 * Holds the challenge, seccode and validate strings with getters and setters.
 */
package com.mellenia.mirbox.model;

public class GTData {
    /**
     * The fields are also public, so direct writes and the setters change the same state.
     */
    public String challenge;/*challenge*/
    public String seccode;//	seccode 流程
    public String validate;/*validate	validate 流程*/

    public String getChallenge() {
        return challenge;
    }

    public String getSeccode() {
        return seccode;
    }

    public String getValidate() {
        return validate;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
