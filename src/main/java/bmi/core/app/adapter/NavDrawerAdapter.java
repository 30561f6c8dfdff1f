/*
 * Turns a list of NavItem entries into RecyclerView rows, one inflated nav_drawer_row per entry,
 * with only the entry's title bound into it. The list is kept as given, so the item count and each
 * binding read its contents at the time of the call.
 */
package bmi.core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bodymassindex.bmicalculator.R;

import app.model.NavItem;

import java.util.List;

/**
 * One row per nav drawer entry, showing its title, in list order.
 */
public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<NavItem> navItems;

    public NavDrawerAdapter(Context context, List<NavItem> navItems) {
        inflater = LayoutInflater.from(context);
        this.navItems = navItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        return new ViewHolder(inflater.inflate(R.layout.nav_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(navItems.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a recycled row skips the view search.
            title = itemView.findViewById(R.id.title);
        }
    }
}
