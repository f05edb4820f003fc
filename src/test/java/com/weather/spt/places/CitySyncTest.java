/*
 * Follows a logged-in user's server-side area onto the home pager: a start with no active network
 * shows just the first page, restoring the network and broadcasting the change brings the area in
 * and stores it locally, and a restart after the server delete drops it again.
 */
package com.weather.spt.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weather.spt.db.Area;
import com.weather.spt.db.OperationDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;

/** A logged-in user's cities follow the server: synced when the network returns, and on start. */
public class CitySyncTest extends PlacesTestBase {

  @Test
  public void areasAddedAndDeletedOnTheServerReachTheHomeScreen() throws Exception {
    String userId = logIn();
    int id = addOnServer(userId, "440304");
    ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class));
    NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    // A null active network makes the start run offline; the real info was kept to restore it.
    network.setActiveNetworkInfo(null);
    main = startMain();
    idle();
    assertEquals(1, pageCount());

    network.setActiveNetworkInfo(online);
    // Changing the shadow sends no broadcast by itself, so the test sends the connectivity action.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    await(() -> pageCount() == 2);
    assertEquals(Arrays.asList("广州", "深圳市-福田区"), pageNames());
    List<String> saved = new ArrayList<>();
    new OperationDB(list -> {
      for (Area area : list) {
        saved.add(area.getAreaCode());
      }
    }).selectAreaItem(true);
    await(() -> !saved.isEmpty());
    assertEquals(Collections.singletonList("440304"), saved);

    deleteOnServer(id);
    main.finish();
    main = startMain();
    await(() -> pageCount() == 1);
  }
}
