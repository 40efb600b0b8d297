/*
 * Shows saved recent searches. A tap reruns a search through OwnerInfoActivity.searchOwnerInfo,
 * and a long press asks whether to delete it. On confirmation the entry is removed from
 * preferences under "recentsearches" and from the in-memory list, which is the caller's own list
 * held by reference, and then the rows are redrawn. That list must support remove, or deletion
 * throws UnsupportedOperationException. The hosting Activity is kept so a tap can start the search
 * from it.
 */
package app.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;
import com.dallefen.rtoownerinfo.activity.OwnerInfoActivity;

import prefs.PreferenceUtils;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<String> searches;
    private Activity activity;
    public RecentSearchAdapter(List<String> searches, Activity activity){
        this.searches = searches;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentSearchViewHolder searchHolder = (RecentSearchViewHolder)holder;
        searchHolder.bindTitle(searches.get(position));
        // The open and long-press listeners are both replaced on each bind, so they always capture
        // the search text this row now shows.
        searchHolder.bindOpenClick(searches.get(position));
        searchHolder.bindLongClick(searches.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_searches_row, parent, false));
    }

    private class RecentSearchViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.groupTitle);
        }

        private void bindTitle(String title){
            titleView.setText(title);
        }

        private void bindOpenClick(final String search){
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the stored Activity rather than the view's context.
                    OwnerInfoActivity.searchOwnerInfo(activity, search);
                }
            });
        }

        private void bindLongClick(final String search){
            titleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Cancellable is always true here, so pressing back or touching outside the
                    // dialog closes it without deleting anything.
                    showDeleteDialog(view.getContext(), true, search);
                    // Consumed, so lifting the finger does not also open the search.
                    return true;
                }
            });
        }
    }

    private void showDeleteDialog(final Context context, boolean cancellable, final String text){
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(cancellable);
        // A transparent window background leaves only the delete_dialog layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("Select language");
        dialog.setContentView(R.layout.delete_dialog);
        TextView msgText = dialog.findViewById(R.id.msg);
        TextView yesText = dialog.findViewById(R.id.yes);
        TextView noText = dialog.findViewById(R.id.no);
        // For a search "ABC123" the message reads "Do you want to delete this ABC123 ?".
        msgText.setText("Do you want to delete this " + text + " ?");
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, then the entry is removed from preferences even if it
                // is no longer in the list. remove(Object) drops only the first matching entry, so
                // a duplicate would stay. The redraw runs only when the list actually changed.
                dialog.dismiss();
                PreferenceUtils.remove(view.getContext(), "recentsearches", text);
                if(searches.contains(text)){
                    searches.remove(text);
                    notifyDataSetChanged();
                }
            }
        });
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
