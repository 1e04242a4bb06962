/*
 * Static helpers shared across the app: request-verification values (a 16-character random string,
 * its upper-case MD5 and the device's ANDROID_ID), dp-to-pixel conversion, an image brightness
 * filter, and lookups of the stored token and community. getAppendWebUrlParams ties the
 * verification helpers together by generating one random string and signing that same string, so
 * the two values always match.
 */
package com.norretro.menmenbao.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.provider.Settings;
import android.widget.ImageView;

import com.norretro.menmenbao.base.BaseApplication;

import java.util.Random;

/**
 * 工具类
 */
public class XUtil {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * 接口校验用的随机字符串
     */
    public static String generateRandomStr() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each of the 16 picks is uniform over the 62 letters and digits, so the result always
            // has length 16.
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    public static String getDeviceId() {
        // Uses the application context from BaseApplication, so callers need no Context of their
        // own.
        return Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 随机字符串的校验串:大写的 MD5
     */
    public static String getUpperVerifyStr(String randomStr) {
        return getMd5String(randomStr, true);
    }

    /**
     * @param isUpper 是否返回大写
     */
    public static String getMd5String(String str, boolean isUpper) {
        String md5 = MD5Util.MD5Encode(str, null);
        return isUpper ? md5.toUpperCase() : md5;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5, where plain truncation would give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 改变图片亮度
     *
     * @param brightness 加到每个颜色分量上,为负变暗,0 还原
     */
    public static void changeLight(ImageView imageView, int brightness) {
        ColorMatrix matrix = new ColorMatrix();
        // An identity matrix with brightness in the offset column of red, green and blue, and
        // alpha left as it is; components run 0 to 255 and are clamped, so brightness 40 turns a
        // red of 100 into 140 and a red of 230 into 255.
        matrix.set(new float[]{1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0});
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * 网页链接"?"后面拼接的参数:接口校验参数和用户的 membersPkno
     */
    public static String getAppendWebUrlParams() {
        String randomStr = generateRandomStr();
        // The same randomStr feeds both randomStr and verifyStr, so the receiver can recompute the
        // MD5 and compare.
        return "deviceId=" + getDeviceId() + "&randomStr=" + randomStr + "&verifyStr=" + getUpperVerifyStr(randomStr)
                + "&membersPkno=" + UserInfo.getInstance().getUser().getMembersPkno();
    }

    public static String getToken() {
        // Gives the empty-string default when no token has been stored; the cast expects the
        // stored value to be a String.
        return (String) SharePreferenceUtil.get("token", "");
    }

    public static String getCommunityNo() {
        return (String) SharePreferenceUtil.get("communityPkno", "");
    }
}
