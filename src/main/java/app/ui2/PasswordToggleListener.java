/*
 * Click handler that toggles a password field between masked and shown and keeps the eye icon and
 * label in step. The passwordVisible flag records the current state and flips after each completed
 * toggle.
 */
package app.ui2;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import fi.melranex.R;

public final class PasswordToggleListener implements View.OnClickListener {
    public final EditText editText;
    public final TextView label;
    public boolean passwordVisible;
    public final AppCompatImageView icon;

    public PasswordToggleListener(EditText editText, TextView textView, AppCompatImageView appCompatImageView) {
        this.editText = editText;
        this.label = textView;
        this.icon = appCompatImageView;
    }

    @Override
    public final void onClick(View view) {
        // A null view, or a view without a context, leaves everything unchanged, including
        // passwordVisible.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context != null) {
            // When the password is visible, masking is restored and the label offers to show it;
            // otherwise masking is removed and the label offers to hide it.
            if (this.passwordVisible) {
                this.editText.setTransformationMethod(new PasswordTransformationMethod());
                this.icon.setImageResource(R.drawable.ic_visibility_off_black_24dp);
                this.label.setText(context.getString(R.string.show_password));
            } else {
                this.editText.setTransformationMethod(null);
                this.icon.setImageResource(R.drawable.ic_visibility_black_24dp);
                this.label.setText(context.getString(R.string.hide_password));
            }
            // Places the cursor after the last character once the display has changed.
            this.editText.setSelection(this.editText.length());
            this.passwordVisible = !this.passwordVisible;
        }
    }
}
