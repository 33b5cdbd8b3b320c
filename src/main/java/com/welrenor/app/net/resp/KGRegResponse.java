package com.welrenor.app.net.resp;

import com.welrenor.app.net.body.KGLoginBody;

/**
 * The answer of a registration: the new user, logged in, as a login answers it.
 */
public class KGRegResponse extends KGResponse {
    private KGLoginBody payload;

    public KGLoginBody getPayload() {
        return payload;
    }
}
