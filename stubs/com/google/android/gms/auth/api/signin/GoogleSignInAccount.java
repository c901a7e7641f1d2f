package com.google.android.gms.auth.api.signin;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Google Sign-In (a sign-in service, not served here): a Google account, with the ID token Google issued for it (forIdToken finds it again). */
public final class GoogleSignInAccount implements Serializable {
    private static final Map<String, GoogleSignInAccount> ISSUED = new ConcurrentHashMap<>();

    private final String id;
    private final String displayName;
    /**
     * A random UUID rather than a token signed by Google; forIdToken finds it again in ISSUED.
     */
    private final String idToken = UUID.randomUUID().toString();

    public GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
        ISSUED.put(idToken, this);
    }

    public static GoogleSignInAccount forIdToken(String idToken) {
        return idToken == null ? null : ISSUED.get(idToken);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }
}
