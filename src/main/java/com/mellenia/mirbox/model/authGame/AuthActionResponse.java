/*
 * Plain holder for the result of one auth step: a prompt, the next action, and phone, code,
 * session, ticket and account values. Every field is public and starts as null or zero.
 */
package com.mellenia.mirbox.model.authGame;

public class AuthActionResponse {
    public String exceptionPrompt;
    public String nextAction;
    /**
     * Int fields start at 0 when nothing sets them, so a real 0 cannot be told apart from a
     * missing value.
     */
    public int operationModel;
    public String phone;
    public String authenCode;
    public String gameSessionId;
    public String ticket;
    public String nickname;
    public String gameAccountId;
    public String gameId;
    public int openMod;

    @Override
    public String toString() {
        return "AuthActionResponse{" +
                "exceptionPrompt='" + exceptionPrompt + '\'' +
                ", nextAction='" + nextAction + '\'' +
                ", operationModel=" + operationModel +
                ", phone='" + phone + '\'' +
                ", authenCode='" + authenCode + '\'' +
                ", gameSessionId='" + gameSessionId + '\'' +
                ", ticket='" + ticket + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gameAccountId='" + gameAccountId + '\'' +
                ", gameId='" + gameId + '\'' +
                ", openMod=" + openMod +
                '}';
    }
}
