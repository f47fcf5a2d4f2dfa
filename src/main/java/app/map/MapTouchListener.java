/*
 * Touch handler for MapFragment's detail card; it keeps SwipeClickListener's behaviour and ignores
 * plain clicks with an empty onClick.
 */
package app.map;

import android.content.Context;
import android.view.View;

import app.ui.SwipeClickListener;

public final class MapTouchListener extends SwipeClickListener {

    public final MapFragment fragment;

    public MapTouchListener(final MapFragment fragment,
                            final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
    }
}
