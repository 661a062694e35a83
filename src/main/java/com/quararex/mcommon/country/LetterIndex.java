package com.quararex.mcommon.country;

/**
 * A letter of the country list's index and the list row its group starts at (the group's header row;
 * every group before it counts one header row plus its countries).
 */
public class LetterIndex {

    private final char letter;
    private final int position;

    public LetterIndex(char letter, int position) {
        this.letter = letter;
        this.position = position;
    }

    public char getLetter() {
        return letter;
    }

    public int getPosition() {
        return position;
    }
}
