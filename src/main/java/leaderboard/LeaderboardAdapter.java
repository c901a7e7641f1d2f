/*
 * Shows leaderboard entries in a RecyclerView, one row per Leaderboard in the list given at
 * construction. onCreateViewHolder inflates item_leaderboard and caches its three child views in
 * LeaderboardViewHolder. onBindViewHolder fills in the username and a points label. It shows the
 * user marker only when the entry's id equals the signed-in Firebase user's uid.
 */
package leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evvivan.tictactoeonlinemultiplayer.R;
import com.evvivan.tictactoeonlinemultiplayer.models.Leaderboard;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LeaderboardAdapter
  extends RecyclerView.Adapter {
    /**
     * Public and mutable; after this list is replaced or changed, the adapter must be notified for
     * the rows to redraw.
     */
    public List<Leaderboard> leaderboards;

    public LeaderboardAdapter(List<Leaderboard> list){
        Intrinsics.checkNotNullParameter(list, "list");
        this.leaderboards = list;
    }

    @Override
    public int getItemCount() {
        return leaderboards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LeaderboardViewHolder
        // instances.
        LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
        Intrinsics.checkNotNullParameter(leaderboardViewHolder, "holder");
        Leaderboard leaderboard = leaderboards.get(position);

        leaderboardViewHolder.usernameView.setText(leaderboard.getUsername());

        // The marker is shown only on the signed-in user's own row
        ImageView imageView = leaderboardViewHolder.avatarView;
        String id = leaderboard.getId();
        // With no signed-in user the comparison is against null, so only an entry with a null id
        // would show the marker.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        boolean isEqual = Intrinsics.areEqual(id, user == null ? null : user.getUid());
        // GONE also removes the marker's space from the row layout, whereas INVISIBLE would keep
        // it.
        imageView.setVisibility(
                isEqual ? View.VISIBLE : View.GONE
        );

        // An entry with 120 points, for example, renders as "120 Points"; the suffix is a literal,
        // not a string resource.
        leaderboardViewHolder.pointsView.setText(leaderboard.getPoints() + " Points");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // attachToRoot is false because RecyclerView attaches rows itself; passing the parent
        // still applies the layout params declared in item_leaderboard.
        View view = LayoutInflater.from(
                        viewGroup.getContext()
                ).inflate(
                        R.layout.item_leaderboard,
                        viewGroup,
                        false);

        return new LeaderboardViewHolder(view);
    }

    public static final class LeaderboardViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView usernameView;
        public final TextView pointsView;
        public final ImageView avatarView;

        /**
         * Each child view is looked up once here, so binding a recycled row skips findViewById.
         */
        public LeaderboardViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            this.usernameView = (TextView) view.findViewById(R.id.username);
            this.pointsView = (TextView) view.findViewById(R.id.points);
            this.avatarView = (ImageView) view.findViewById(R.id.user);
        }
    }
}
