/*
 * Plain holder for a list of game accounts plus a next action, a flow id, and a captcha type with
 * its parameters.
 */
package com.mellenia.mirbox.model.authGame;

import com.mellenia.mirbox.mir.model.CaptchaParams;

import java.util.List;

public class GameAddAcctResponse {
    public List<GameAccountInfo> gameAccountList;

    public String nextAction;

    public String flowId;

    public int captchaType;

    public CaptchaParams captchaParams;

}
