package e.c.b.b.h.i;

/** Stand-in for Firebase Auth (a sign-in service, not served here): the API that runs user operations. */
public final class jg {

    public void a(xi operation) {
        operation.run();
    }
}
