/*
 * Exercises the personal page and the screens it opens; each test logs in first and reaches the
 * page from the launcher's 我的 entry. Profile data is checked as the server returns it, both after
 * a rename sent directly through UserApi and after a reload with the caches cleared, and as the
 * edit screen saves it. The avatar test points the platform API at a path the server does not
 * serve to see the failure, then uploads for real. Feedback and cache clearing, together with the
 * helpers pick() and pickAndUpload(), make up the rest.
 */
package com.weather.spt.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import co.xsfdhtrn.tnmyteng.R;

import com.weather.spt.activity.FeedbackActivity;
import com.weather.spt.activity.PersonalActivity;
import com.weather.spt.activity.PersonalEditActivity;
import com.weather.spt.api.UserApi;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.net.api.ApiUrls;
import com.weather.spt.net.api.RetrofitClients;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The personal page and the screens it opens, from the launcher's "我的", logged in. */
public class PersonalTest extends UserTestBase {

  @Test
  public void thePersonalPageShowsTheProfileFromTheServer() throws Exception {
    logIn();
    // Renamed on the server after the login, as from another device.
    RetrofitClients.getPlatformRetrofit().create(UserApi.class).updateUser(mobile, DeviceUtils.getClientId(main),
        PrefsUtil.getString("token", main), new JSONObject().put("nick_name", "小雨")).toBlocking().first();
    // The page is opened only after the rename, so the new nickname can come only from the server.
    PersonalActivity personal = openPersonal();
    await(() -> "小雨".equals(text(personal, R.id.personal_nick)));
    assertEquals(mobile, text(personal, R.id.personal_mobile));
  }

  @Test
  public void editAndSaveTheProfileThenSeeItAfterAReload() throws Exception {
    logIn();
    PersonalActivity personal = openPersonal();
    click(personal, R.id.personal_edit);
    PersonalEditActivity edit = next(personal, PersonalEditActivity.class);
    ((TextView) edit.findViewById(R.id.personal_edit_nick)).setText("晴天");
    // Province before city; pick() repeats the tap until a new menu shows, so a city menu that is
    // not ready yet is waited for.
    pick(edit, R.id.personal_edit_province, "广东省");
    pick(edit, R.id.personal_edit_city, "广州市");
    click(edit, R.id.personal_edit_save);
    await(edit::isFinishing);
    back(edit, personal);
    // The personal page shows the saved nickname without a reload.
    assertEquals("晴天", text(personal, R.id.personal_nick));

    // A fresh start: nothing cached, the page asks the server.
    personal.finish();
    // Clearing both the in-memory user and its saved copy leaves the page no cached profile to
    // show.
    GlobalCache.currentUser = null;
    PrefsUtil.remove(main, "UserBean");
    PersonalActivity reloaded = openPersonal();
    await(() -> "晴天".equals(text(reloaded, R.id.personal_nick)));
    // The area joins province and city with a space and drops the city's 市, e.g. 广州市 becomes 广州.
    assertEquals("广东省 广州", text(reloaded, R.id.personal_area));
  }

  @Test
  public void changeTheAvatar() throws Exception {
    logIn();
    PersonalActivity personal = openPersonal();
    click(personal, R.id.personal_edit);
    PersonalEditActivity edit = next(personal, PersonalEditActivity.class);
    File photo = File.createTempFile("avatar", ".png");
    // The decoded bytes are written to a temp .png file that the chooser result points at.
    Files.write(photo.toPath(), Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEUlEQVR4nGOYd+IFHDEQxwEAuoEk4XcV7CoAAAAASUVORK5CYII="));
    // The old url is kept so the finally block restores it even when the assertion fails; later
    // calls would otherwise keep going to the bad path.
    String api = ApiUrls.platformApiUrl;
    ApiUrls.platformApiUrl = server().baseUrl() + "/none/";
    try {
      // The server answers this upload with 404: the screen says so and stops waiting.
      pickAndUpload(edit, photo);
      assertEquals(edit.getString(R.string.update_img_failure), ShadowToast.getTextOfLatestToast());
    } finally {
      ApiUrls.platformApiUrl = api;
    }

    // With the real url restored, the same file is uploaded again.
    pickAndUpload(edit, photo);

    // The url saved on the cached user, which must point into the server's upload folder.
    String url = GlobalCache.currentUser.getUser_info().getPhoto();
    assertTrue(url, url.contains("/img/upload"));
    // The cache was purged, so the new picture is fetched from the server.
    await(() -> requestsTo(url.substring(url.indexOf("/img/"))) > 0);
  }

  /** Taps the photo, picks this file in the chooser and waits for the upload to end. */
  private static void pickAndUpload(PersonalEditActivity edit, File photo) throws Exception {
    click(edit, R.id.personal_edit_photo);
    Intent chooser = shadowOf(edit).getNextStartedActivity();
    shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    // The progress view is GONE again once the upload ends, whether it failed or succeeded, so
    // both calls wait on it.
    await(() -> edit.findViewById(R.id.personal_edit_upload_progress).getVisibility() == View.GONE);
  }

  @Test
  public void sendFeedbackAndTheServerStoresItWithAnEventLog() throws Exception {
    logIn();
    PersonalActivity personal = openPersonal();
    click(personal, R.id.personal_feedback);
    FeedbackActivity feedback = next(personal, FeedbackActivity.class);
    ((TextView) feedback.findViewById(R.id.feedback_content)).setText("希望增加空气质量提醒");
    click(feedback, R.id.feedback_submit);
    await(feedback::isFinishing);
    assertEquals("提交意见成功！", ShadowToast.getTextOfLatestToast());
    // The newest stored entry is taken as the last in the list.
    List<String> stored = server().feedback();
    assertTrue(stored.get(stored.size() - 1).contains("希望增加空气质量提醒"));
    // The event log is waited for rather than asserted at once, and its entry must hold both the
    // user's mobile and forgot.
    await(() -> server().logs().stream().anyMatch(log -> log.contains(mobile) && log.contains("forgot")));
  }

  @Test
  public void clearTheCache() throws Exception {
    logIn();
    PersonalActivity personal = openPersonal();
    click(personal, R.id.personal_clear_cache);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("清除成功！", ShadowToast.getTextOfLatestToast());
    // Clearing the cache also logs the user out and closes the page.
    assertFalse(PrefsUtil.getBoolean("isLogin", true, main));
    assertTrue(personal.isFinishing());
  }

  PersonalActivity openPersonal() {
    chooseMore("我的");
    return next(main, PersonalActivity.class);
  }

  /** Taps the view until its menu shows, then picks the item with this title. */
  static void pick(Activity activity, int anchor, String title) throws Exception {
    // The menu from before the tap is kept so a new one can be told apart by identity.
    PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
    await(() -> {
      // The tap is repeated on each poll until a menu other than the earlier one appears.
      activity.findViewById(anchor).performClick();
      return ShadowPopupMenu.getLatestPopupMenu() != before;
    });
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    for (int i = 0; i < menu.getMenu().size(); i++) {
      MenuItem item = menu.getMenu().getItem(i);
      // contentEquals compares the title with any CharSequence type the item returns.
      if (title.contentEquals(item.getTitle())) {
        // The listener is called directly with the matching item, as a user's choice would call
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        return;
      }
    }
    // Reached only when no item title matches exactly.
    throw new AssertionError("no item " + title);
  }
}
