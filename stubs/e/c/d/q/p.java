package e.c.d.q;

/** Firebase components' factory: builds a component from a container. */
public interface p {
    Object a(o container);
}
