/*
 * Plain holder of three public strings (scene, guid and extend_return), with no logic.
 */
package com.mellenia.mirbox.model;

public class GetGuidResponse {

    public String scene;

    public String guid;

    public String extend_return;
}
