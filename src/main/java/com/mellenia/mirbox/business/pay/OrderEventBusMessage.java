/*
 * Carries an integer id with a text message as one event value. Both fields are public and set by
 * the constructor, and toString prints both with the message in quotes.
 */
package com.mellenia.mirbox.business.pay;

public class OrderEventBusMessage {
    public int id;
    public String message;

    public OrderEventBusMessage(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "OrderEventBusMessage{" +
                "id=" + id +
                ", message='" + message + '\'' +
                '}';
    }
}
