/*
 * Static helpers for Android UI code: touch hit-testing that walks a view tree to decide whether
 * the view under a finger can scroll, view measurement and dp conversion, a theme color kept in
 * default shared preferences, strings and search history kept in named preference files, a login
 * name read from a cookie store, cache sizing and deletion, activity launching and snackbar
 * display. The scroll checks recurse through isPointInView, shifting the caller's PointF into each
 * child's coordinates and shifting it back before returning. The class holds no state of its own;
 * shared state lives in SharedPreferences, the SPUtils "cookie" store and
 * ApplyMethodHolder.applyMethod.
 */
package app.ui;

import com.blankj.utilcode.util.SPUtils;
import app.net.http.ApplyMethodHolder;
import a.k.a.a.d.api.SnackbarCallback;
import a.k.a.a.d.api.SnackbarDismissListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.solratra.android.madou.R;
import com.solratra.android.madou.ui.activity.WebViewActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public final class AppUtils {

    /**
     * @param target       待检测的View，如ScrollView、RecyclerView、AppBarLayout、CoordinatorLayout（不想检测内部的其它View，可以标记设置tag为fixed）
     * @param isMultiPoint 是否是多指触摸
     */
    public static boolean canChildScrollDown(View target, PointF touchPoint, boolean isMultiPoint) {
        // A visible target that can still scroll toward positive y (direction 1) ends the search
        // with false; an invisible one falls through to the child search.
        if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
            return false;
        } else if (target instanceof ViewGroup && touchPoint != null && !isScrollableView(target)) {
            ViewGroup viewGroup = (ViewGroup) target;
            int count = viewGroup.getChildCount();
            // isPointInView fills childPoint with the offset from this group's coordinates to the
            // hit child's coordinates.
            PointF childPoint = new PointF();
            // Children are tried from the last index, the one drawn on top, to the first, and only
            // the first child that contains the point is followed.
            for (int i = count - 1; i >= 0; i--) {
                View child = viewGroup.getChildAt(i);

                if (isPointInView(viewGroup, child, touchPoint.x, touchPoint.y, childPoint)) {
                    // A child tagged "fixed" stops the descent and reports false, so the views
                    // inside it are not examined.
                    if ("fixed".equals(child.getTag())) return false;
                    // The point is moved into the child's coordinates for the recursive call and
                    // moved back right after, so the caller's PointF is restored.
                    touchPoint.offset(childPoint.x, childPoint.y);
                    boolean canChildScrollDown = canChildScrollDown(child, touchPoint, isMultiPoint);
                    touchPoint.offset(-childPoint.x, -childPoint.y);
                    return canChildScrollDown;
                }
            }
        }
        // Reached when the target is not a group, has no point, is itself a scrollable view, or no
        // visible child contains the point. Multi-touch always yields true; otherwise the answer
        // is whether the target can scroll toward negative y. For example, a RecyclerView at its
        // bottom skips the child search and returns canScrollVertically(-1).
        return isMultiPoint || target.canScrollVertically(-1);
    }


    /**
     * @param target         待检测的View，如ScrollView、RecyclerView、AppBarLayout、CoordinatorLayout（不想检测内部的其它View，可以标记设置tag为fixed）
     */
    public static boolean canChildScrollUp(View target, PointF touchPoint) {
        // This mirrors canChildScrollDown for the negative direction. However, scrollable views
        // are still descended into, and the fall-through result is always true.
        if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
            return false;
        } else if (target instanceof ViewGroup && touchPoint != null) {
            ViewGroup viewGroup = (ViewGroup) target;
            int count = viewGroup.getChildCount();
            PointF childPoint = new PointF();
            // Same top-most-first order as the down check; i runs from count down to 1 and indexes
            // with i - 1.
            for (int i = count; i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInView(viewGroup, child, touchPoint.x, touchPoint.y, childPoint)) {
                    if ("fixed".equals(child.getTag())) return false;
                    touchPoint.offset(childPoint.x, childPoint.y);
                    boolean canChildScrollUp = canChildScrollUp(child, touchPoint);
                    touchPoint.offset(-childPoint.x, -childPoint.y);
                    return canChildScrollUp;
                }
            }
        }
        // With no point, no hit child, or a non-group target that cannot scroll up, the answer is
        // true.
        return true;
    }

    // 判断点(x, y)是否落在可见的子View内，是则把到子View坐标的偏移写入point
    public static boolean isPointInView(View parent, View view, float x, float y, PointF point) {
        // INVISIBLE and GONE children are never hit.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        float tx = x;
        float ty = y;
        // Converts parent coordinates to child coordinates by adding the parent's scroll and
        // subtracting the child's left or top edge. For example, x=120 with scrollX=0 and left=100
        // gives tx=20.
        tx += parent.getScrollX() - view.getLeft();
        ty += parent.getScrollY() - view.getTop();
        // The bounds are half-open: a point exactly at width or height is outside.
        boolean isInView = tx >= 0 && ty >= 0 && tx < view.getWidth() && ty < view.getHeight();
        if (isInView) {
            // Only the offset (tx - x, ty - y) is written, which is the scroll minus the child's
            // left/top, -100 in the example above. point is left untouched on a miss.
            point.set(tx - x, ty - y);
        }
        return isInView;
    }

    /**
     * Tries to determine the height of a given view.
     *
     * @param view the view to measure
     * @return int
     */
    public static int measureHeight(View view) {
        // A view without layout params is measured as MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The parent spec passed is 0 (UNSPECIFIED), so a fixed width becomes an EXACTLY spec
        // while MATCH_PARENT or WRAP_CONTENT stay UNSPECIFIED.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec;
        // Only a positive fixed height is enforced. Zero, MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // all measure without a limit, so the view reports its content height.
        if (layoutParams.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // This calls measure directly, so the view's stored measured size is overwritten as a side
        // effect.
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 是否能向上滚动
     */
    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    /**
     * 是否是可滚动的
     *
     * @param view
     * @return 判断列表View是否是可以滚动的。
     */
    public static boolean isScrollableView(View view) {
        // These are type checks only; they do not ask whether the view has any content left to
        // scroll.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    /**
     * 是否是可滚动的
     *
     * @param view
     * @return 判断列表View是否是可以滚动的。
     */
    public static boolean isPagerOrScrollable(View view) {
        // Widens isScrollableView to view pagers and nested-scrolling parents.
        return isScrollableView(view) || view instanceof ViewPager || view instanceof NestedScrollingParent;
    }

    /**
     * dp转换成px
     *
     * @return pxValue
     */
    public static int dp2px(Context c, int dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 3 dp at density 2.75 is 8.25, which gives 8.
        return Math.round(dp * scale);
    }

    /**
     * get theme color
     *
     * @return color
     */
    public static int getThemeColor(Context context) {
        // Reads the "color" key that saveThemeColor writes in the same default preferences.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int defaultColor = ContextCompat.getColor(context, R.color.colorPrimary);
        int color = preferences.getInt("color", defaultColor);
        // A stored color that is non-zero but not fully opaque falls back to the default. For
        // example, alpha 128 is replaced, while 0 is returned as stored.
        if (0 != color && Color.alpha(color) != 255) {
            color = defaultColor;
        }
        return color;
    }

    /**
     * 获取指定颜色的StateList对象
     *
     * @return ColorStateList
     */
    public static final ColorStateList getThemeColorStateList(Context context) {
        final int[] colorCheckted = {
                getThemeColor(context),
                ContextCompat.getColor(context, R.color.colorGray)
        };
        // The first state set requires state_checked and maps to the theme color. The empty set
        // matches every other state and maps to gray. ColorStateList picks the first matching set,
        // so this order matters.
        int[][] colorStates = {{android.R.attr.state_checked, android.R.attr.state_checked}, new int[]{}};
        return new ColorStateList(colorStates, colorCheckted);
    }

    /**
     * save theme color
     */
    public static void saveThemeColor(Context context, int color) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a following getThemeColor sees the new color.
        preferences.edit().putInt("color", color).apply();
    }

    /**
     * save shareData
     */
    public static String putString(Context context, String key, Object obj) {
        // Uses the private "share_data_earn" file that getPreference reads.
        SharedPreferences shared = context.getSharedPreferences("share_data_earn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // obj is cast to String, so a non-null value of any other type throws ClassCastException.
        editor.putString(key, (String) obj);

        Method applyMethod = ApplyMethodHolder.applyMethod;
        try {
            // When ApplyMethodHolder.applyMethod is set, it is invoked reflectively on the editor
            // and the key is returned. If it is null or the call throws one of the three caught
            // exceptions, control falls through to commit().
            if (ApplyMethodHolder.applyMethod != null) {
                ApplyMethodHolder.applyMethod.invoke(editor);
                return key;
            }
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        // commit() writes synchronously; both paths return the key unchanged.
        editor.commit();
        return key;
    }

    /**
     * get shareData
     */
    public static Object getPreference(Context context, String key, Object defObject) {
        SharedPreferences sp = context.getSharedPreferences("share_data_earn", Context.MODE_PRIVATE);
        // defObject must be a String or null because of the cast; the result is whatever getString
        // returns.
        return sp.getString(key, (String) defObject);
    }

    /**
     * 震动
     *
     * @param milliSecond ms
     */
    public static void vibrate(Context context, long milliSecond) {
        // 获取系统振动服务
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // 震动 milliseconds毫秒
        vib.vibrate(milliSecond);
    }


    /**
     * randomColor 产生随机深色（背景色）
     *
     * @return color
     */
    public static int randomColor() {
        // Each channel is drawn from 0 to 149, which keeps the colors dark. Color.rgb makes the
        // result fully opaque.
        int maxRgb = 150;
        Random random = new Random();
        int r = random.nextInt(maxRgb);
        int g = random.nextInt(maxRgb);
        int b = random.nextInt(maxRgb);
        return Color.rgb(r, g, b);
    }

    //将url数据解码
    public static String decodeUrl(String url) {
        // The empty string is returned only if UTF-8 were unsupported. '+' decodes to a space, and
        // a malformed % escape throws IllegalArgumentException, which is not caught here.
        String decod = "";
        try {
            decod = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decod;
    }

    //获取login用户 用户名
    public static String getLoginUserName() {

        long expire = 0;
        //从偏好设置中读取过期时间
        expire = SPUtils.getInstance("cookie").getLong("cookie_expire", 0L);
        //如果还没过期
        if (expire > System.currentTimeMillis()) {
            //读取用户cookie
            String user = SPUtils.getInstance("cookie").getString("user");
            // The cookie string is split on ';' and each part on '='. The first part whose name is
            // exactly loginUserName decides, so a name with a leading space does not match. For
            // example, "a=1;loginUserName=tom" gives "tom".
            if (!TextUtils.isEmpty(user)) {
                String[] cookiestr = user.split(";");
                for (String coostr : cookiestr) {
                    String jar = coostr.split("=")[0];
                    if (TextUtils.equals("loginUserName", jar)) {
                        // Only the text between the first and second '=' is returned, so
                        // "loginUserName=a=b" yields "a". An empty value yields "".
                        if (coostr.split("=").length > 1 && !TextUtils.isEmpty((coostr.split("=")[1]))) {
                            return coostr.split("=")[1];
                        }
                        return "";
                    }
                }
            }
            // Expired, missing or non-matching cookies all give the empty string.
            return "";
        }
        return "";
    }

    //是否已登录
    public static boolean isLoggedIn() {
        // Login state is worked out from the cookie store on every call; there is no cached flag.
        return !TextUtils.isEmpty(getLoginUserName());
    }

    //获得cacheSize
    public static String getCacheSizeText(Context context) {
        //缓存大小
        long cacheSize = 0;
        // Units step by 1024, so bytes convert to K, M, GB and then TB.
        double scale = 1024.0;
        try {
            cacheSize = getFolderSize(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断sd卡状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                cacheSize += getFolderSize(context.getExternalCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        double value = cacheSize / scale;
        String ret = "0K";
        // Anything under 1024 bytes is shown as 0K.
        if (value < 1) {
            ret = "0K";
            return ret;
        }
        value = value / scale;
        if (value < 1) {
            // Going through Double.toString makes the two-place, half-up rounding work on the
            // printed decimal rather than on the exact binary value of the double.
            BigDecimal decimal = new BigDecimal(Double.toString(value * scale));
            ret = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
            return ret;
        }
        value = value / scale;
        // Each test checks the next larger unit and, if that is below 1, prints the value
        // multiplied back into the current unit. For example, 1,572,864 bytes gives 1536 K, then
        // 1.5 M, then about 0.0015 GB, so this branch prints 1.50M.
        if (value < 1) {
            BigDecimal decimal = new BigDecimal(Double.toString(value * scale));
            ret = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";

            return ret;
        }
        value = value / scale;
        if (value < 1) {
            BigDecimal decimal = new BigDecimal(Double.toString(value * scale));
            ret = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return ret;
        }
        // From 1024 GB up, the value stays in TB, and here the BigDecimal is built from the double
        // directly.
        BigDecimal decimal = new BigDecimal(value);
        ret = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        return ret;
    }

    public static boolean deleteRecursive(File fileOrDirectory) {
        //Recursively delete everything in the directory.
        boolean success = true;
        // Children are deleted first because File.delete removes only an empty directory. The
        // first child that fails stops the walk and returns false, leaving the rest in place.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }

        }
        // Deletes the file itself, or the now-empty directory; a plain file skips the loop.
        return fileOrDirectory.delete();
    }

    //open WebView Activity
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //open Article Activity
    public static void openArticle(Context context, String title, String url, int articleId, boolean isCollect) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Uses the same extras as openWebPage plus "articleid" and "iscollect"; the receiving
        // activity must read these exact keys.
        intent.putExtra("articleid", articleId);
        intent.putExtra("iscollect", isCollect);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("service_name", Context.MODE_PRIVATE);
        String result = sp.getString("search_history", "");
        // History is one comma-separated string. split drops trailing empty strings, so "a,b,"
        // gives [a, b].
        String[] item = result.split(",");
        ArrayList<String> history = new ArrayList<>(Arrays.asList(item));
        // An empty store splits to [""], which is cleared so callers get an empty mutable list.
        if (history.size() == 1 && history.get(0).equals("")) {
            history.clear();
        }
        return history;
    }

    public static void saveSearchHistory(String history, Context context) {
        SharedPreferences sp = context.getSharedPreferences("service_name", Context.MODE_PRIVATE);
        // Null or empty input is ignored. An entry containing a comma would come back as two
        // entries on read.
        if (!TextUtils.isEmpty(history)) {
            String result = sp.getString("search_history", "");
            String[] item = result.split(",");
            ArrayList<String> edittexts = new ArrayList<>(Arrays.asList(item));
            SharedPreferences.Editor editor = sp.edit();

            if (edittexts.size() > 0) {
                // Only the first equal entry is removed, so searching the same text again moves it
                // to the front instead of duplicating it.
                for (int i = 0; i < edittexts.size(); i++) {
                    if (history.equals(edittexts.get(i))) {
                        edittexts.remove(i);
                        break;
                    }
                }
                edittexts.add(0, history);
                // At most one entry is added per call, so a single removal of the oldest, last
                // entry keeps the list at 10.
                if (edittexts.size() > 10) {
                    edittexts.remove(edittexts.size() - 1);
                }
                StringBuilder searchHistory = new StringBuilder();
                for (int i = 0; i < edittexts.size(); i++) {
                    // Every entry, including the last, is followed by a comma. For example, saving
                    // "b" over "a," stores "b,a,".
                    searchHistory.append(edittexts.get(i) + ",");
                }
                editor.putString("search_history", searchHistory.toString());
                editor.commit();

            } else {
                editor.putString("search_history", history + ",");
                editor.commit();
            }
        }
    }

    //获取一个文件夹大小
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or on an I/O error. The resulting
            // exception is caught and the sum so far is returned, so a plain file passed in counts
            // as 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    //如果下面还有文件
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static void showSnackbar(Activity activity, String content) {
        // Anchored to the window's decor view, so an Activity with a window is required.
        Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView(), content, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        TextView tvSnackbarText = snackbarView.findViewById(R.id.snackbar_text);
        tvSnackbarText.setTextColor(ContextCompat.getColor(activity, R.color.always_white_text));
        int snackTextColor = ContextCompat.getColor(activity, R.color.always_white_text);

        // The snackbar's first child is taken to be the SnackbarContentLayout. Its action button
        // gets the same white color as the message text.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        contentLayout.getActionView().setTextColor(snackTextColor);


        // The background follows the current theme color from getThemeColor.
        snackbarView.setBackgroundColor(getThemeColor(activity));
        snackbar.setAction("知道了", new SnackbarDismissListener(snackbar));
        snackbar.show();
        SnackbarCallback callback = new SnackbarCallback();
        snackbar.addCallback(callback);

    }

}
