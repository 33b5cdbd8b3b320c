/*
 * Adds nothing to KGResponse; success is judged only from the inherited status.
 */
package com.welrenor.app.net.resp;

public class KGValidateCodeResponse extends KGResponse {
}
