package com.quararex.mcommon.country;

/**
 * A country or region with its telephone calling code (without "+").
 */
public class Country {

    private final String name;
    private final String code;
    private final char letter;

    public Country(String name, String code, char letter) {
        this.name = name;
        this.code = code;
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    /** The calling code, e.g. "86". */
    public String getCode() {
        return code;
    }

    /** The index letter (initial of the name's spelling) the country is listed under. */
    public char getLetter() {
        return letter;
    }

    @Override
    public String toString() {
        return name + "(+" + code + ")";
    }
}
