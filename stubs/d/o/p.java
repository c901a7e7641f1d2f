package d.o;

import androidx.lifecycle.Observer;

/** Adapter: an androidx Observer whose a(Object) receives each value. */
public interface p extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
