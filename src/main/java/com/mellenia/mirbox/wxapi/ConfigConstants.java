/*
 * An empty class that declares no constants or any other members.
 */
package com.mellenia.mirbox.wxapi;

public class ConfigConstants {
}
