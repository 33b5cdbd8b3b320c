// Stand-in for the JD Kepler SDK (not served here; JD's affiliate service can't be had): an item page that could not be opened.
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
