package app.game;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseUser;

import app.resource.Resource;

/**
 * Holds the sign-in outcome as LiveData: the signed-in user, or ERROR with the failure's text.
 */
public final class LoginViewModel extends ViewModel {
    public final MutableLiveData<Resource<FirebaseUser>> loginResult = new MutableLiveData<>();
}
