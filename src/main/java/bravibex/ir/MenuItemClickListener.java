/*
 * Runs the action picked in a row's popup menu by matching the item title against the titles
 * ItemMenuClickListener adds, so both lists must stay identical. Three titles pass the row's id
 * and a job name to the activity's _Job; the fourth opens the row's profile in the Rubika app. An
 * unmatched title still reports the click as handled.
 */
package BraviBex.ir;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ItemMenuClickListener listener;

    public MenuItemClickListener(ItemMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getTitle().toString()) {
            case "بلاک":
                listener.adapter.activity._Job(listener.adapter.items.get(listener.position).get("id").toString(), "block");
                return true;

            case "آنفالو":
                listener.adapter.activity._Job(listener.adapter.items.get(listener.position).get("id").toString(), "unfollow");
                return true;

            case "فالو":
                listener.adapter.activity._Job(listener.adapter.items.get(listener.position).get("id").toString(), "follow");
                return true;

            case "بازکردن با روبیکا":
                listener.adapter.activity.GoPage.setAction(Intent.ACTION_VIEW);
                // The web profile prefix is stripped from the username, leaving only the handle
                // appended to the rubika scheme base.
                listener.adapter.activity.GoPage.setData(Uri.parse("rubika://r.rubika.ir/" + listener.adapter.items.get(listener.position).get("username").toString().replace("https://rubika.ir/", "")));
                listener.adapter.activity.startActivity(listener.adapter.activity.GoPage);
                return true;
        }

        return true;
    }
}
