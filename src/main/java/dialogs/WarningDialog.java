/*
 * Shares one dialog reference and the two-button callback type.
 */
package dialogs;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds the warning dialog on show, so its buttons' listener can close it, and the listener type
 * its two buttons report to.
 */
public final class WarningDialog
{

/**
 * Static, so it holds at most one dialog for the whole process.
 */
public static AlertDialog dialog;

public interface Listener
{
void onAllow();

void onReject();
}
}
