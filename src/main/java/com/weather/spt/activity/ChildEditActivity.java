/*
 * Edits one child slot of the cached homes and children. The form is filled from a copy of the
 * cached child. The school comes back from the place search and the photo from the gallery. Saving
 * posts the fields through UserChildPresenter. Its reply fixes the child's id, writes the child
 * into GlobalCache.homeAndChildSchool and the "HomeAndSchoolBean" pref, and only then uploads a
 * photo that was picked before the child had an id. Upload replies arrive off the main thread and
 * are moved onto it before they touch views or the cache.
 */
package com.weather.spt.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.xsfdhtrn.tnmyteng.R;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weather.spt.app.GlobalCache;
import com.weather.spt.bean.ChildrenBean;
import com.weather.spt.bean.TXPoiAddressBean;
import com.weather.spt.bean.UserHomeAndChildSchool;
import com.weather.spt.common.BaseActivity;
import com.weather.spt.presenter.ChildDeleteListener;
import com.weather.spt.presenter.ChildSaveListener;
import com.weather.spt.presenter.UserChildPresenter;
import com.weather.spt.presenter.ImageUploadListener;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.view.RoundProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds (extra "operType" 1105) or edits (1106) the child of slot "chlidNo" (1 or 2, as the place
 * manager numbers them): its name, its school, found through the place search, and its photo. An
 * edited child can be deleted. The cached homes and children follow each change.
 */
public class ChildEditActivity extends BaseActivity implements View.OnClickListener,
        ChildSaveListener, ChildDeleteListener, ImageUploadListener {
    static final int REQUEST_SCHOOL = 1102;
    static final int REQUEST_PHOTO = 1104;

    View countTipView;
    RoundProgressDialog progressDialog;
    UserChildPresenter childPresenter;
    /**
     * Zero-based index into the cached children list, so slot 1 is index 0. It is turned back into
     * 1 or 2 for the upload and is used directly for the delete.
     */
    int childIndex;
    View loadingView;
    String imageUri;
    ImageView imageView;
    DisplayImageOptions displayOptions;

    private EditText nameEdit;
    private TextView schoolText;
    private Handler handler;
    private ChildrenBean child;
    /**
     * A photo picked for a child not saved yet: it goes up once the save gives the child an id.
     */
    private String photoPath;
    /**
     * Set when a save succeeds while a photo is still waiting, so that the upload's reply closes
     * the screen whether the upload worked or not.
     */
    private boolean closeAfterUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_edit);
        // An absent extra gives slot 1, which is index 0.
        childIndex = getIntent().getIntExtra("chlidNo", 1) - 1;
        // Any operType other than 1106, including an absent one, means add mode.
        boolean edit = getIntent().getIntExtra("operType", 1105) == 1106;

        countTipView = findViewById(R.id.child_edit_count_tip);
        loadingView = findViewById(R.id.child_edit_loading);
        imageView = findViewById(R.id.child_edit_photo);
        nameEdit = findViewById(R.id.child_edit_name);
        schoolText = findViewById(R.id.child_edit_school);
        nameEdit.addTextChangedListener(new CharCountWatcher(this));
        imageView.setOnClickListener(this);
        schoolText.setOnClickListener(this);
        findViewById(R.id.child_edit_back).setOnClickListener(this);
        findViewById(R.id.child_edit_save).setOnClickListener(this);
        View deleteButton = findViewById(R.id.child_edit_delete);
        deleteButton.setOnClickListener(this);
        // Only an edited child has a server entry that can be deleted, so the button is hidden
        // when adding.
        deleteButton.setVisibility(edit ? View.VISIBLE : View.GONE);

        // Messages 202 and 303 sent from onPhotoUploaded are handled by ChildEditHandlerCallback.
        handler = new Handler(new ChildEditHandlerCallback(this));
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        progressDialog = new RoundProgressDialog(this, R.style.RoundProgressDialog);
        progressDialog.setMessage("正在删除...");
        childPresenter = new UserChildPresenter();
        // A single presenter carries the save, delete and upload calls, and this activity receives
        // all three kinds of reply.
        childPresenter.setSaveChildListener(this);
        childPresenter.setDeleteChildListener(this);
        childPresenter.setImageUploadListener(this);

        if (edit) {
            // A copy: the cached child changes only once the server has it.
            child = new Gson().fromJson(new Gson().toJson(children().get(childIndex)), ChildrenBean.class);
            nameEdit.setText(child.getChild_name());
            schoolText.setText(child.getChild_school());
        } else {
            child = new ChildrenBean();
        }
        // A new child has no logo, so the fixed drawable is shown until a photo is picked.
        if (!TextUtils.isEmpty(child.getChild_logo())) {
            ImageLoader.getInstance().displayImage(child.getChild_logo(), imageView, displayOptions,
                    new ChildEditImageFailureListener(this));
        } else {
            ImageLoader.getInstance().displayImage("drawable://2130837731", imageView, displayOptions);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.child_edit_back) {
            finish();
        } else if (id == R.id.child_edit_photo) {
            // The picked image's URI is resolved to a file path by imagePath in onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_PHOTO);
        } else if (id == R.id.child_edit_school) {
            Intent intent = new Intent(this, TXPoiKeywordSearchActivity.class);
            intent.putExtra("areaType", 300);
            // Area type 300 is the type EditPlaceActivity gives child rows. This screen's operType
            // is passed on unchanged.
            intent.putExtra("operType", getIntent().getIntExtra("operType", 1105));
            startActivityForResult(intent, REQUEST_SCHOOL);
        } else if (id == R.id.child_edit_delete) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.delete_tips)
                    .setPositiveButton(R.string.confirm, new ChildDeleteConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new ChildEditCancelListener(this))
                    .show();
        } else if (id == R.id.child_edit_save) {
            save();
        }
    }

    private void save() {
        // The name is trimmed before it is checked, so "  Tom  " passes as 3 characters and is
        // saved as "Tom".
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.child_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The length counts UTF-16 chars, so 10 are allowed and 11 are rejected.
        if (name.length() > 10) {
            Toast.makeText(this, R.string.child_name_too_long, Toast.LENGTH_SHORT).show();
            return;
        }
        // The school is set only from a place search result or, in edit mode, from the cached
        // child, so a new child must pick one first.
        if (TextUtils.isEmpty(child.getChild_school())) {
            Toast.makeText(this, R.string.child_school_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // This changes only the copy; the cache is updated in onSuccess once the status is 0.
        child.setChild_name(name);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", PrefsUtil.getString("userId", this));
            json.put("token", PrefsUtil.getString("token", this));
            json.put("client_id", DeviceUtils.getClientId(this));
            json.put("id", child.getId());
            json.put("child_name", name);
            json.put("child_school", child.getChild_school());
            json.put("school_areacode", child.getSchool_areacode());
            json.put("school_lnglat", child.getSchool_lnglat());
            json.put("child_address", child.getChild_address());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onSuccess and onFailure both dismiss this progress.
        showProgress("正在保存...");
        childPresenter.saveChild(json);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the child unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SCHOOL) {
            TXPoiAddressBean address = (TXPoiAddressBean) data.getSerializableExtra("address");
            child.setChild_school(address.getTitle());
            child.setSchool_areacode(address.getAdcode());
            // Stored as "longitude,latitude", for example 116.4 and 39.9 give "116.4,39.9".
            child.setSchool_lnglat(address.getLongitude() + "," + address.getLatitude());
            // The parts are joined with no separator between them.
            child.setChild_address(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
            schoolText.setText(address.getTitle());
        } else if (requestCode == REQUEST_PHOTO && data.getData() != null) {
            String path = imagePath(this, data.getData());
            if (path == null) {
                return;
            }
            // A child with an id above 0 can upload at once. Otherwise the path is kept for
            // onSuccess and only a local preview is shown.
            if (child.getId() > 0) {
                uploadPhoto(path);
            } else {
                photoPath = path;
                // The path is turned into a file URI so ImageLoader can load the preview.
                ImageLoader.getInstance().displayImage(Uri.fromFile(new File(path)).toString(),
                        imageView, displayOptions);
            }
        }
    }

    /**
     * The file behind a picked image: a file URI's own path, else the media store's.
     */
    static String imagePath(Context context, Uri uri) {
        // A file URI carries its path directly. Other URIs are looked up in the media store's DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        // A null cursor or an empty result gives null, and onActivityResult then ignores the pick.
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private void uploadPhoto(String path) {
        // The loading view is shown for the upload; onPhotoUploaded hides it when the upload
        // fails.
        loadingView.setVisibility(View.VISIBLE);
        // The slot is sent as 1 or 2 again, together with the server id of the child.
        childPresenter.uploadImage(PrefsUtil.getString("userId", this), DeviceUtils.getClientId(this),
                PrefsUtil.getString("token", this), String.valueOf(childIndex + 1),
                String.valueOf(child.getId()), path);
    }

    /**
     * The upload's reply, on OkHttp's thread.
     */
    @Override
    public void onData(String data) {
        // photo stays null on a parse error or on any status other than 0; a missing status counts
        // as -1. Both cases go to the failure branch.
        String photo = null;
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("status", -1) == 0) {
                // optString gives "" when "photo" is missing, so status 0 without a photo is still
                // treated as success.
                photo = json.optString("photo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied into a final local so the lambda can capture it.
        final String url = photo;
        runOnUiThread(() -> onPhotoUploaded(url));
    }

    @Override
    public void onError(IOException e) {
        runOnUiThread(() -> onPhotoUploaded(null));
    }

    /**
     * Runs on the main thread, reached through runOnUiThread from both upload callbacks.
     */
    private void onPhotoUploaded(String url) {
        if (url == null) {
            loadingView.setVisibility(View.GONE);
            handler.sendEmptyMessage(303);
        } else {
            imageUri = url;
            child.setChild_logo(url);
            // storeChild matches on id, so this replaces the cached entry and now carries the
            // logo.
            storeChild();
            handler.sendEmptyMessage(202);
        }
        // closeAfterUpload is true only after a save; RESULT_OK was already set there.
        if (closeAfterUpload) {
            finish();
        }
    }

    /**
     * The save's reply: a new child gets its id, and a photo picked before goes up now.
     */
    @Override
    public void onSuccess(JSONObject json) {
        // The progress is dismissed first, so it closes on a refusal too.
        dismissProgress();
        if (json.optInt("status", -1) != 0) {
            Toast.makeText(this, json.optString("desc"), Toast.LENGTH_SHORT).show();
            return;
        }
        // When the reply has no "id", the current id stays. In edit mode that is the cached
        // child's id.
        child.setId(json.optInt("id", child.getId()));
        storeChild();
        setResult(RESULT_OK);
        // A new child's photo can only go up now that the child has an id; the screen stays open
        // until that upload answers.
        if (photoPath != null) {
            closeAfterUpload = true;
            uploadPhoto(photoPath);
        } else {
            finish();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        dismissProgress();
        Toast.makeText(this, R.string.internet_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The delete's reply.
     */
    @Override
    public void onData(JSONObject json) {
        progressDialog.dismiss();
        if (json.optInt("status", -1) != 0) {
            Toast.makeText(this, json.optString("desc"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Removal is by index, so deleting slot 1 moves the second child into slot 1.
        children().remove(childIndex);
        saveChildren();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        progressDialog.dismiss();
        Toast.makeText(this, R.string.internet_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the cached child with the same id, or appends when none has that id. For example,
     * with cached ids [5, 8], a child with id 8 replaces index 1 and a child with id 9 becomes the
     * third entry. If several entries match, the last one is replaced.
     */
    private void storeChild() {
        List<ChildrenBean> children = children();
        int index = -1;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getId() == child.getId()) {
                index = i;
            }
        }
        if (index < 0) {
            children.add(child);
        } else {
            children.set(index, child);
        }
        saveChildren();
    }

    /**
     * Creates any missing level of GlobalCache.homeAndChildSchool, so the result is never null.
     * The returned list is the live cached list, so callers change the cache directly.
     */
    private static List<ChildrenBean> children() {
        if (GlobalCache.homeAndChildSchool == null) {
            GlobalCache.homeAndChildSchool = new UserHomeAndChildSchool();
        }
        if (GlobalCache.homeAndChildSchool.getData() == null) {
            GlobalCache.homeAndChildSchool.setData(new UserHomeAndChildSchool.DataBean());
        }
        UserHomeAndChildSchool.DataBean data = GlobalCache.homeAndChildSchool.getData();
        if (data.getChildren() == null) {
            data.setChildren(new ArrayList<ChildrenBean>());
        }
        return data.getChildren();
    }

    private void saveChildren() {
        // The whole cache object, homes included, is written to the pref, not just the children.
        PrefsUtil.putString("HomeAndSchoolBean", new Gson().toJson(GlobalCache.homeAndChildSchool), this);
    }
}
