/*
 * A plain RecyclerView holder that wraps one result row view and adds nothing.
 */
package applist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
