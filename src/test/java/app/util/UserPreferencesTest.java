/*
 * Checks the storage helpers against Robolectric's real SharedPreferences and content resolver.
 * Secure values must round-trip yet appear nowhere in plain form in the default preferences file.
 * A saved UserModel must read back, while saving an empty one must read as logged out. Hex
 * encryption in AesCipher must invert only with the same key.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.ralreza.pelnovel.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void deviceHasAnId() {
        // a device has an ANDROID_ID; Robolectric's has none until it is given one
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a8e71d04b36");
    }

    @Test
    public void secureValuesAreStoredEncryptedAndReadBack() {
        UserPreferences.putSecureString(context, "api_access_token", "token-1");
        UserPreferences.putSecureBoolean(context, "is_user_logged", true);

        assertEquals("token-1", UserPreferences.getSecureString(context, "api_access_token"));
        assertTrue(UserPreferences.getSecureBoolean(context, "is_user_logged"));
        // A secure boolean never written reads as false, and the next line shows an unwritten
        // string reads as empty rather than null.
        assertFalse(UserPreferences.getSecureBoolean(context, "is_user_verified"));
        assertEquals("", UserPreferences.getSecureString(context, "missing"));
        // neither the key nor the value is stored in the clear
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getAll().toString();
        assertFalse(stored.contains("api_access_token"));
        assertFalse(stored.contains("token-1"));
    }

    @Test
    public void savedUserIsReadBackAndAnEmptyUserMeansLoggedOut() {
        UserModel user = new UserModel();
        user.setId(7);
        // A name with angle brackets must come back unchanged from the stored form.
        user.setFullName("Ann <Lee>");
        user.setPhoneNumber("+905551112233");
        UserPreferences.saveUser(context, user);

        // getUserId returns the id as text, so id 7 reads back as "7".
        assertEquals("7", UserPreferences.getUserId(context));
        assertEquals("Ann <Lee>", UserPreferences.getUserModel(context).getFullName());

        // A UserModel with nothing set overwrites the stored user, and both readers then return
        // null, which is how the logged-out state shows.
        UserPreferences.saveUser(context, new UserModel());
        assertNull(UserPreferences.getUserModel(context));
        assertNull(UserPreferences.getUserId(context));
    }

    @Test
    public void aesHexRoundTripNeedsTheSameKey() throws Exception {
        String key = "0123456789abcdef-conversation";
        String hex = AesCipher.encryptHex("hello, ünïcode", key);

        // The output is only uppercase hex digits, and the non-ASCII plaintext checks that the
        // text survives conversion to bytes and back.
        assertTrue(hex.matches("[0-9A-F]+"));
        assertEquals("hello, ünïcode", AesCipher.decryptHex(hex, key));
        // A wrong key may either throw or yield other text; decryptOrNull turns a throw into null
        // so either outcome satisfies assertNotEquals.
        assertNotEquals("hello, ünïcode", decryptOrNull(hex, "fedcba9876543210-other"));
    }

    private static String decryptOrNull(String hex, String key) {
        try {
            return AesCipher.decryptHex(hex, key);
        } catch (Exception e) {
            return null;
        }
    }
}
