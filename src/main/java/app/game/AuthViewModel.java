/*
 * Holds the outcome of sign-up as LiveData: the new FirebaseUser on SUCCEEDED, or ERROR with a
 * message.
 */
package app.game;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseUser;

import app.resource.Resource;

public final class AuthViewModel extends ViewModel {
    public final MutableLiveData<Resource<FirebaseUser>> authResult = new MutableLiveData<>();
}
