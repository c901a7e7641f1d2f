/*
 * Posts the score just saved by saveScore to points as SUCCEEDED once the write succeeds; the
 * value is the score given at construction, not one read back.
 */
package app.game;

import com.google.android.gms.tasks.OnSuccessListener;

import app.resource.Resource;
import app.resource.Status;

public final class PointsSuccessListener implements OnSuccessListener<Object> {
    public final LeaderboardViewModel viewModel;
    public final int points;

    public PointsSuccessListener(LeaderboardViewModel leaderboardViewModel, int points) {
        this.viewModel = leaderboardViewModel;
        this.points = points;
    }

    @Override
    public final void onSuccess(Object it) {
        viewModel.points.setValue(new Resource<>(Status.SUCCEEDED, Integer.valueOf(points), 0));
    }
}
