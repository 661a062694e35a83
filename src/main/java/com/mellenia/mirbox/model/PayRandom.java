/*
 * Holds extend_return and two int amounts, amount and amount_max, with no checks between them.
 */
package com.mellenia.mirbox.model;

public class PayRandom {


    public String extend_return;

    public int amount_max;
    public int amount;


}
