/*
 * A single call delivers the whole list, and there is no failure method.
 */
package callbacks;

import com.ralreza.pelnovel.model.userSettingsService.UserSettingsItem;

import java.util.List;

/**
 * Receives the user's settings.
 */
public interface SettingsLoadListener {
    void applySettings(List<UserSettingsItem> settings);
}
