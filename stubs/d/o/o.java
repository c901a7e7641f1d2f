package d.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Adapter: androidx's MutableLiveData under the short name the code uses. */
public class o<T> extends MutableLiveData<T> {

    /** Sets the value (main thread). */
    public void i(T value) {
        setValue(value);
    }

    /** Observes while the owner is started. */
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
