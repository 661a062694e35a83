/*
 * Declares EvenBusID as a class with no fields or methods.
 */
package com.mellenia.mirbox.app;

public class EvenBusID {

}
