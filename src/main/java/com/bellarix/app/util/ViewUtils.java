/*
 * Reads the display metrics once in the constructor and uses them for every later conversion, so
 * an instance made before a metrics change keeps the old values. The public fontSize fields are
 * also computed only there. hasAuthority is static and needs no instance.
 */
package com.bellarix.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bellarix.app.CommAppContext;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.SimpleBackPage;

/**
 * Sizes of the designs scaled to the screen width (convertPx: 720 px wide, convertPx750: 750 px
 * wide), unit conversions, colors and drawables, and the login gate of the pages.
 */
public class ViewUtils {

    private Context context;
    private DisplayMetrics dm;

    /**
     * Each fontSizeN is N px of a 750-px-wide design, scaled and turned into sp; for N=32 on a
     * 1080-px screen with scaledDensity 3: round(32*1080/750)=46 px, then (int)(46/3+0.5)=15.
     */
    public float fontSize24;
    public float fontSize26;
    public float fontSize28;
    public float fontSize30;
    public float fontSize32;
    public float fontSize36;

    public ViewUtils(Context context) {
        this.context = context;
        this.dm = context.getResources().getDisplayMetrics();
        fontSize24 = px2sp(convertPx750(24));
        fontSize26 = px2sp(convertPx750(26));
        fontSize28 = px2sp(convertPx750(28));
        fontSize30 = px2sp(convertPx750(30));
        fontSize32 = px2sp(convertPx750(32));
        fontSize36 = px2sp(convertPx750(36));
    }

    /**
     * A page that needs login opens the login screen while logged out and is refused.
     */
    public static boolean hasAuthority(Context context, SimpleBackPage page) {
        // Returns true for any page that does not need login, and for every page once the user is
        // logged in.
        if (page.getIsNeedLogin() && !CommAppContext.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    public int convertPx(int px) {
        // Multiplies before dividing by 720f, so the result is rounded once: 100 px on a 1080-px
        // screen gives round(150.0)=150.
        return Math.round(px * getScreenWidth() / 720f);
    }

    public int convertPx750(int px) {
        return Math.round(px * getScreenWidth() / 750f);
    }

    public int dip2px(int dip) {
        // Adding 0.5 before the cast rounds to nearest for positive input: 10 dip at density 2.75
        // gives (int)28.0=28.
        return (int) (dip * dm.density + 0.5f);
    }

    public int px2dip(int px) {
        return (int) (px / dm.density + 0.5f);
    }

    public int px2sp(int px) {
        // Uses scaledDensity, so the user's font-size setting changes the result.
        return (int) (px / dm.scaledDensity + 0.5f);
    }

    public int getScreenWidth() {
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        return dm.heightPixels;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimension is looked up by name; when it is not found the id is 0 and the
        // height reported is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    public Drawable getDrawable(int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }

    /**
     * The drawable drawn convertPx(width) wide, its height in proportion.
     */
    public Drawable zoomDrawable(int drawableId, int width) {
        Drawable drawable = getDrawable(drawableId);
        int w = convertPx(width);
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        // Keeps the aspect ratio: width 100 on a 720-px screen gives w=100, and an intrinsic size
        // of 50x25 gives h=100*25/50=50. A drawable with no intrinsic size is drawn square.
        int h = iw > 0 && ih > 0 ? w * ih / iw : w;
        // Each call renders into a new ARGB_8888 bitmap of w by h; a w or h of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public void AddBold(TextView textView) {
        // Fake bold thickens the strokes drawn by this view's paint instead of switching to a bold
        // typeface.
        textView.getPaint().setFakeBoldText(true);
    }
}
