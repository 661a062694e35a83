/*
 * An empty class with no fields or methods.
 */
package com.mellenia.mirbox.service;

public class Method {
}
