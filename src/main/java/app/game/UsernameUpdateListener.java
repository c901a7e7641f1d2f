/*
 * Finishes sign-up once the account is created. It sets username as the new user's display name,
 * writes a zero-point leaderboard entry under the user's uid, and posts the user to authResult as
 * SUCCEEDED with user_signed_successfully. The profile update and the leaderboard write are only
 * started, so authResult can be set before either finishes.
 */
package app.game;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.FirebaseDatabase;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameUpdateListener implements OnSuccessListener<Object> {
    public final String username;
    public final AuthViewModel viewModel;

    public UsernameUpdateListener(String username, AuthViewModel authViewModel) {
        this.username = username;
        this.viewModel = authViewModel;
    }

    @Override
    public final void onSuccess(Object authData) {
        UserProfileChangeRequest profileUpdate = new UserProfileChangeRequest.Builder().setDisplayName(username).build();
        // authData must be an AuthResult, or the cast throws ClassCastException.
        AuthResult result = (AuthResult) authData;
        FirebaseUser user = result.getUser();
        if (user != null) {
            // Applies the display name to the new user's profile.
            user.updateProfile(profileUpdate);
        }
        FirebaseUser createdUser = result.getUser();
        String uid = null;
        if (createdUser != null) {
            uid = createdUser.getUid();
        }
        // A result without a user throws here, before the leaderboard write and before authResult
        // is set.
        Intrinsics.checkNotNull(uid);
        Intrinsics.checkNotNullExpressionValue(uid, "it.user?.uid!!");
        // Creates or overwrites the user's entry with 0 points.
        FirebaseDatabase.getInstance().getReference("leaderboard").child(uid).setValue(new Leaderboard(uid, username, 0));
        FirebaseUser signedUser = result.getUser();
        Intrinsics.checkNotNull(signedUser);
        viewModel.authResult.setValue(new Resource<>(Status.SUCCEEDED, signedUser, Integer.valueOf(R.string.user_signed_successfully)));
    }
}
