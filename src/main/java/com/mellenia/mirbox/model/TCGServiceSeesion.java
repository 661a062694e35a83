/*
 * Wraps one serviceSession string with a getter, a setter and toString; the field is also public.
 */
package com.mellenia.mirbox.model;

public class TCGServiceSeesion {
    public String serviceSession;


    public String getServiceSession() {
        return serviceSession;
    }

    public void setServiceSession(String serviceSession) {
        this.serviceSession = serviceSession;
    }


    /**
     * Prints the session value in full, wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "TCGServiceSeesion{" +
                "serviceSession='" + serviceSession + '\'' +
                '}';
    }
}
