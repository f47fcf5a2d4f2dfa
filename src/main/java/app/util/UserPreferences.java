/*
 * Stores values in the default SharedPreferences under keys encrypted with DeviceIdCipher, and
 * string values are encrypted too. Reads find an entry only if encrypting the same plaintext key
 * again yields the same hex. The current user is kept as Gson JSON under "user_detail" and is read
 * back by getUserModel and getUserId.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralreza.pelnovel.model.UserModel;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class UserPreferences {

    public static void putSecureBoolean(Context context, String key, Boolean var) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // If encryption throws, nothing is put, but apply still runs on the unchanged editor.
        try {
            editor.putBoolean(DeviceIdCipher.encryptWithDeviceId(key, context), var);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static Boolean getSecureBoolean(Context context, String key) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // A missing entry or any exception yields false.
            return (sharedPrefs.getBoolean(DeviceIdCipher.encryptWithDeviceId(key, context), false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void putSecureString(Context context, String key, String var) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        try {
            editor.putString(
                    DeviceIdCipher.encryptWithDeviceId(key, context),
                    DeviceIdCipher.encryptWithDeviceId(var, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static String getSecureString(Context context, String key) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String val = "";
        try {
            // A missing entry passes an empty string to decryptWithDeviceId, and any exception
            // leaves val empty, so callers get "" for both missing and unreadable values.
            val = DeviceIdCipher.decryptWithDeviceId(
                    sharedPrefs.getString(DeviceIdCipher.encryptWithDeviceId(key, context), ""),
                    context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public static void saveUser(Context context, UserModel userModel) {
        GsonBuilder builder = new GsonBuilder();
        // disableHtmlEscaping keeps characters such as < and = literal in the JSON; getUserModel
        // builds its parser the same way.
        builder.disableHtmlEscaping();
        putSecureString(context, "user_detail", builder.create().toJson(userModel));
    }

    public static void saveUserJson(Context context, JSONObject json) {
        // A null object stores an encrypted empty string, which getUserModel then reports as no
        // user.
        putSecureString(context, "user_detail", (json == null ? "" : json.toString()));
    }

    public static String getUserId(Context context) {
        // Each getUserModel call decrypts and parses the stored JSON again, up to three times
        // here; an id of 0 means no user and gives null.
        if (getUserModel(context) != null && getUserModel(context).getId() != 0) {
            return String.valueOf(getUserModel(context).getId());
        } else {
            return null;
        }
    }

    public static UserModel getUserModel(Context context) {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson jsonMapper = builder.create();

        // The isEmpty check must come first, because Gson returns null for empty input and getId
        // would then throw. A malformed stored string makes fromJson throw, which is not caught
        // here.
        if (getSecureString(context, "user_detail").isEmpty()
                || jsonMapper.fromJson(getSecureString(context, "user_detail"),
                UserModel.class).getId() == 0) {
            return null;
        } else {
            UserModel userModel = jsonMapper.fromJson(
                    getSecureString(context, "user_detail"),
                    UserModel.class);

            return userModel;
        }
    }
}
