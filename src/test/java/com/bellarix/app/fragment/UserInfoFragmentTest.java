/*
 * Edits the seeded user's profile through UserInfoFragment and checks both the screen and the test
 * server's stored user record. setUp logs in, opens the Me tab, clicks the username to reach the
 * info page, and holds until the nickname shows the server's value and no DialogPlus container is
 * left. Dialogs are found by walking the decor view for shown views of a given type. choose clicks
 * a row and then a position in the last shown ListView; nicknameDialog returns the first shown
 * EditText. The avatar tests step through Robolectric's queue of activities started for a result:
 * they write the files the picker and crop would write, then send back their results.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellarix.app.AccountHarness;
import com.bellarix.app.AppHarness;
import com.bellarix.app.R;
import com.bellarix.app.ui.MainActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kankan.wheel.widget.WheelView;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    /**
     * The activity hosting the info page; its decor view is searched for dialogs and it receives
     * the results of the started activities.
     */
    private Activity page;
    /**
     * The fragment's root view, where the rows and shown values live.
     */
    private View info;

    /** Logged in as the seeded user 2, Me tab -> name -> my info, loaded and its wait dialog gone. */
    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        AppHarness.login("13800000002");
        MainActivity main = AccountHarness.start().get();
        AccountHarness.click(AccountHarness.meTab(main).getView().findViewById(R.id.userCenterProfileUsername));
        UserInfoFragment fragment = (UserInfoFragment) AccountHarness.page(main);
        page = fragment.getActivity();
        info = fragment.getView();
        // A DialogPlus is not shown while another, here the wait dialog fading out, is in the window.
        AppHarness.waitFor(() -> "阿杰".equals(text(R.id.userInfoNickName))
                && page.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container) == null);
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private JsonObject user() {
        // Index 1 of the store's users array is the record these checks read as the logged-in
        // user.
        return AppHarness.server.store().table("users").get(1).getAsJsonObject();
    }

    /**
     * Collects shown views of the type in depth-first order, each parent before its children.
     */
    private <T extends View> List<T> shown(Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(page.getWindow().getDecorView(), type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // isShown is false when the view or any ancestor is hidden, so views of dismissed or
        // hidden dialogs are skipped.
        if (type.isInstance(v) && v.isShown()) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    private void choose(int row, int position) {
        AccountHarness.click(info.findViewById(row));
        // Takes the last ListView in tree order, so the dialog's list must come after any list the
        // page itself shows.
        ListView list = shown(ListView.class).get(shown(ListView.class).size() - 1);
        // Passes null as the view and the position as the id. The 50 ms idle lets the dialog close
        // and its request go out.
        list.performItemClick(null, position, position);
        AppHarness.idle(50);
    }

    private EditText nicknameDialog() {
        AccountHarness.click(info.findViewById(R.id.userInfoNickNameItem));
        // Relies on the info page showing no EditText of its own, so the first one found is the
        // dialog's.
        return shown(EditText.class).get(0);
    }

    @Test
    public void myInfoShowsTheServersRecord() {
        assertEquals("Male", text(R.id.userInfoGender));
        assertEquals("1988-11-20", text(R.id.userInfoBirthday));
        // The hint is visible while the user has not yet uploaded an avatar of their own.
        assertEquals(View.VISIBLE, info.findViewById(R.id.userInfoHintText).getVisibility());
    }

    @Test
    public void changeNickname() {
        nicknameDialog().setText("阿杰二号");
        AccountHarness.tap(page, R.id.confirm);
        AppHarness.waitFor(() -> "阿杰二号".equals(text(R.id.userInfoNickName)));
        // The new nickname has to reach the server record, not just the screen.
        assertEquals("阿杰二号", user().get("nickName").getAsString());
    }

    @Test
    public void anEmptyOrTooLongNicknameIsRefused() {
        EditText edit = nicknameDialog();
        edit.setText("");
        AccountHarness.tap(page, R.id.confirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // 51 characters is one above the 50-character limit.
        edit.setText(String.join("", Collections.nCopies(51, "a")));
        AccountHarness.tap(page, R.id.confirm);
        assertEquals("昵称最多可以输入50个字符", ShadowToast.getTextOfLatestToast());
        // A refused nickname leaves the dialog open.
        assertTrue(edit.isShown());
        AppHarness.idle(300);
        // After idling, the server still holds the old nickname, so neither refused value was
        // sent.
        assertEquals("阿杰", user().get("nickName").getAsString());
    }

    @Test
    public void changeGender() {
        // List position 2 is Female, which the server stores as gender 2.
        choose(R.id.userInfoGenderItem, 2);
        AppHarness.waitFor(() -> "Female".equals(text(R.id.userInfoGender)));
        assertEquals(2, user().get("gender").getAsInt());
    }

    @Test
    public void changeBirthdayOnTheWheel() {
        AccountHarness.click(info.findViewById(R.id.userInfoBirthdayItem));
        List<WheelView> wheels = shown(WheelView.class);
        // The year wheel starts at 1900, so index 90 gives 1990. The month wheel is zero-based, so
        // 4 gives 05, and day index 0 gives 01.
        wheels.get(0).setCurrentItem(1990 - 1900);
        wheels.get(1).setCurrentItem(4);
        wheels.get(2).setCurrentItem(0);
        AccountHarness.tap(page, R.id.confirm);
        AppHarness.waitFor(() -> "1990-05-01".equals(text(R.id.userInfoBirthday)));
        assertEquals("1990-05-01", user().get("birthday").getAsString());
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        // Position 2 of the avatar menu picks from the album and starts PhotoPickerActivity.
        choose(R.id.userInfoAvatarItem, 2);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = new File(page.getCacheDir(), "photo.jpg");
        // The picker returns only a path, so the file must exist for the crop to receive it.
        write(photo, new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        // The crop is started on the picked file's URI.
        assertEquals(Uri.fromFile(photo), crop.getData());
        byte[] cropped = {9, 8, 7, 6};
        // Writes the cropped bytes to the crop's EXTRA_OUTPUT path, as the crop activity would.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), cropped);
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);
        AppHarness.waitFor(() -> user().get("avatarUrl").getAsString().startsWith("/files/"));
        // substring(7) drops the seven-character "/files/" prefix, leaving the upload's key. The
        // stored bytes must equal the cropped ones, not the original photo.
        assertArrayEquals(cropped, AppHarness.server.store().upload(user().get("avatarUrl").getAsString().substring(7)));
        // Once an uploaded avatar exists, the hint turns invisible.
        AppHarness.waitFor(() -> info.findViewById(R.id.userInfoHintText).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aCameraPhotoWhoseCropIsMissingIsNotUploaded() {
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        // Position 1 of the avatar menu takes a camera photo.
        choose(R.id.userInfoAvatarItem, 1);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        // The crop's input is a generated path, avatar_ followed by digits, in a PORTRAIT
        // directory.
        assertTrue(crop.getData().getPath().matches(".*/PORTRAIT/avatar_\\d+\\.jpg"));
        // The crop returns OK but no file was written, so the page shows the not-found toast
        // instead of uploading.
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(page.getString(R.string.userInfoAvatarNotFound), ShadowToast.getTextOfLatestToast());
        AppHarness.idle(300);
        // After idling, the server still has the seeded avatar.
        assertEquals("/img/u2.png", user().get("avatarUrl").getAsString());
    }

    @Test
    public void addressRowOpensAddressManagement() {
        AccountHarness.click(info.findViewById(R.id.userInfoAddressMgrItem));
        // The address row opens address management in the same activity.
        assertEquals(MyAddressMgrFragment.class, AccountHarness.page(page).getClass());
    }

    /** The system's media scanner, which the camera intent asks about its output file: it knows none. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Each callback returns an empty or neutral value: call returns an empty bundle, and query
         * and insert return null.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private static void write(File file, byte[] bytes) throws Exception {
        // The crop's output directory may not exist yet, so parent directories are created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
