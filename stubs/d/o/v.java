package d.o;

import androidx.lifecycle.ViewModel;

/** Adapter: androidx's ViewModel under the short name the code uses. */
public abstract class v extends ViewModel {
}
