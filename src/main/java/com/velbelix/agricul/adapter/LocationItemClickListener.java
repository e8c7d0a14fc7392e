/*
 * Sends a click on a location row to the owning LocationServerAdapter's listener, passing the
 * server that row was bound to.
 */
package com.velbelix.agricul.adapter;

import android.view.View;

import com.velbelix.agricul.bean.normal.LocationServer;

final class LocationItemClickListener implements View.OnClickListener{
    final LocationServerAdapter owner;
    final LocationServer server;
    LocationItemClickListener(LocationServerAdapter owner, LocationServer server){
        this.owner = owner;
        this.server = server;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a null listener makes the click do nothing.
        if(owner.listener!= null){
            owner.listener.onLocationSelected(server);
        }
    }
}
