/*
 * Runs the screen for editing the user's display name. onCreate binds the name input, save button,
 * back button and toolbar title into public fields and subscribes ChangeNameBackListener and
 * ChangeNameSaveListener to the clicks. No network work happens here; any saving is driven by
 * ChangeNameSaveListener, which receives this activity.
 */
package com.ralreza.pelnovel.ui.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import clicks.ClickObservables;

import com.ralreza.pelnovel.R;

import app.ui.listeners.ChangeNameBackListener;
import app.ui.listeners.ChangeNameSaveListener;
import app.ui.listeners.LocationTrackingActivity;

public class ChangeNameActivity extends LocationTrackingActivity {

    /**
     * Public so the listeners holding this activity can reach the button, input and title.
     */
    public ConstraintLayout saveNameButton;
    public TextView toolbarTitle;
    public EditText newNameInput;
    public ImageButton backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_name);

        saveNameButton = findViewById(R.id.saveNewNameBtn);
        newNameInput = findViewById(R.id.newNameEditText);
        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.btnBack);
        toolbarTitle = findViewById(R.id.toolbarTitleText);

        ClickObservables.from(backButton).subscribe(new ChangeNameBackListener(this));
        ClickObservables.from(saveNameButton).subscribe(new ChangeNameSaveListener(this));

        toolbarTitle.setText(getString(R.string.change_name));
    }
}
