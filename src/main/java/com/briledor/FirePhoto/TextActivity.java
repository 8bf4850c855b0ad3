/*
 * Takes typed text and adds it to the edit screen as a new sticker view. It writes straight into
 * EditPhotoActivity's static frameContainer and customTextView, so the edit screen must already
 * exist when Done is pressed. A later touch on any text view runs its listener, which moves edit
 * mode to that view or removes it.
 */
package com.briledor.FirePhoto;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * Text screen. Done places the typed text over the photo as a CustomTextView in the edit
 * screen's frameContainer, in edit mode, and closes; an empty text adds nothing.
 */
public class TextActivity extends AppCompatActivity {
    EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        getSupportActionBar().hide();

        textInput = (EditText) findViewById(R.id.text_input);
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, text made only of whitespace counts as empty and is rejected.
                String text = textInput.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(TextActivity.this, "Type a text first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Added before finish, while the edit screen's container is still set. This screen
                // closes only when a text was placed.
                placeText(text);
                finish();
            }
        });
        findViewById(R.id.text_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Static, so the text's listener keeps no reference to this closed screen.
     */
    private static void placeText(String text) {
        final FrameLayout frameContainer = EditPhotoActivity.frameContainer;
        // Built with the container's context, so the new view belongs to the edit screen's window.
        final CustomTextView textView = new CustomTextView(frameContainer.getContext(), text);
        // Fills the container like any sticker view; the text's own placement happens inside the
        // view.
        frameContainer.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        selectText(textView);
        textView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                // The listener keeps the container and view as finals, so a delete acts on the
                // container the text was added to.
                frameContainer.removeView(textView);
            }

            @Override
            public void onSelect(StickerView stickerView) {
                selectText((CustomTextView) stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
            }
        });
    }

    // Leaves at most one text in edit mode.
    private static void selectText(CustomTextView textView) {
        // Null before the first text is placed, so there is nothing to turn off then.
        if (EditPhotoActivity.customTextView != null) {
            EditPhotoActivity.customTextView.setInEdit(false);
        }
        EditPhotoActivity.customTextView = textView;
        textView.setInEdit(true);
    }
}
