// Stand-in for Alibaba's ali-auth SDK (not served here): holds the session of the local sign-in
// that the AlibcLogin stand-in makes, in the field the app reads.
package com.ali.auth.third.core.service.impl;

import com.ali.auth.third.core.model.InternalSession;

public final class CredentialManager {
    public static final CredentialManager INSTANCE = new CredentialManager();

    private InternalSession b;

    private CredentialManager() {
    }

    /** The AlibcLogin stand-in signs a session in (or out, with null). */
    public void setSession(InternalSession session) {
        b = session;
    }
}
