/*
 * Holds only an agreement version number, with a readable toString.
 */
package com.mellenia.mirbox.model;

public class AgreementVersion {
    public int version;

    @Override
    public String toString() {
        return "AgreementVersion{" +
                "version=" + version +
                '}';
    }
}
