/*
 * Opens a popup menu for one row of the downloads list when that row is clicked. The listener
 * holds the adapter, the row's item and media maps, and its position.
 * DownloadsItemMenuClickListener reads all four back through its reference to this object once a
 * menu entry is picked.
 */
package BraviBex.ir;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.HashMap;

public final class DownloadsItemClickListener implements View.OnClickListener {

    public final MainActivity.DownloadsAdapter adapter;

    public final HashMap item;

    public final HashMap media;

    /**
     * Index into adapter.localDataSet that the menu's removal branch deletes.
     */
    public final int position;

    public DownloadsItemClickListener(MainActivity.DownloadsAdapter adapter, HashMap item, HashMap media, int position) {
        this.adapter = adapter;
        this.item = item;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popmenu = new PopupMenu(adapter.activity, v);
        Menu menu = popmenu.getMenu();
        // The titles also serve as action keys: DownloadsItemMenuClickListener switches on this
        // exact text, so any change here must be matched there.
        menu.add("\u06a9\u067e\u06cc \u06a9\u0627\u0645\u0644 \u06a9\u067e\u0634\u0646");
        menu.add("\u0630\u062e\u06cc\u0631\u0647 \u0635\u062f\u0627\u06cc \u0645\u062d\u062a\u0648\u0627");
        menu.add("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc");
        menu.add("\u0628\u0627\u0632\u06a9\u0631\u062f\u0646 \u0628\u0627 \u0631\u0648\u0628\u06cc\u06a9\u0627");
        menu.add("\u06a9\u067e\u06cc \u0644\u06cc\u0646\u06a9 \u0645\u062d\u062a\u0648\u0627");
        menu.add("\u062d\u0630\u0641");
        popmenu.setOnMenuItemClickListener(new DownloadsItemMenuClickListener(this));
        popmenu.show();
    }
}
