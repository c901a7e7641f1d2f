package e.c.b.c.g;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Adapter: material's BottomSheetDialog under the short name the code uses. */
public class d_2 extends BottomSheetDialog {

    public d_2(Context context) {
        super(context);
    }
}
