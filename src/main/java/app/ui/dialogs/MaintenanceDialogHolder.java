/*
 * Static slot for the maintenance dialog, read by ExitClickListener to dismiss it.
 */
package app.ui.dialogs;

import androidx.appcompat.app.AlertDialog;

/**
 * The maintenance dialog shown by the splash screen's version check.
 */
public final class MaintenanceDialogHolder {
    public static AlertDialog dialog;
}
