/*
 * Shows a popup menu for one row of the user list when that row's more button is tapped. The menu
 * gets four plain text items, and a MenuItemClickListener built from this object reads the adapter
 * and position held here to act on the chosen row.
 */
package BraviBex.ir;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final UnfollowActivity.UserAdapter adapter;
    public final int position;

    public ItemMenuClickListener(final UnfollowActivity.UserAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(adapter.activity, view);
        Menu menuItem = menu.getMenu();
        menuItem.add("آنفالو");
        menuItem.add("بلاک");
        menuItem.add("فالو");
        menuItem.add("بازکردن با روبیکا");
        menu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        menu.show();
    }
}
