package e.c.d.q;

import e.c.d.z.b_2;

/** Firebase components' lazy provider: asks its provider once, on the first get(), and keeps the value. */
public final class a0<T> implements b_2<T> {
    private b_2<T> provider;
    private volatile T value;

    public a0(b_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (provider != null) {
            synchronized (this) {
                if (provider != null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
