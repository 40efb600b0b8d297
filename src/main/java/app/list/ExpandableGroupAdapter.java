/*
 * Backs an ExpandableListView with a list of group titles and a map from each title to that
 * group's child strings. A group position indexes the list, and its children are found by looking
 * its title up in the map. Every title in groups therefore needs a map entry, or the child lookups
 * throw a NullPointerException. Two groups with the same title share one child list. Group and
 * child rows are inflated once from fixed layouts and then reused through convertView, with only
 * the text reset on each call.
 */
package app.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dallefen.rtoownerinfo.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableGroupAdapter  extends BaseExpandableListAdapter {
    private List<String> groups;
    private HashMap<String,List<String>> childrenByGroup;
    private Context context;
    /**
     *
     * @param context Context for activity inflation
     * @param groups Parent group list
     */
    public ExpandableGroupAdapter(Context context, List<String> groups,  HashMap<String,List<String>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Two-step lookup from position to title to child list. With groups ["A","B"] and B mapped
        // to ["x","y"], getChild(1,1) returns "y".
        return this.childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within a group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root's layout_* attributes are not applied
            // from a parent at this point.
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.expandedListItem);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same title lookup as getChild, so a title missing from the map throws here as
        // well.
        return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String listTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        TextView lblListHeader = convertView.findViewById(R.id.listTitle);
        // Bold is set on every call, so recycled header views also keep the bold style.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(listTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are plain positions that cannot identify a row after the data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
