/*
 * Lists form titles in a RecyclerView in large bold text and opens RTOFormListActivity for the
 * title that was tapped. Each bind sets the title and a new click listener. The click sends the
 * text currently shown in the view as the "title" extra and starts the screen through Navigator
 * using the stored Activity.
 */
package app.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;
import com.dallefen.rtoownerinfo.activity.RTOFormListActivity;

import util.Navigator;

import java.util.List;

public class RtoFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<String> forms;
    private Activity activity;

    public RtoFormAdapter(Activity activity, List<String> forms){
        this.activity = activity;
        this.forms = forms;
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RtoFormViewHolder formHolder = (RtoFormViewHolder)holder;
        formHolder.bindTitle(forms.get(position));
        formHolder.bindOpenClick(forms.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RtoFormViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rto_form_row, parent, false));
    }

    private class RtoFormViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;

        public RtoFormViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.groupTitle);
            // The style is applied in the constructor, so it is set once per created view rather
            // than on every bind. setTextSize(float) takes scaled-pixel units, so this is 25sp.
            titleView.setTextSize(25.0f);
            titleView.setTypeface(null, Typeface.BOLD);
        }

        private void bindTitle(String title){
            titleView.setText(title);
        }

        private void bindOpenClick(final String form){
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), RTOFormListActivity.class);
                    // The value comes from the view, which bindTitle set to the same form string.
                    // Because getText returns a CharSequence, the CharSequence overload of
                    // putExtra stores it.
                    intent.putExtra("title", titleView.getText());
                    Navigator.openActivity(activity, intent);
                }
            });
        }
    }
}
