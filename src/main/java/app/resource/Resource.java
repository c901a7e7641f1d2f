package app.resource;

import kotlin.jvm.internal.Intrinsics;

// Result of an operation with its state; message holds either a text or a string resource id.
public final class Resource<T> {

    public final Status status;
    public final T data;
    public final Object message;

    /**
     * status is required; failure callers pass null data, and several success callers pass 0 as
     * the message.
     */
    public Resource(Status status, T data, Object message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

}
