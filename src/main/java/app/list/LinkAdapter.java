/*
 * Lists titled web links in a RecyclerView. Tapping a title opens its URL through any app that
 * handles ACTION_VIEW. onBindViewHolder sets the title and attaches a new click listener that
 * captures that row's url, so a recycled row always opens the link it currently shows. When no app
 * can handle the intent, openLink shows a toast instead of letting the exception escape.
 */
package app.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;

import model.LinkItem;

import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<LinkItem> links;

    public LinkAdapter(List<LinkItem> links){
        this.links = links;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinkViewHolder linkHolder = (LinkViewHolder)holder;
        // Reads the public title and url fields of each LinkItem directly.
        linkHolder.bindTitle(links.get(position).title);
        linkHolder.bindLinkClick(links.get(position).url);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rto_form_row, parent, false));
    }

    /**
     * Uses the context of the tapped view to start the viewer app.
     */
    private void openLink(Context context, String url){
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException ae){
            // Only ActivityNotFoundException is handled here, and the message stays on screen for
            // LENGTH_LONG.
            Toast.makeText(context, "No application can handle this request. Please install a webbrowser",  Toast.LENGTH_LONG).show();
            ae.printStackTrace();
        }
    }

    private class LinkViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;

        public LinkViewHolder(View itemView) {
            super(itemView);
            // Uses the same rto_form_row layout and groupTitle id as RtoFormAdapter.
            titleView = itemView.findViewById(R.id.groupTitle);
        }

        private void bindTitle(String title){
            titleView.setText(title);
        }

        private void bindLinkClick(final String url){
            // Each bind replaces the previous listener, so a view never holds a stale url.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLink(view.getContext(), url);
                }
            });
        }
    }
}
