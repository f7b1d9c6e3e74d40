/*
 * Stand-in for io.github.rockerhieu.emojicon.emojiconize.Emojiconize (the emojiconize artifact is not
 * served here): view(v).go() makes v, or every TextView inside it, draw its emoji with the
 * emojicon images of the served emojicon library, now and whenever its text changes.
 */
package io.github.rockerhieu.emojicon.emojiconize;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.EmojiconHandler;

public final class Emojiconize {

    private Emojiconize() {
    }

    public static ViewBuilder view(View view) {
        return new ViewBuilder(view);
    }

    public static final class ViewBuilder {
        private final View view;

        ViewBuilder(View view) {
            this.view = view;
        }

        public void go() {
            emojiconize(view);
        }
    }

    private static void emojiconize(View view) {
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            // With a watcher attached the TextView keeps its text as an Editable, so spans can be added.
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int size = (int) textView.getTextSize();
                    EmojiconHandler.addEmojis(textView.getContext(), s, size, DynamicDrawableSpan.ALIGN_BASELINE, size);
                }
            });
            textView.setText(textView.getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                emojiconize(group.getChildAt(i));
            }
        }
    }
}
