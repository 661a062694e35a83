/*
 * Holds one int operation_model; toString prints it as SubmitRealInfoResponse{operation_model=N}.
 */
package com.mellenia.mirbox.model;

public class SubmitRealInfoResponse {
    public int operation_model;

    @Override
    public String toString() {
        return "SubmitRealInfoResponse{" +
                "operation_model=" + operation_model +
                '}';
    }
}
