/*
 * Declares a class with no fields or methods.
 */
package com.tellanix.glog;

public class ReportAnrFile {
}
