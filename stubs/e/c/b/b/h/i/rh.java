package e.c.b.b.h.i;

import e.c.d.p.d0;

/** Stand-in for Firebase Auth (a sign-in service, not served here): the profile update: sets the user's display name. */
public final class rh extends xi {
    private final d0 change;

    public rh(d0 change) {
        this.change = change;
    }

    @Override
    void run() {
        user.q.displayName = change.a;
        onSuccess.a(user);
    }
}
