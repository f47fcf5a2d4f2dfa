/*
 * Static slot holding the update dialog; one reference exists for the whole process.
 */
package app.ui.dialogs;

import androidx.appcompat.app.AlertDialog;

/**
 * The update dialog shown by the splash screen's version check.
 */
public final class UpdateDialogHolder {
    public static AlertDialog dialog;
}
