package com.mellenia.mirbox.model;

/**
 * Reply with a single field, extend_return, which is null until assigned.
 */
public class ModifyModel {

    public String extend_return;

}
