/*
 * Static helpers shared by the app's screens: window and bar styling, keyboard and RecyclerView
 * setup, several alert dialogs, a connectivity check, text and amount validation, random numbers,
 * MD5 hashing, and conversions between UTC timestamp strings and local date or time text. Dialog
 * buttons report back through three static listener fields that all callers share. Each of the
 * three dialog methods that use these fields clears its own field when it is shown and reads it
 * only when a button is tapped, so a caller must set the listener after opening the dialog and
 * before the tap. The date converters parse their input as UTC and format it in the device's
 * default zone. They return a placeholder for empty input and the raw input when parsing fails.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.BuildConfig;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.R;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.CountryModel;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Read when the showAlert button is tapped; showAlert nulls it on entry, so it has to be set
     * after showAlert is called.
     */
    public static OnRegisterCompleteListener registerCompleteListener;

    /**
     * Read by the Ok button of AlertOkWithCustomListenerDialog, which clears it on entry.
     */
    public static AlertOkEventListener alertOkEventListener;
    /**
     * Read by both buttons of showCustomTwoButtonDialog, which clears it on entry; one object
     * handles both the yes and the no answer.
     */
    public static AlertYesNoEventListener alertYesNoEventListener;

    /**
     * There is one slot per listener type, so a second caller's listener replaces the first one's.
     */
    public static void setAlertYesNoEventListener(AlertYesNoEventListener alertYesNoEventListener) {
        Utils.alertYesNoEventListener = alertYesNoEventListener;
    }

    public static void setAlertOkEventListener(AlertOkEventListener alertOkEventListener) {
        Utils.alertOkEventListener = alertOkEventListener;
    }

    public static void setOnRegisterCompleteListener(OnRegisterCompleteListener listener) {
        registerCompleteListener = listener;
    }

    /**
     * Makes a dialog's status and navigation bars transparent and paints its window with a dark
     * drawable. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the bar colors to take effect,
     * and both color setters need API 21, which the annotation declares.
     */
    @TargetApi(21)
    public static void setStatusBarGradientDialog(Activity mActivity, Dialog dialog) {
        Window window = dialog.getWindow();
        Drawable background = ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.dark_blue_0_radius, mActivity.getTheme());
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    /**
     * Applies the same bar styling to the activity's own window, with the common_bg drawable as
     * background.
     */
    public static void setStatusBarGradientActivity(Activity mActivity) {
        Window window = mActivity.getWindow();
        Drawable background = ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.common_bg, mActivity.getTheme());
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    /**
     * Green variant of setStatusBarGradientActivity; only the background drawable differs.
     */
    public static void setStatusBarGreenGradientActivity(Activity mActivity) {
        Window window = mActivity.getWindow();
        Drawable background = ResourcesCompat.getDrawable(mActivity.getResources(), R.drawable.dark_green_0_radius, mActivity.getTheme());
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    public static void hideKeyBoard(View view, Activity activity) {
        // Does nothing for a null view, a null activity or an activity that is finishing. The
        // keyboard is hidden for the window that the view's token belongs to, so the view must be
        // attached to the window that shows the keyboard.
        if (view != null && activity != null && !activity.isFinishing()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void recyclerViewVerticalSet(Activity mActivity, RecyclerView recyclerViews) {
        // Vertical list with the default add, remove and move animations.
        recyclerViews.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViews.setItemAnimator(new DefaultItemAnimator());
    }

    public static void recyclerViewGridSet(Activity mActivity, RecyclerView recyclerViews, int Line) {
        // Line is the span count: with 3, items fill rows of three cells that scroll vertically.
        recyclerViews.setLayoutManager(new GridLayoutManager(mActivity, Line));
        recyclerViews.setItemAnimator(new DefaultItemAnimator());
    }

    public static void recyclerViewHorizontalSet(Activity mActivity, RecyclerView recyclerViews) {
        // Horizontal list that is not reversed, so the first item sits at the start edge.
        recyclerViews.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        recyclerViews.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Returns the versionCode compiled into this build.
     */
    public static int getOldVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    /**
     * Returns the same build versionCode as getOldVersionCode.
     */
    public static int getCurrentVersionCode() {
        Logger.e("versionCode ---------> ", 2 + "");
        return BuildConfig.VERSION_CODE;
    }

    /**
     * Empty-like text, including the word null, fails at once. new URL rejects a missing or
     * unknown protocol and toURI rejects text that breaks URI syntax, such as a space. Every
     * exception maps to false, so a relative path such as page/index also returns false.
     */
    public static boolean isValidationUrl(String url) {
        try {
            if (isValidationEmpty(url)) {
                return false;
            }
            new URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rejects null, empty text, the word null and the single character 0, then requires the rest
     * to parse as a float once commas are turned into dots.
     */
    public static Boolean isCheckValidAmount(String value) {
        Logger.e("29/03 value ----> ", "" + value);
        if (value == null || value.isEmpty() || value.equals("null") || value.equalsIgnoreCase("0")) {
            Logger.e("29/03 return true ----> ", "true");
            return false;
        } else {
            try {
                // Example: 12,5 becomes 12.5 and passes, while 1,2,3 becomes 1.2.3 and fails. 0.0
                // passes because only the literal 0 is rejected above. The parsed number itself is
                // not used.
                Float s = Float.parseFloat(removeCommaFromAmount(value));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Shows a platform AlertDialog titled with the app name and a single Ok button; back does not
     * close it. Nothing is shown when the activity is null or finishing.
     */
    public static void AlertOkWithCustomListenerDialog(Activity mActivity, String message) {
        // Clears any earlier listener so a stale one is not fired; a new one must be set through
        // setAlertOkEventListener after this call.
        alertOkEventListener = null;
        if (mActivity != null && !mActivity.isFinishing()) {
            AlertDialog.Builder locationError = new AlertDialog.Builder(mActivity);
            locationError.setTitle(mActivity.getString(R.string.app_name));
            locationError.setMessage(message).setCancelable(false).setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            // The listener is read at tap time, not captured when the dialog is
                            // built.
                            dialog.dismiss();
                            if (alertOkEventListener != null) {
                                alertOkEventListener.onOkClick();
                            }
                        }
                    }
            );
            AlertDialog alert = locationError.create();
            alert.setTitle(mActivity.getString(R.string.app_name));
            alert.show();
        }
    }

    /*Dialogs to diaplay Messages*/
    public static void showAlert(final Activity mActivity, String title, String message) {
        // Shows the dialog_with_simple layout with a title, an HTML message and one button. Back
        // and outside taps do not close it, so the button is the only way out. Because the
        // listener is cleared here, the button only dismisses unless a listener is set after this
        // call.
        registerCompleteListener = null;
        if (mActivity != null && !mActivity.isFinishing()) {

            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_simple);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("");
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            // From API 24 these flags put a single line break, not a blank line, after each block
            // element such as a paragraph, div, heading or list item. Older devices use the
            // one-argument form with its default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMessage.setText(Html.fromHtml(message, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            } else {
                tvMessage.setText(Html.fromHtml(message));
            }
            final TextView tvYes = dialog.findViewById(R.id.tvYes);
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches dismiss first, so the callback runs with this dialog already
                    // closed.
                    if (registerCompleteListener == null) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        registerCompleteListener.onRegisterComplete();
                    }
                }
            });
            // An exception from show, such as a window token that is no longer valid, is printed
            // and the dialog stays hidden instead of crashing the caller.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void showAlertWithFinish(final Activity mActivity, String title, String message, final boolean isFinish) {
        // Same dialog as showAlert but with no listener; when isFinish is true the button also
        // finishes the activity.
        if (mActivity != null && !mActivity.isFinishing()) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_simple);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("");
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMessage.setText(Html.fromHtml(message, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            } else {
                tvMessage.setText(Html.fromHtml(message));
            }
            final TextView tvYes = dialog.findViewById(R.id.tvYes);
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The finishing check keeps finish from being called on an activity that is
                    // already closing; when isFinish is false only the dialog closes.
                    if (isFinish) {
                        if (!mActivity.isFinishing()) {
                            dialog.dismiss();
                            mActivity.finish();
                        }
                    } else
                        dialog.dismiss();
                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public static void showCustomTwoButtonDialog(Activity activity, String desc, String btnPositive, String btnNegative) {
        // Shows dialog_common_two_buttons with caller-chosen texts and routes taps to
        // alertYesNoEventListener, which is cleared here and must be set after this call. The
        // dialog keeps the default cancelable setting, so back closes it without calling either
        // listener method.
        alertYesNoEventListener = null;
        Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        Utils.setStatusBarGradientDialog(activity, dialog);
        // The transparent ColorDrawable replaces the window background that
        // setStatusBarGradientDialog just set, so only that method's bar colors and flag stay in
        // effect.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_common_two_buttons);

        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        Button btnNegativeDialog = dialog.findViewById(R.id.btnNegative);
        Button btnPositiveDialog = dialog.findViewById(R.id.btnPositive);

        tvDesc.setText(desc);
        btnNegativeDialog.setText(btnNegative);
        btnPositiveDialog.setText(btnPositive);

        // Each button dismisses first, then calls its listener method if a listener is set at tap
        // time.
        btnNegativeDialog.setOnClickListener(view -> {
            dialog.dismiss();
            if (alertYesNoEventListener != null) {
                alertYesNoEventListener.onNoClick();
            }
        });
        btnPositiveDialog.setOnClickListener(v -> {
            dialog.dismiss();
            if (alertYesNoEventListener != null) {
                alertYesNoEventListener.onYesClick();
            }
        });
        dialog.show();
    }

    public static void showCustomDialog(Activity mActivity, String title, String message, String positiveBtn, DialogInterface.OnClickListener positiveClickListener
            , String negativeBtn, DialogInterface.OnClickListener negativeClickListener, boolean isCheckNetwork, boolean isFold) {
        // Shows dialog_with_custom with one or two buttons. isCheckNetwork decides whether back
        // and outside taps may close it, and such a close calls neither listener. isFold true
        // shows the yes and no buttons; false shows only tvCommon, which runs the positive
        // listener, so negativeClickListener is never called then.
        if (mActivity != null && !mActivity.isFinishing()) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature has to come before setContentView, and it does; setting the
            // background first does not interfere.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_custom);
            dialog.setCancelable(isCheckNetwork);
            dialog.setCanceledOnTouchOutside(isCheckNetwork);
            dialog.setTitle("");
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvMessage = dialog.findViewById(R.id.tvMessage);
            TextView tvYes = dialog.findViewById(R.id.tvYes);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvCommon = dialog.findViewById(R.id.tvCommon);
            tvTitle.setText(title);
            if (isFold) {
                tvCommon.setText(negativeBtn);
                tvYes.setText(positiveBtn);
                tvNo.setText(negativeBtn);
                tvCommon.setVisibility(View.GONE);
                tvYes.setVisibility(View.VISIBLE);
                tvNo.setVisibility(View.VISIBLE);
            } else {
                tvCommon.setText(positiveBtn);
                tvYes.setText("");
                tvNo.setText("");
                tvCommon.setVisibility(View.VISIBLE);
                tvYes.setVisibility(View.GONE);
                tvNo.setVisibility(View.GONE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMessage.setText(Html.fromHtml(message, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
            } else {
                tvMessage.setText(Html.fromHtml(message));
            }
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Listeners receive a null DialogInterface and 0 as the button index, so they
                    // must not rely on either argument. The dialog is dismissed only after the
                    // listener returns.
                    positiveClickListener.onClick(null, 0);
                    dialog.dismiss();

                }
            });
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    negativeClickListener.onClick(null, 0);
                    dialog.dismiss();

                }
            });
            tvCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positiveClickListener.onClick(null, 0);
                    dialog.dismiss();

                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /*Check internet is connected or not*/
    public static boolean isNetworkAvailable(Context context, boolean showMsg, final boolean finishCurrentActivity) {
        // The context is cast to Activity, so it must be one. A null or finishing activity returns
        // false and shows no message. Only the mobile and Wi-Fi network types are queried.
        if (context != null) {
            Activity act = (Activity) context;
            if (!act.isFinishing()) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean mobileDataEnabled = false; // Assume disabled
                boolean wifi = false;
                if (cm != null) {
                    NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    boolean mobileAvailable = false;

                    if (mobileNetworkInfo != null) {
                        mobileAvailable = mobileNetworkInfo.isAvailable();
                    }

                    // If neither type is available, both flags stay false. Otherwise each type
                    // counts when it is connected or connecting, so a network that is still
                    // connecting already makes the result true.
                    if ((wifiNetworkInfo == null || !wifiNetworkInfo.isAvailable()) && !mobileAvailable) {
                        // Don't have any sort of network, bail
                        mobileDataEnabled = false;
                        wifi = false;
                    } else {
                        if (mobileNetworkInfo != null) {
                            mobileDataEnabled = mobileNetworkInfo.isConnectedOrConnecting();
                        }
                        if (wifiNetworkInfo != null) {
                            wifi = wifiNetworkInfo.isConnectedOrConnecting();
                        }

                    }
                }
                // The activity's theme is reset to AppTheme on every call that gets this far,
                // before any alert is built.
                context.setTheme(R.style.AppTheme);
                boolean isNetworkAvailable = mobileDataEnabled || wifi;
                if (showMsg && !isNetworkAvailable) {
                    Logger.d("TAG", "context : " + context.toString());
                    if (context instanceof Activity) {
                        // runOnUiThread runs the alert at once when called on the main thread and
                        // posts it there from any other thread. With finishCurrentActivity true,
                        // the alert's button also closes the activity.
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showAlertWithFinish((Activity) context, context.getString(R.string.app_name), context.getString(R.string.network_not_connected), finishCurrentActivity);
                            }
                        });
                    }
                }
                return isNetworkAvailable;
            }
        }
        return false;
    }


    public static String getTime(String input) {
        // Parses yyyy-MM-dd HH:mm:ss as UTC and returns the 12-hour time in the device zone. With
        // a time part of 14:05:00 and a device zone of UTC+2, an English locale gives 04:05 PM. A
        // null or unparsable input silently returns an empty string.
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date gpsUTCDate = utcFormat.parse(input);

            SimpleDateFormat pstFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            pstFormat.setTimeZone(TimeZone.getDefault());
            return pstFormat.format(gpsUTCDate);
        } catch (Exception e) {
        }
        return "";
    }


    /*Convert time from utc to user's default current time zone*/
    public static String getDate(String input) {

        // Uses the same UTC parse as getTime but returns the local date, which can differ from the
        // UTC date: a time part of 23:30:00 falls on the next day in a UTC+2 zone. Failures are
        // logged and yield an empty string.
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date gpsUTCDate = utcFormat.parse(input);

            SimpleDateFormat pstFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            pstFormat.setTimeZone(TimeZone.getDefault());
            return pstFormat.format(gpsUTCDate);
        } catch (Exception e) {
            Logger.e("30/03 eeeeeeeee =--=-=-=>", e.getMessage());
        }
        return "";
    }


    public static boolean isEmpty(String value) {
        // Null, empty text and the word null in any case count as empty. Whitespace does not, so a
        // single space is a value.
        return value == null || value.isEmpty() || value.equalsIgnoreCase("null") || value.equalsIgnoreCase("") || value.length() == 0;
    }

    public static boolean isValidationEmptyWithZero(String value) {
        // Also treats the single character 0 as empty, while 0.0 and 00 still count as values.
        return value == null || value.equalsIgnoreCase("") || value.length() == 0 || value.equalsIgnoreCase("null") || value.equalsIgnoreCase("0");

    }

    public static boolean isValidationEmpty(String sValue) {
        // Gives the same result as isEmpty for every input.
        return sValue == null || sValue.equalsIgnoreCase("") || sValue.length() == 0 || sValue.equalsIgnoreCase("null");
    }

    public static boolean isEmptyCheck(CharSequence target) {
        // Trims before the empty test, so whitespace-only text counts as empty, but the null-word
        // test is not trimmed, so a padded null is a value. target must not be null because
        // toString is called on it.
        return android.text.TextUtils.isEmpty(target.toString().trim()) || target.toString().equalsIgnoreCase("null");
    }

    public static void ShowToastNormal(Context mActivity, String message) {
        // Short toast; any Context is accepted.
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }


    public static int random4Generate() {
        Random randomNum = new Random();
        // nextInt(6) yields 0 to 5, so adding 1 gives 1 to 6 inclusive.
        return randomNum.nextInt(6) + 1;
    }


    public static final boolean isValidUserName(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            // At least one ASCII letter, digit or space is required. A name of only spaces passes,
            // while accented letters, underscores and dots fail.
            return target.matches("[0-9a-zA-Z ]+");
        }
    }

    public static final boolean isValidEmailBOOLEAN(CharSequence target) {
        // Null or empty text fails before matching; otherwise the whole text must match the
        // platform's email pattern.
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public static int getRandomNumber(int min, int max) {
        // Both bounds are inclusive: for min 3 and max 5, nextInt(3) gives 0 to 2 and adding 3
        // gives 3 to 5. If max is below min, or max - min + 1 overflows int, the bound is not
        // positive, nextInt throws, and the method returns 1.
        try {
            Random rand = new Random();
            int randomNum = rand.nextInt((max - min) + 1) + min;
            Logger.e("15/12 getRandomNumber -=-=-=>", randomNum + "");
            return randomNum;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static String getMD5(String input) {
        // Hashes the UTF-8 bytes and prints the 16-byte digest as 32 lowercase hex digits. Sign 1
        // keeps the BigInteger non-negative, and %032x restores the leading zeros that BigInteger
        // drops, so a digest starting with byte 0x0a still prints as 0a at the start. A null input
        // throws, and a missing MD5 provider becomes IllegalStateException.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(input.getBytes(Charset.forName("UTF-8")));
            BigInteger no = new BigInteger(1, messageDigest);
            return String.format(Locale.ROOT, "%032x", no);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String GetAndroidDeviceId(Activity mActivity) {
        // Returns the ANDROID_ID secure setting, or an empty string when the activity is null or
        // finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            return Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            return "";
        }
    }

    /*Convert 12.000 --> 12*/
    public static String FloatingValuePoint0(Float value) {
        // Rounds half up in the default locale, so 12.5 gives 13 and 12.4 gives 12; a null value
        // returns 0.
        try {
            if (value != null && !Utils.isValidationEmpty(value + "")) {
                return String.format("%.0f", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /*Convert 12.0434 --> 12.043*/
    public static String FloatingAmountValuePoint3(Float value) {
        // Rounds half up to three decimals in the default locale, so a comma-decimal locale prints
        // 12.0434 as 12,043; removeCommaFromAmount turns that back into 12.043.
        return String.format("%.3f", value);
    }

    /*Convert 12.0434 --> 12.04*/
    public static String FloatingValuePoint2(Float value) {
        // Two decimals with the same rounding and locale rules as FloatingAmountValuePoint3:
        // 12.0434 gives 12.04 and 7 gives 7.00.
        return String.format("%.2f", value);
    }


    static public boolean appAlreadyInstalled(Activity mActivity, String packageName) {
        // getPackageInfo throws NameNotFoundException when no package with that name is visible to
        // the app, which maps to false. Surrounding whitespace is trimmed first, and an empty-like
        // name returns false without a lookup.
        boolean isInstalled = false;
        if (!isValidationEmpty(packageName)) {
            try {
                mActivity.getPackageManager().getPackageInfo(packageName.trim(), 0);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException ex) {
                isInstalled = false;
            }
        }
        return isInstalled;
    }

    public static String removeCommaFromAmount(String amount) {
        // Replaces every comma with a dot, so 12,50 becomes 12.50 and 1,234,5 becomes 1.234.5.
        // Empty-like input returns 0, and any other text comes back unchanged.
        try {
            if (!isEmpty(amount) && amount.contains(",")) {
                Logger.e("20/12 valuevaluevalue --=-=>", amount);
                String dottedAmount = amount.replace(",", ".");
                Logger.e("20/12 valuesvaluesvalues --=-=>", dottedAmount);
                return dottedAmount;
            } else {
                if (isEmpty(amount))
                    return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return isEmpty(amount) ? "0" : amount;
        }

        return isEmpty(amount) ? "0" : amount;

    }

    public static int getAdsEvery4Click() {
        // Works on a shared counter in Constants. Once the counter exceeds 4 it is reset to 1
        // before the pre-increment, so after the first wrap the results cycle through 2, 3, 4 and
        // 5.
        if (Constants.inviteHomePressedClick > 4)
            Constants.inviteHomePressedClick = 1;

        return ++Constants.inviteHomePressedClick;
    }

    public static int getBackPressedNumberForAdvertise() {
        // Same scheme with a limit of 2: a counter above 2 resets to 1, so the results alternate
        // between 2 and 3.
        if (Constants.backPressedClick > 2)
            Constants.backPressedClick = 1;

        return ++Constants.backPressedClick;
    }

    public static Map<String, String> getQueryMap(String query) {
        // Only the text between the first and second question mark is parsed: a?id=abc&hl=en gives
        // id=abc and hl=en, and text without a question mark gives an empty map. query must not be
        // null.
        String[] params = query.split("\\?");
        Map<String, String> map = new HashMap<>();
        if (params.length > 1) {
            for (String param : params[1].split("&")) {
                String[] nameval = param.split("=");
                // A pair without '=', or with nothing after it, gets an empty value. Text after a
                // second '=' is dropped, values are not URL-decoded, and a repeated key keeps its
                // last value.
                map.put(nameval[0], nameval.length > 1 ? nameval[1] : "");
            }
        }
        return map;
    }

    public static String getPackgeName() {
        // Reads the stored value for USER_DIALOG_URL and returns its id query parameter.
        // Empty-like or non-URL values give an empty string, but a valid URL without an id
        // parameter gives null from the map lookup.
        String packgeName = SharedPreferences.getStringName(Constants.USER_DIALOG_URL);
        if (!isValidationEmpty(packgeName)) {
            if (isValidationUrl(packgeName)) {
                Map<String, String> map = getQueryMap(packgeName);
                return map.get("id");
            } else {
                return "";
            }
        }
        return "";
    }

    public static ArrayList<CountryModel> listCountry(Activity mContext) {
        // Builds one CountryModel per element of the country.json array, reading id, sortname,
        // name and phonecode as strings. A JSONException stops at the failing element, and the
        // entries added before it are returned.
        ArrayList<CountryModel> listCountry = new ArrayList<CountryModel>();
        try {
            JSONArray m_jArry = new JSONArray(loadJSONFromAsset(mContext));
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                CountryModel countryModel = new CountryModel();
                countryModel.setId(jo_inside.getString("id"));
                countryModel.setSortname(jo_inside.getString("sortname"));
                countryModel.setName(jo_inside.getString("name"));
                countryModel.setPhonecode(jo_inside.getString("phonecode"));
                listCountry.add(countryModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listCountry;
    }

    public static String loadJSONFromAsset(Activity activity) {
        // Reads country.json from the assets into one buffer sized by available() and decodes it
        // as UTF-8. It returns null when the asset cannot be opened or read, and an empty string
        // when the activity is null or finishing, so callers see two different failure values.
        if (activity != null && !activity.isFinishing()) {
            String json = null;
            try {
                InputStream is = activity.getAssets().open("country.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
            return json;
        }
        return "";
    }


    public static String convertSimpleDate(String currentFormat, String dateString) {
        // Parses dateString with the caller's pattern as UTC and returns the local date as MMM dd,
        // yyyy. Empty-like text or the character 0 gives the placeholder. Unparsable text comes
        // back unchanged. Any other exception, such as an invalid pattern thrown by the
        // SimpleDateFormat constructor, also gives the placeholder.
        if (isValidationEmptyWithZero(dateString)) {
            return "000 00, 0000";
        }
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat(currentFormat);
            sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date date = sdfSource.parse(dateString);
                String formattedDateOnly = simpleDateFormat.format(date);
                return formattedDateOnly;
            } catch (ParseException e) {
                e.printStackTrace();
                return dateString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "000 00, 0000";
    }


    public static String convertSimpleTime(String currentFormat, String timeStamp) {
        // Time counterpart of convertSimpleDate: output is hh:mm a in the device zone, with the
        // AM/PM marker taken from the default locale. Empty input and pattern errors give the time
        // placeholder, and unparsable input comes back unchanged.
        if (isValidationEmptyWithZero(timeStamp)) {
            return "00:00 00";
        }
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat(currentFormat);
            sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date date = sdfSource.parse(timeStamp);
                String formattedDateOnly = simpleDateFormat.format(date);
                return formattedDateOnly;
            } catch (ParseException e) {
                e.printStackTrace();
                return timeStamp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00:00 00";
    }

    public static String convert_Date_yyyy_MM_dd_HH_mm_ss_To_mmm_dd_yyyyISTTimeZoneToMyTimeZone(String response) {
        // Same as convertSimpleDate with the fixed pattern yyyy-MM-dd HH:mm:ss; the input is
        // parsed as UTC.
        if (isValidationEmptyWithZero(response)) {
            return "000 00, 0000";
        }
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date date = sdfSource.parse(response);
                String formattedDateOnly = simpleDateFormat.format(date);
                return formattedDateOnly;
            } catch (ParseException e) {
                e.printStackTrace();
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "000 00, 0000";
    }

    public static String convert_Date_yyyy_MM_dd_HH_mm_ss_To_hh_mm_aISTTimeZoneToMyTimeZone(String dateFormat) {
        // Same as convertSimpleTime with the fixed pattern yyyy-MM-dd HH:mm:ss; the input is
        // parsed as UTC.
        if (isValidationEmptyWithZero(dateFormat)) {
            return "00:00 00";
        }
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date date = sdfSource.parse(dateFormat);
                String formattedDateOnly = simpleDateFormat.format(date);
                return formattedDateOnly;
            } catch (ParseException e) {
                e.printStackTrace();
                return dateFormat;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00:00 00";
    }

    /*Whole days between the two dates*/
    public static String differenceTwoDate(Date startDate, Date endDate) {

        // Division truncates toward zero, so 36 hours gives 1, 23 hours gives 0 and minus 36 hours
        // gives -1; every branch returns that count as text. The dates are compared as instants,
        // so calendar days and time zones play no part.
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;

        if (elapsedDays < 0) {
            return String.valueOf(elapsedDays);
        } else if (elapsedDays > 0) {
            return String.valueOf(elapsedDays);
        }

        return String.valueOf(elapsedDays);
    }

    public static Date currentDate() {
        // Returns the current instant.
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }


    public static String CurrentDateTime_dd_MM_yyyy_HH_mm_ss() {
        // Formats the current time as yyyy-MM-dd HH:mm:ss in the device's default zone, unlike
        // timeInMillisToUTCYYYY_MM_DD_HH_MM_SS. Passing this result to the converters that parse
        // UTC shifts it by the zone offset.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /*Formats the time as yyyy-MM-dd HH:mm:ss in UTC*/
    public static String timeInMillisToUTCYYYY_MM_DD_HH_MM_SS(long timeInMillis) {
        // Produces the text that getTime, getDate and the fixed-pattern converters parse as UTC,
        // so a value formatted here converts back to the same instant, to the second. The input is
        // epoch milliseconds, and an exception yields an empty string.
        try {
            SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(timeInMillis);
            sdfSource.setTimeZone(TimeZone.getTimeZone("UTC"));
            String joiningDate = sdfSource.format(date);
            Logger.e("25/02 UTC Millis *  -=-=-=>" + joiningDate + " ------  ", "");
            return joiningDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Called by the showAlert button after the dialog is dismissed.
     */
    public interface OnRegisterCompleteListener {
        void onRegisterComplete();
    }

    public static Date millisecondToDate(long millisec) {
        // Gives the same result as new Date(millisec): the Date starts at the current time and is
        // then set to the given epoch milliseconds.
        Date currentDate = new Date();
        currentDate.setTime(millisec);
        return currentDate;
    }

    /**
     * Callback for the Ok button of AlertOkWithCustomListenerDialog, run after the dialog is
     * dismissed.
     */
    public interface AlertOkEventListener {
        void onOkClick();
    }

    /**
     * Callback for showCustomTwoButtonDialog: onYesClick for the positive button and onNoClick for
     * the negative one.
     */
    public interface AlertYesNoEventListener {
        void onYesClick();

        void onNoClick();
    }
}
